package cn.altelio.deliver.activity.returnchangegoods;

import android.view.View;
import android.widget.AdapterView;

/**
 * List item-click listener that hands parent, view, position and id unchanged to the fragment's
 * onMissReasonItemClick. The listener keeps no state beyond the fragment, and it is built only
 * through create.
 */
final class ItemClickForwarder implements AdapterView.OnItemClickListener {
  private final ReturnChangeGoodsFragment target;

  private ItemClickForwarder(ReturnChangeGoodsFragment target) {
    this.target = target;
  }

  @Override public void onItemClick(AdapterView parent, View view, int position, long id) {
    target.onMissReasonItemClick(parent, view, position, id);
  }

  public static AdapterView.OnItemClickListener create(ReturnChangeGoodsFragment target) {
    return new ItemClickForwarder(target);
  }
}
