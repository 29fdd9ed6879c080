/*
 * Receives a View visibility constant; MissReasonClickListener sends VISIBLE or GONE.
 */
package cn.altelio.deliver.adapter;

public interface VisibilityListener {
    void onVisibilityChanged(int visibility);

}
