/*
 * Fills a RecyclerView with SkuDetail rows showing the item name and its count after an "x".
 * onCreateViewHolder and onBindViewHolder hand off to the public inflateViewHolder and bindItem.
 * The list passed to setGoodList is read directly at bind time.
 */
package cn.altelio.deliver.adapter;

import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.model2.SkuDetail;

import cn.altelio.deliver.R;

import java.util.ArrayList;

public class ScanGoodsListAdapter extends Adapter {

	public ArrayList<SkuDetail> goodList;
	private LayoutInflater inflater;

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		bindItem((MyViewHolder) holder, position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return inflateViewHolder(viewGroup, viewType);
	}

	public void setGoodList(ArrayList<SkuDetail> goodList) {
		this.goodList = goodList;
	}

	public MyViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
		inflater = LayoutInflater.from(viewGroup.getContext());
		// Inflating against the parent without attaching gives the row layout params from the
		// RecyclerView, which bindItem relies on when it reads getLayoutParams.
		View view = inflater.inflate(R.layout.item_scan_goods_list, viewGroup, false);
		return new MyViewHolder(this, view);
	}

	public void bindItem(final MyViewHolder viewHolder, int position) {
		// Height is forced to wrap its content on every bind, whatever the XML set, so a recycled
		// row sizes itself to its new text.
		viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

		SkuDetail skuDetail = goodList.get(position);
		viewHolder.name.setText(skuDetail.skuName);
		viewHolder.num.setText("x" + skuDetail.count);
	}

	@Override
	public int getItemCount() {
		return goodList == null ? 0 : goodList.size();
	}

	public static class MyViewHolder extends ViewHolder {
		@Bind(R.id.item_scan_goods_list_name)
		TextView name;
		@Bind(R.id.item_scan_goods_list_num)
		TextView num;

		final ScanGoodsListAdapter adapter;

		public MyViewHolder(ScanGoodsListAdapter adapter, View rootView) {
			super(rootView);
			this.adapter = adapter;
			ButterKnife.bind(this, rootView);
		}
	}
}
