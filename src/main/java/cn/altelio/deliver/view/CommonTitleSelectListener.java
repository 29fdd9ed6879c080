/*
 * Callback that receives the CommonTitle chosen by the user.
 */
package cn.altelio.deliver.view;

public interface CommonTitleSelectListener {
    void onTitleSelected(CommonTitle title);
}
