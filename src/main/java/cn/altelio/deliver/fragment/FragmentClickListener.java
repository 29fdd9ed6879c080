/*
 * Adapts a BaseFragment into a View.OnClickListener that passes every click to its onConfirmClick;
 * instances come only from the static create factory because the constructor is private.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

final class FragmentClickListener implements View.OnClickListener {

    private final BaseFragment fragment;
    private FragmentClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }
    public static View.OnClickListener create(BaseFragment fragment) {
        return new FragmentClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onConfirmClick(v);
    }


}
