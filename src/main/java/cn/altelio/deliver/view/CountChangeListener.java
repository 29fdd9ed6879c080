/*
 * Callback that receives a counter's new value as an int.
 */
package cn.altelio.deliver.view;

public interface CountChangeListener {
    void onCountChanged(int count);
}
