/*
 * Binds MessageActivity's title and list views from the layout source, casting each to its field's
 * type. findRequiredView fails, naming the field, if either id is absent. unbind sets both fields
 * back to null.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_message_list_title, "field 'title'");
        target.title = finder.castView(view, R.id.layout_message_list_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.layout_message_list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.layout_message_list, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.recyclerView = null;
    }
}
