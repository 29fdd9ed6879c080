/*
 * Lists delivery waves, one row per wave, each showing its wave code and a nested vertical list of
 * that wave's packages. The caller passes the data to setOrders. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, which hand off to createItemHolder and bindItemHolder.
 * The nested list's height is computed from the package count rather than measured.
 */
package cn.altelio.deliver.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.application.MyApplication;
import cn.altelio.deliver.model2.DeliveryWave;
import cn.altelio.deliver.utils.DensityUtils;

import cn.altelio.deliver.R;

import java.util.List;

/**
 * 我的配送 数据
 */
@Deprecated
public class MyDeliveyDataListAdapter extends RecyclerView.Adapter<MyDeliveyDataListAdapter.MyViewHolder>{


    /**
     * Waves backing the rows; while null the adapter reports zero rows. setOrders only swaps the
     * reference and does not notify the RecyclerView.
     */
    private List<DeliveryWave> orders;

    public void setOrders(List<DeliveryWave> orders) {
        this.orders = orders;
    }

    private Context context;
    @Override
    public MyDeliveyDataListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MyDeliveyDataListAdapter.MyViewHolder holder, int position) {
        bindItemHolder(holder,position);
    }

    public MyDeliveyDataListAdapter.MyViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Keeps the parent's context so bindItemHolder can build each nested LinearLayoutManager.
        // Binding therefore depends on at least one holder having been created first.
        context = parent.getContext();
        return new MyViewHolder(View.inflate(parent.getContext(), R.layout.item_today_delivery_data_list,null));
    }


    public void bindItemHolder(MyDeliveyDataListAdapter.MyViewHolder holder, int position) {

        //每次绑定都创建一个新的adapter
        MyDeliveryDataListOrderListAdapter myDeliveryDataListOrderListAdapter = new MyDeliveryDataListOrderListAdapter();
        // Each wave's packages feed a fresh inner adapter, so the nested list always matches the
        // wave now bound to this recycled holder.
        myDeliveryDataListOrderListAdapter.setOrders(orders.get(position).packages);
        holder.orderList.setLayoutManager(new LinearLayoutManager(context));
        holder.orderList.setAdapter(myDeliveryDataListOrderListAdapter);

        //更改布局高度
        ViewGroup.LayoutParams params =holder.orderList.getLayoutParams();
        //高度：每项279dp（含间隔），减去最后一个间隔10dp；没有包裹时为0
        params.height= DensityUtils.dpToPx(MyApplication.getInstance(),Math.max(0f, 279f*orders.get(position).packages.size()-10f));

        // Worked example: 2 packages give 279×2−10 = 548dp, and 0 packages give 0dp, which hides
        // the nested list. Writing the params back is what applies the computed height.
        holder.orderList.setLayoutParams(params);

        //加载文字
        holder.deliveryWaveCode.setText("波次编号："+orders.get(position).deliveryWaveCode);

    }

    @Override
    public int getItemCount() {
        // A null list yields an empty view instead of a crash.
        return orders == null ? 0 : orders.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_today_delivery_data_list_wavecode)
        TextView deliveryWaveCode;


        @Bind(R.id.item_today_delivery_data_list_recyclelist)
        RecyclerView orderList;



        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
