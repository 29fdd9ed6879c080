/*
 * Binds a list of SkuDetail items into list rows, each showing the item's name, its count after an
 * "x", and its skuCode as text. The adapter keeps only the list reference given to setGoodList, so
 * the widget must be refreshed after it changes.
 */
package cn.altelio.deliver.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.model2.SkuDetail;
import cn.altelio.deliver.utils.LogUtils;

import cn.altelio.deliver.R;

import java.util.List;

public class OrderDetailGoodListAdapter extends BaseAdapter {

	private List<SkuDetail> goodList;

	public void setGoodList(List<SkuDetail> goodList) {
		this.goodList = goodList;
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, so nothing is drawn before setGoodList runs.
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
		// With no recycled row, the layout is inflated and the new ViewHolder stores itself as the
		// view's tag, which the else branch reads back on reuse.
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_order_detail_good_list, null);
			viewHolder = new ViewHolder(this, convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		SkuDetail skuDetail = goodList.get(position);
		viewHolder.name.setText(skuDetail.skuName);
		viewHolder.num.setText("x" + skuDetail.count);
		// Concatenating with an empty string hands setText the string form of skuCode.
		viewHolder.good_id.setText(skuDetail.skuCode+"");
		
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.item_order_detail_good_list_name)
		TextView name;
		@Bind(R.id.item_order_detail_good_list_num)
		TextView num;
		@Bind(R.id.item_order_detail_good_list_good_id)
		TextView good_id;
		
		final OrderDetailGoodListAdapter adapter;

		public ViewHolder(OrderDetailGoodListAdapter adapter, View rootView) {
			this.adapter = adapter;
			ButterKnife.bind(this, rootView);
			rootView.setTag(this);
		}
	}
};
