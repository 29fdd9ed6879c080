/*
 * Implements ButterKnife's ViewBinder for the message row holder: bind finds four required views
 * by id and casts each into the holder field of the same name, and unbind nulls the same four
 * fields.
 */
package cn.altelio.deliver.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

public class MessageAdapter$MyViewHolder$$ViewBinder<T extends MessageAdapter$MyViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The row container is bound as well as the text views, because the adapter sets its
    // background colour for read and unread messages.
    view = finder.findRequiredView(source, R.id.item_message_list, "field 'message_list'");
    target.message_list = finder.castView(view, R.id.item_message_list, "field 'message_list'");
    view = finder.findRequiredView(source, R.id.item_message_list_title, "field 'title'");
    target.title = finder.castView(view, R.id.item_message_list_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_message_list_init_time, "field 'init_time'");
    target.init_time = finder.castView(view, R.id.item_message_list_init_time, "field 'init_time'");
    view = finder.findRequiredView(source, R.id.item_message_list_details, "field 'details'");
    target.details = finder.castView(view, R.id.item_message_list_details, "field 'details'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, reading any of these four fields gives null until bind runs again.
    target.message_list = null;
    target.title = null;
    target.init_time = null;
    target.details = null;
  }
}
