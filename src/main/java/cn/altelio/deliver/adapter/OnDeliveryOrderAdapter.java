/*
 * Shows the orders a courier is delivering, with an optional header view at adapter position 0
 * that moves every data index down by one. Each row gets a colored message banner, a delivery-time
 * line, the remaining or overdue time for one-hour orders, a Chinese order-type label, a flag icon
 * for first, VIP, exchange or return orders, and the address and contact fields. The confirm
 * button and the whole row start different actions. getItemCount reads orders.size(), so setOrders
 * must be called before the list is laid out.
 */
package cn.altelio.deliver.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.activity.returnchangegoods.ReturnChangeGoodsActivity;
import cn.altelio.deliver.application.MyApplication;
import cn.altelio.deliver.model2.WaitDeliveryOrder;
import cn.altelio.deliver.utils.DateUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.view.RadiusButton;
import cn.altelio.deliver.view.TelePhoneTextView;

import cn.altelio.deliver.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OnDeliveryOrderAdapter extends RecyclerView.Adapter<OnDeliveryOrderAdapter.MyViewHolder>{


    /**
     * 3,600,000 ms. Adding two minutes gives the 3,720,000 ms cutoff between showing a time slot
     * and showing "立即送出".
     */
    public static final long HOUR_MILLIS = 60 * 60 * 1000;
    /**
     * 900,000 ms, the urgency threshold used in bindItemHolder.
     */
    public static final long QUARTER_HOUR_MILLIS = 60 * 15 * 1000;


    /**
     * The header type is returned only while a header view is set.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    /**
     * When non-null, this view fills adapter position 0 and is never inflated or bound like an
     * order row.
     */
    View headerView;

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Tells the RecyclerView a row appeared at the top, matching the extra count getItemCount
        // now adds.
        notifyItemInserted(0);
    }

    private List<WaitDeliveryOrder> orders = null;

    public OnDeliveryOrderAdapter(Context context) {
        this.context = context;
    }

    private Context context;
    @Override
    public OnDeliveryOrderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    public MyViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the very view instance that was passed to setHeaderView.
        if(headerView != null && viewType == VIEW_TYPE_HEADER) {
            return new MyViewHolder(headerView);
        }

        return new MyViewHolder(View.inflate(parent.getContext(),R.layout.item_on_delivery_order,null));
    }

    @Override
    public void onBindViewHolder(OnDeliveryOrderAdapter.MyViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    public void setOrders(List<WaitDeliveryOrder> orders) {
        this.orders = orders;
    }

    public void bindItemHolder(MyViewHolder holder, int position) {

        // Header rows carry no order data, so binding skips them.
        if (getItemViewType(position) != VIEW_TYPE_HEADER) {
            // Uses the holder's own position minus the header offset, so position 1 maps to orders
            // index 0 when a header exists.
            WaitDeliveryOrder waitOrder = orders.get(getDataPosition(holder));

            String messageType = waitOrder.messageType;

            if (!TextUtils.isEmpty(messageType)) {
                holder.message.setVisibility(View.VISIBLE);
                holder.message.setText(messageType);
                holder.message.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(),R.color.whiter_color));
                // Any non-empty message type not matched below keeps the green background.
                int messageBgColor = R.color.google_green;
                if ("整单退货".equals(messageType)) {
                    messageBgColor = R.color.red;
                }else if ("催单通知".equals(messageType)){
                    messageBgColor = R.color.google_yellow;
                }else if ("更改配送时间".equals(messageType)){
                    messageBgColor = R.color.google_green;
                }
                //如果有提示信息并且提示信息的打扰等级为5
                if (waitOrder.messagePriority == 5) {
                    // Priority 5 overrides the type color, switching both the background and the
                    // text color, whatever the message type.
                    messageBgColor = R.color.hint_msg_bg;
                    holder.message.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(),R.color.subject_text_color));
                }

                holder.message.setBackgroundColor(ContextCompat.getColor(context, messageBgColor));

            } else {
                holder.message.setVisibility(View.GONE);
            }


            holder.deliver_success.setVisibility(View.VISIBLE);
            // The lambda captures this row's order, so each rebind attaches a listener for the
            // currently shown order.
            holder.deliver_success.setOnClickListener(view -> handleDeliverSuccess(waitOrder, view));

            //是否一小时达
            if(TextUtils.equals(waitOrder.orderType,"ONE_HOUR")){

                // The slot test compares expArriveFinishTime minus buyTime with 3,720,000 ms.
                // Bought at 10:00 and due by 11:05 is 3,900,000 ms, so the slot is shown; due by
                // 11:00 is 3,600,000 ms, so "立即送出" is shown. The slot takes the text after the
                // first space of each time string, so both fields need a space-separated date and
                // time.
                holder.deliveryTimeLine.setVisibility(View.VISIBLE);

                //(1)配送用的时间
                //预计送达结束时间与下单时间相差超过一小时两分钟时显示预计配送时间，否则显示立即送出
                if(DateUtils.parseDateTimeToMillis(waitOrder.expArriveFinishTime)-DateUtils.parseDateTimeToMillis(waitOrder.buyTime)>(HOUR_MILLIS+2*60*1000)){
                    //显示预计配送时间
                    holder.delivery_time.setText(waitOrder.expArriveTime.split(" ")[1]+" 一 "+waitOrder.expArriveFinishTime.split(" ")[1]);
                }else{

                    holder.delivery_time.setText("立即送出");
                }

                //（2）订单类型和剩余时间：

                //是否滞留: 0 正常订单    1   滞留订单
                if(waitOrder.isDetained==0){//正常订单

                    //判断是否超时, 超时了就按逾期显示（显示逾期时间，而不是剩余时间）
                    if(waitOrder.remainTime>0){
                        // Only a strictly positive remainTime counts as time left; zero falls into
                        // the overdue branch.
                        holder.remian_name.setText("剩余：");
                        holder.remian_name.setVisibility(View.VISIBLE);
                        holder.remian_name_over_time_img.setVisibility(View.GONE);
                        //显示剩余时间
                        holder.remian_time.setText(DateUtils.formatLocalTime(waitOrder.remainTime));
                        // For example, 600,000 ms (10 minutes) is below 900,000 and turns red,
                        // while 1,200,000 ms uses the theme color.
                        if(waitOrder.remainTime<QUARTER_HOUR_MILLIS){//小于15分钟提醒
                            //显示红色
                            holder.remian_time.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.red));
                        }else{//不紧急
                            //显示正常的主题色
                            holder.remian_time.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.subject_color));
                        }
                    }else{//说明超时了，显示逾期的相关红色标记样式
                        holder.remian_name.setVisibility(View.GONE);
                        holder.remian_name_over_time_img.setVisibility(View.VISIBLE);
                        // The overdue value is negated before formatting, so −300,000 ms is shown
                        // as 300,000 ms late.
                        holder.remian_time.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.red));

                        //显示逾期的时间
                        holder.remian_time.setText(DateUtils.formatLocalTime(-waitOrder.remainTime));
                    }
                    //显示剩余时间的栏位，隐藏订单类型的栏位
                    holder.remain_time_view.setVisibility(View.VISIBLE);

                    // Normal one-hour orders show the countdown area in place of the type label.
                    holder.order_type_view.setVisibility(View.GONE);
                }else if(waitOrder.isDetained==1){//滞留订单

                    //剩余时间隐藏，订单类型显示
                    holder.remain_time_view.setVisibility(View.GONE);
                    // Detained one-hour orders hide the countdown and show a type label whose
                    // bracketed suffix is red.
                    holder.order_type_view.setVisibility(View.VISIBLE);

                    //设置订单类型为滞留中
                    holder.order_type_tv.setText(highlightDetainedText("一小时" + "（滞留再分配订单）"));

                }else{//其他状态：隐藏剩余时间，只显示订单类型
                    holder.remain_time_view.setVisibility(View.GONE);
                    holder.order_type_view.setVisibility(View.VISIBLE);

                    // Any isDetained value other than 0 or 1 shows the plain label with no
                    // countdown.
                    holder.order_type_tv.setText("一小时");
                }



            }else{ //如果不是一小时达，则所有与剩余时间有关的栏位隐藏
                //（1）配送用的时间(全隐藏)
                holder.deliveryTimeLine.setVisibility(View.GONE);
                //剩余时间隐藏
                holder.remain_time_view.setVisibility(View.GONE);
                //订单类型显示
                holder.order_type_view.setVisibility(View.VISIBLE);

                //（2）订单类型
                if(TextUtils.equals(waitOrder.orderType,"ORDER")){  //拼团订单
                    // The three known types map to 拼团, 次日达 and 门店, and setOrderTypeText adds the
                    // detained suffix when needed.
                    setOrderTypeText(holder.order_type_tv, waitOrder.isDetained, "拼团");

                }else if(TextUtils.equals(waitOrder.orderType,"B2C")){ //次日达订单
                    setOrderTypeText(holder.order_type_tv, waitOrder.isDetained, "次日达");

                }else if(TextUtils.equals(waitOrder.orderType,"POS")){ //门店订单
                    setOrderTypeText(holder.order_type_tv, waitOrder.isDetained, "门店");
                }else{//异常订单 , 设置订单类型为空
                    // The label is cleared so a recycled row does not keep the previous order's
                    // type.
                    holder.order_type_tv.setText("");
                }

            }

            //退换货标志位
            if (waitOrder.exchangeType == 0) {
                //0 普通, 1 首单, 2 和 3 显示会员图标
                int type = WaitDeliveryOrder.getFlagOrderType(waitOrder.userOrderStatus);
                // Values 2 and 3 both show the VIP icon. Value 0 and unknown values use INVISIBLE,
                // which keeps the icon's space in the layout.
                switch (type) {
                    case 0:
                        holder.first_order_icon.setVisibility(View.INVISIBLE);
                        break;

                    case 1:
                        holder.first_order_icon.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.first_order_icon));
                        holder.first_order_icon.setVisibility(View.VISIBLE);
                        break;

                    case 2:
                        holder.first_order_icon.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.vip_icon));
                        holder.first_order_icon.setVisibility(View.VISIBLE);
                        break;

                    case 3:
                        holder.first_order_icon.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.vip_icon));
                        holder.first_order_icon.setVisibility(View.VISIBLE);
                        break;

                    default:
                        holder.first_order_icon.setVisibility(View.INVISIBLE);
                }

            } else if(waitOrder.exchangeType == 1) {
                // Exchange types 1 and 3 share the change icon, 2 shows the return icon, and other
                // values hide it.
                holder.first_order_icon.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.change_icon));
                holder.first_order_icon.setVisibility(View.VISIBLE);

            } else if(waitOrder.exchangeType == 2) {
                holder.first_order_icon.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.return_icon));
                holder.first_order_icon.setVisibility(View.VISIBLE);

            } else if(waitOrder.exchangeType == 3) {
                holder.first_order_icon.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.change_icon));
                holder.first_order_icon.setVisibility(View.VISIBLE);

            } else {
                holder.first_order_icon.setVisibility(View.INVISIBLE);
            }

            // The distance is wrapped in half-width parentheses.
            holder.order_distance.setText("("+waitOrder.orderDistance+")");

            // Concatenating "" turns the code into text whatever its type.
            holder.order_id.setText(waitOrder.refOrderCode + "");
            holder.addr.setText(waitOrder.address);

            holder.name.setText(waitOrder.receiverName);
            holder.telphone.setTelePhoneTvText(waitOrder.reveiverContact);

            // A tap on the row opens the return/change screen for every order, whatever its
            // exchangeType.
            holder.totalView.setOnClickListener(view -> openReturnChangeGoods(waitOrder, view));
        }


    }

    /**
     * For exchangeType 0 or 1, the order itself is posted on the default EventBus for subscribers
     * to handle. Otherwise the return/change screen opens with the order id as a string and the
     * exchange type stored as a long under the two bundle keys.
     */
    static void handleDeliverSuccess(WaitDeliveryOrder waitOrder, View view) {
        //普通的包裹点击事件
        if(waitOrder.exchangeType==0 || waitOrder.exchangeType==1){
            EventBus.getDefault().post(waitOrder);
        }else{//退换货包裹点击事件
            Bundle bundle = new Bundle();
            bundle.putString("order_id_key",waitOrder.orderId+"");  //订单id key
            bundle.putLong("package_type_key", waitOrder.exchangeType);    //退换货tag key
            NavigationUtils.startActivity(view.getContext(),ReturnChangeGoodsActivity.class,bundle);
        }
    }
    static void openReturnChangeGoods(WaitDeliveryOrder waitOrder, View view) {
        // The order id is passed as a string built by concatenation.
        ReturnChangeGoodsActivity.startWithOrder(view.getContext(), ""+waitOrder.orderId ,waitOrder.exchangeType);
    }

    /**
     * 设置订单类型文本，滞留订单附加标红的提示
     */
    private void setOrderTypeText(TextView textView, long isDetained,String typeText) {
        // Only isDetained 1 adds the red suffix; 0 and any other value show the bare label.
        if (isDetained == 0) {  //正常
            textView.setText(typeText);
        }else if (isDetained == 1) { //滞留
            //设置滞留文字
            textView.setText(highlightDetainedText(typeText + "（滞留再分配订单）"));

        }else {  //异常
            textView.setText(typeText);
        }
    }

    /**
     * 将全角括号内的滞留提示标红
     */
    private SpannableString highlightDetainedText(String text) {
        // The span runs from the full-width opening bracket through the closing one. In
        // "一小时（滞留再分配订单）" that is index 3 to 12, the end of the text. Both callers append that
        // suffix, so both brackets are present. EXCLUSIVE_INCLUSIVE means text appended at the end
        // would also turn red.
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.red)),
                text.indexOf("（"),text.indexOf("）") + 1,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannable;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header when present, e.g. 5 orders plus a header gives 6.
        return headerView == null ? orders.size() : orders.size() +1;
    }


    public int getDataPosition(RecyclerView.ViewHolder holder) {
        // Subtracting one when a header is set turns the adapter position into an index into
        // orders.
        int position = holder.getPosition();
        if (headerView != null ) {
            return position - 1;
        }
        return position;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);

            // The header view lacks the item layout's ids, so only order rows are bound and the
            // header holder's fields stay null.
            if(view != headerView) {
                ButterKnife.bind(this, view);
            }
        }

        @Bind(R.id.item_on_delivery_order_message_tv)
        TextView message;


        @Bind(R.id.item_on_delivery_order_id)
        TextView order_id;

        @Bind(R.id.item_on_delivery_order_remain_time)
        TextView remian_time;

        @Bind(R.id.item_on_delivery_order_remain_name)
        TextView remian_name;

        @Bind(R.id.item_on_delivery_order_remain_name_over_time_img)
        ImageView remian_name_over_time_img;
        @Bind(R.id.item_on_delivery_order_addr)
        TextView addr;
        @Bind(R.id.item_on_delivery_order_name)
        TextView name;
        @Bind(R.id.item_on_delivery_order_telphone)
        TelePhoneTextView telphone;

        @Bind(R.id.item_on_delivery_order_deliver_time)
        TextView delivery_time;

        @Bind(R.id.item_on_delivery_order_confirm_deliver_success)
        RadiusButton deliver_success;

        @Bind(R.id.item_on_delivery_order_total)
        LinearLayout totalView;

        //配送时间栏
        @Bind(R.id.item_on_delivery_order_deliver_time_line)
        LinearLayout deliveryTimeLine;

        //剩余时间布局
        @Bind(R.id.item_on_delivery_order_remain_time_view)
        LinearLayout remain_time_view;

        //订单类型的布局
        @Bind(R.id.item_on_delivery_order_type_view)
        LinearLayout order_type_view;

        //订单类型描述
        @Bind(R.id.item_on_delivery_order_type)
        TextView order_type_tv;


        @Bind(R.id.item_on_delivery_order_first_order_icon)
        ImageView first_order_icon;

        @Bind(R.id.item_on_delivery_order_distance)
        TextView order_distance;

    }
}
