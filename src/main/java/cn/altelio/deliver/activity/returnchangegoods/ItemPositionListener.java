package cn.altelio.deliver.activity.returnchangegoods;

import cn.altelio.deliver.adapter.VisibilityListener;

/**
 * Connects adapter visibility changes to the fragment: each value given to onVisibilityChanged,
 * such as View.VISIBLE or View.GONE, goes straight to setBottomVisibility. It is built only
 * through create.
 */
final class ItemPositionListener implements VisibilityListener {
  private final ReturnChangeGoodsFragment target;

  private ItemPositionListener(ReturnChangeGoodsFragment target) {
    this.target = target;
  }

  @Override public void onVisibilityChanged(int visibility) {
    target.setBottomVisibility(visibility);
  }

  public static VisibilityListener create(ReturnChangeGoodsFragment target) {
    return new ItemPositionListener(target);
  }
}
