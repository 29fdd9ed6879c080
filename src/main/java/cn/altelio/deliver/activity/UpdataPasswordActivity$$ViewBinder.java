/*
 * Binds the password screen's title bar and both EditTexts to UpdataPasswordActivity's fields and
 * attaches an UpdataPasswordClickListener, built from this binder and the target, to the OK
 * button. findRequiredView throws when an id is missing from the layout, and castView casts each
 * view to its field's type.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.altelio.deliver.R;

public class UpdataPasswordActivity$$ViewBinder<T extends UpdataPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_scaner_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.layout_scaner_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.updata_old_password, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.updata_old_password, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.updata_new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.updata_new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.updata_ok_btn, "method 'updataPassword'");
    view.setOnClickListener(
      new UpdataPasswordClickListener(
          this, target)
    );
  }

  /**
   * Clears only the three fields; the OK button keeps the listener set in bind.
   */
  @Override public void unbind(T target) {
    target.commonTitle = null;
    target.oldPassword = null;
    target.newPassword = null;
  }
}
