/*
 * Wires MainActivity's views from a layout source. It looks up the bottom tab view, casts it and
 * stores it on the target, then attaches a click listener to the to_bug view. unbind clears only
 * the stored tab view reference.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.view.MainBottomTabView;

import cn.altelio.deliver.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_bottom_tab_view, "field 'mainBottomTabView'");
        target.mainBottomTabView = finder.castView(view, R.id.main_bottom_tab_view, "field 'mainBottomTabView'");
        view = finder.findRequiredView(source, R.id.to_bug, "method 'toBug'");
        view.setOnClickListener(
          new MainToBugClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.mainBottomTabView = null;
    }
}
