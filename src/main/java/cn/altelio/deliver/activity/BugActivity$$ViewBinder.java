/*
 * Wires BugActivity's test buttons to click listeners. bind looks up each required view by id in
 * the source and gives it a listener that holds this binder and the target activity.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.altelio.deliver.R;

public class BugActivity$$ViewBinder<T extends BugActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // 测试退货换货
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id here
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.test_to_returnchange_good_activity, "method 'toReturnChangeActivity'");
    view.setOnClickListener(new ReturnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bug_baidu_test, "method 'baiduTest'");
    view.setOnClickListener(new BaiduClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bug_scaner_test, "method 'scannerTest'");
    view.setOnClickListener(new ScannerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bug_speech_test, "method 'speeechTest'");
    view.setOnClickListener(new SpeechClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bug_track_start_test, "method 'trackStarttest'");
    view.setOnClickListener(new TrackStartClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bug_track_stop_test, "method 'trackStoptest'");
    view.setOnClickListener(new TrackStopClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bug_post_test, "method 'postTest'");
    view.setOnClickListener(new PostClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bug_rxjava_join_test, "method 'rxjavajoin'");
    view.setOnClickListener(new RxjavaJoinClickListener(this, target));
    view = finder.findRequiredView(source, R.id.thread_lock_test, "method 'thread_lock_test'");
    view.setOnClickListener(new ThreadLockClickListener(this, target));
    view = finder.findRequiredView(source, R.id.gaode_location_test, "method 'gaodeLocationtest'");
    view.setOnClickListener(new GaodeLocationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.permission_test, "method 'permission_test'");
    view.setOnClickListener(new PermissionClickListener(this, target));
  }

  /**
   * bind stores no views in fields of the target, so there is nothing to release here.
   */
  @Override
  public void unbind(T target) {
  }
}
