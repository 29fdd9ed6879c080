/*
 * Lists goods to pick up. Each row shows the item name, the planned quantity after a fixed label,
 * and a CountOperatorView whose maximum is the item's actQty. Every bind attaches a new
 * QuantityChangeListener built from this adapter and that row's item. Callers set the list, the
 * presenter and the forbid flag before rows are drawn. requestReset only arms a flag that the next
 * getView call consumes.
 */
package cn.altelio.deliver.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.activity.returnchangegoods.ReturnChangeGoodsPresenter;
import cn.altelio.deliver.model2.SkuDeliveryItem;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.view.CountOperatorView;

import cn.altelio.deliver.R;

import java.util.List;

public class PickupGoodsListAdapter extends BaseAdapter {

	private List<SkuDeliveryItem> goodList;
	ReturnChangeGoodsPresenter returnCallback;
	private boolean forbidClick;
	private boolean needReset = false;

	public void setGoodList(List<SkuDeliveryItem> goodList) {
		this.goodList = goodList;
	}

	public void requestReset() {
		// Nothing is redrawn here. The reset happens only when getView next runs, for example
		// after notifyDataSetChanged.
		this.needReset = true;
	}

	public void setReturnCallback(ReturnChangeGoodsPresenter callback) {
		returnCallback = callback;
	}

	public void setForbidClick(boolean forbidClick) {
		this.forbidClick = forbidClick;
	}

	@Override
	public int getCount() {
		LogUtils.log((goodList == null ? 0 : goodList.size()) + "");
		return goodList == null ? 0 : goodList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_returnchange_good_list, null);
			viewHolder = new ViewHolder(this, convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		SkuDeliveryItem skuDeliveryItem = goodList.get(position);
		viewHolder.name.setText(skuDeliveryItem.skuName);
		viewHolder.shouldReceiveCount.setText("应收 x " + skuDeliveryItem.planQty);

		int pickUpNum = skuDeliveryItem.actQty;
		// The flag is pushed into the count view only when true. A false value leaves the view's
		// current setting as it is.
		if (forbidClick) {
			viewHolder.num.setForbidClick(true);
		}
		// a requested reset is applied once, to the next row bound
		if (needReset) {
			viewHolder.num.resetButtonState();
			needReset = false;
		}
		viewHolder.num.setMaxCount(pickUpNum);
		// The listener is replaced on every bind, so a recycled count view reports changes for the
		// item now in its row rather than the one it showed before.
		viewHolder.num.setCountChangeListener(new QuantityChangeListener(this, skuDeliveryItem));

		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.item_returnchange_good_list_name)
		TextView name;
		@Bind(R.id.item_returnchange_good_list_should_receive_num)
		TextView shouldReceiveCount;
		@Bind(R.id.item_returnchange_good_list_release_receive_num)
		CountOperatorView num;

		final PickupGoodsListAdapter adapter;

		public ViewHolder(PickupGoodsListAdapter adapter, View rootView) {
			this.adapter = adapter;
			ButterKnife.bind(this, rootView);
			rootView.setTag(this);
		}
	}
}
