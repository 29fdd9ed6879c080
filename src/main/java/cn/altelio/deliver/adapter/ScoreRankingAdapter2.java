/*
 * Renders a score ranking in a RecyclerView. Each row has three text cells for rank, carrier name
 * and score, sized from the screen width, and row backgrounds alternate. setData must run before
 * any bind, since bindItem uses the stored Context for sizing and colours. The score cell takes
 * one of three score fields per row, and row zero is formatted differently from the rest.
 */
package cn.altelio.deliver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.model2.CarrierScore;
import cn.altelio.deliver.utils.DensityUtils;
import cn.altelio.deliver.utils.LogUtils;

import cn.altelio.deliver.R;

import java.util.ArrayList;

public class ScoreRankingAdapter2 extends Adapter {

	private ArrayList<CarrierScore> carrierScores;
	private Context context;

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		bindItem((MyViewHolder) holder, position);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return inflateViewHolder(viewGroup, viewType);
	}

	public void setData(Context context, ArrayList<CarrierScore> carrierScores) {
		this.context = context;
		this.carrierScores = carrierScores;
	}

	public MyViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
		// Inflated with a null root, so the row gets no layout params from its XML root. The width
		// of each cell is set in code at bind time.
		View view = View.inflate(viewGroup.getContext(), R.layout.item_score_ranking_list, null);
		return new MyViewHolder(this, view);
	}

	public void bindItem(final MyViewHolder viewHolder, int position) {
		LogUtils.log("onBindViewHolder()" + position);

		// Each cell's width is a third of the first value from getScreenSize, less 7 dip. For
		// example, 1080 with 7 dip as 21 px gives 360 - 21 = 339 px. Integer division truncates,
		// so 1000 gives 333.
		int screenThirdWidth = DensityUtils.getScreenSize(context)[0] * 1 / 3;
		int leftMargin = DensityUtils.dip2px(context, 7.0F);

		int itemWidth = screenThirdWidth - leftMargin;
		viewHolder.rank1.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		viewHolder.rank2.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		viewHolder.rank3.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Odd positions get bg_yellow, and even ones, row zero included, get whiter_color.
		if (position % 2 == 1) {
			viewHolder.rank_ll.setBackgroundColor(context.getResources().getColor(R.color.bg_yellow));
		} else {
			viewHolder.rank_ll.setBackgroundColor(context.getResources().getColor(R.color.whiter_color));
		}

		// rows after the first are indented and get a unit suffix
		String rankOrder = carrierScores.get(position).rank + "";
		if (position > 0) {
			rankOrder = "    " + rankOrder;
		}
		viewHolder.rank1.setText(rankOrder);
		viewHolder.rank2.setText(carrierScores.get(position).carrierName);


		// customerScore is the fallback. A non-empty onTimeScore wins and gets a percent sign, so
		// 98 becomes 98%. Otherwise a non-empty avgDeliveryTimeScore is used. TextUtils.isEmpty
		// treats null and "" alike.
		String scoreText = carrierScores.get(position).customerScore;
		if (!TextUtils.isEmpty(carrierScores.get(position).onTimeScore)) {
			scoreText = carrierScores.get(position).onTimeScore + "%";
		} else if (!TextUtils.isEmpty(carrierScores.get(position).avgDeliveryTimeScore)) {
			scoreText = carrierScores.get(position).avgDeliveryTimeScore;
			if (position > 0) {
				scoreText = scoreText + "分钟";
			}
		}
		viewHolder.rank3.setText(scoreText);
	}

	@Override
	public int getItemCount() {
		return carrierScores == null ? 0 : carrierScores.size();
	}

	public static class MyViewHolder extends ViewHolder {
		@Bind(R.id.item_score_ranking_list_rank1)
		TextView rank1;
		@Bind(R.id.item_score_ranking_list_rank2)
		TextView rank2;
		@Bind(R.id.item_score_ranking_list_rank3)
		TextView rank3;
		@Bind(R.id.item_score_ranking_list_rank_ll)
		LinearLayout rank_ll;

		final ScoreRankingAdapter2 adapter;

		public MyViewHolder(ScoreRankingAdapter2 adapter, View rootView) {
			super(rootView);
			this.adapter = adapter;
			ButterKnife.bind(this, rootView);
		}
	}
}
