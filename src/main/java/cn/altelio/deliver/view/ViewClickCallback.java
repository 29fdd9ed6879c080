/*
 * Callback taking the clicked View, as used for the title's left click.
 */
package cn.altelio.deliver.view;

import android.view.View;

public interface ViewClickCallback {
    void onViewClick(View view);
}
