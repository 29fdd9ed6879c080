package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

/**
 * Binds the scanner screen's views and sends the manual-input confirm button to
 * inputComfirmClick. findRequiredView throws if an id is missing from layout_scaner.
 */
public class ScanerActivity$$ViewBinder<T extends ScanerActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_scaner_title, "field 'title'");
    target.title = finder.castView(view, R.id.layout_scaner_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.layout_scaner_content, "field 'mQRCodeView'");
    target.mQRCodeView = finder.castView(view, R.id.layout_scaner_content, "field 'mQRCodeView'");
    view = finder.findRequiredView(source, R.id.layout_scaner_edit, "field 'inputEdit'");
    target.inputEdit = finder.castView(view, R.id.layout_scaner_edit, "field 'inputEdit'");
    view = finder.findRequiredView(source, R.id.layout_scaner_edit_input_line, "field 'edit_input_line'");
    target.edit_input_line = view;
    view = finder.findRequiredView(source, R.id.layout_scaner_edit_input_confirm, "method 'inputComfirmClick'");
    view.setOnClickListener(new ScanInputConfirmClickListener(this, target));
  }

  /**
   * Clears the view fields so the activity holds no view references after unbind.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.mQRCodeView = null;
    target.inputEdit = null;
    target.edit_input_line = null;
  }
}
