/*
 * Feeds a RecyclerView with the wait-delivery orders of a WaitDeliveryState presenter, with an
 * optional header view at adapter position 0 that moves each order down one slot.
 * onCreateViewHolder and onBindViewHolder delegate to buildViewHolder and bindItem. bindItem turns
 * one order into the row's message badge, timing or type label, icon, address, contact and click
 * listeners. The list is the presenter's own object, so changes there appear only after the caller
 * notifies the adapter.
 */
package cn.altelio.deliver.adapter;

import android.graphics.Color;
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
import cn.altelio.deliver.model.store.WaitDeliveryState;
import cn.altelio.deliver.utils.DateUtils;
import cn.altelio.deliver.view.TelePhoneTextView;

import cn.altelio.deliver.R;

import java.util.List;

public class WaitDeliveryOrderAdapter extends RecyclerView.Adapter {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public final static long ONE_HOUR_MILLIS = 60 * 60 * 1000L;
    /**
     * Threshold for the red countdown color in bindItem, 900000 ms. For example, a remainTime of
     * 600000 is under it and 1200000 is not.
     */
    public final static long FIFTEEN_MINUTES_MILLIS = 15 * 60 * 1000L;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SELECTABLE = 1;
    private int mode = -1;
    /**
     * When non-null, the header fills adapter position 0. getItemCount adds one for it and
     * getDataPosition subtracts one, so with a header, adapter position 3 reads orders.get(2).
     */
    View headerView;
    /**
     * Stays null until setPresenter runs, and getItemCount and bindItem dereference it, so
     * setPresenter must come before the RecyclerView lays out.
     */
    private List<WaitDeliveryOrder> orders = null;
    WaitDeliveryState presenter;

    public WaitDeliveryOrderAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * notifyItemInserted(0) makes the RecyclerView shift the rows already shown down by one to
     * make room for the header.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return TYPE_ITEM;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }


    /**
     * One holder class serves both the header and the rows. For the header, binding is skipped and
     * every view field stays null, which is why bindItem returns before touching any field for
     * that type.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        final WaitDeliveryOrderAdapter adapter;
        @Bind(R.id.item_on_delivery_order_message_tv)
        TextView message;
        @Bind(R.id.item_wait_delivery_order_id)
        TextView order_id;
        @Bind(R.id.item_wait_delivery_order_remain_time)
        TextView remian_time;
        @Bind(R.id.item_wait_delivery_order_remain_seq)
        TextView orderSeq;
        @Bind(R.id.item_wait_delivery_order_remain_name)
        TextView remian_name;
        @Bind(R.id.item_wait_delivery_order_remain_name_over_time_img)
        ImageView remian_name_over_time_img;
        @Bind(R.id.item_wait_delivery_order_addr)
        TextView addr;
        @Bind(R.id.item_wait_delivery_order_name)
        TextView name;
        @Bind(R.id.item_wait_delivery_order_telphone)
        TelePhoneTextView telphone;
        @Bind(R.id.item_wait_delivery_order_deliver_time)
        TextView delivery_time;
        @Bind(R.id.item_wait_delivery_order_total)
        LinearLayout totalView;
        @Bind(R.id.item_wait_delivery_order_deliver_time_line)
        LinearLayout deliveryTimeLine;
        @Bind(R.id.item_wait_delivery_order_remain_time_view)
        LinearLayout remain_time_view;
        @Bind(R.id.item_wait_delivery_order_type_view)
        LinearLayout order_type_view;
        @Bind(R.id.item_wait_delivery_order_type)
        TextView order_type_tv;
        @Bind(R.id.item_wait_delivery_order_first_order_icon)
        ImageView first_order_icon;
        @Bind(R.id.item_wait_delivery_order_select_img)
        ImageView selectImg;
        @Bind(R.id.item_wait_delivery_order_distance)
        TextView order_distance;

        public MyViewHolder(WaitDeliveryOrderAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            if (itemView != adapter.headerView) ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    /**
     * The header holder wraps the single headerView instance rather than a new view. Rows inflate
     * item_wait_delivery_order with a null root, so the layout_* attributes of that layout's root
     * view are not applied from the RecyclerView parent.
     */
    public MyViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == TYPE_HEADER) {
            return new MyViewHolder(this, headerView);
        }
        return new MyViewHolder(this, View.inflate(parent.getContext(), R.layout.item_wait_delivery_order, null));
    }

    /**
     * Starts ReturnChangeGoodsActivity from the clicked view's context, passing the order id as
     * text and the order's exchangeType.
     */
    static void openReturnChangeGoods(WaitDeliveryOrder order, View v) {
        ReturnChangeGoodsActivity.startWithOrder(v.getContext(), "" + order.orderId, order.exchangeType);
    }

    /**
     * Keeps the presenter's own list rather than a copy and sends no change notification; the
     * caller must refresh the adapter. A null presenter throws here.
     */
    public void setPresenter(WaitDeliveryState presenter) {
        this.presenter = presenter;
        orders = presenter.waitDeliveryPackages;
    }

    public void bindItem(MyViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // The index comes from the holder's own position rather than the position argument, minus
        // one when a header is set. Without a header, holder position 4 reads orders.get(4); with
        // one, holder position 1 reads orders.get(0).
        final int dataPosition = getDataPosition(holder);
        final WaitDeliveryOrder order = orders.get(dataPosition);

        String messageType = order.messageType;
        // An empty or null messageType hides the badge. Otherwise the background is picked by
        // exact match against three known texts, defaulting to green. messagePriority 5 then
        // replaces both the background and the white text color with the hint colors.
        if (!TextUtils.isEmpty(messageType)) {
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setText(messageType);
            holder.message.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.whiter_color));
            int bgColor = R.color.google_green;
            if ("整单退货".equals(messageType)) {
                bgColor = R.color.red;
            } else if ("催单通知".equals(messageType)) {
                bgColor = R.color.google_yellow;
            } else if ("更改配送时间".equals(messageType)) {
                bgColor = R.color.google_green;
            }
            if (order.messagePriority == 5) {
                bgColor = R.color.hint_msg_bg;
                holder.message.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.subject_text_color));
            }
            holder.message.setBackgroundColor(ContextCompat.getColor(MyApplication.getAppContext(), bgColor));
        } else {
            holder.message.setVisibility(View.GONE);

        }

        // Only ONE_HOUR orders show the delivery time line. All other types hide it and the
        // remain-time block and show a type label instead, so each branch sets every view that a
        // recycled row may have changed.
        if (TextUtils.equals(order.orderType, "ONE_HOUR")) {

            holder.deliveryTimeLine.setVisibility(View.VISIBLE);
            // a delivery window longer than 62 minutes after purchase shows its time range
            if (DateUtils.parseDateTimeToMillis(order.expArriveFinishTime) - DateUtils.parseDateTimeToMillis(order.buyTime) > 3720000L) {
                // The shown time is the second space-separated part of each value, and a value
                // with no space makes index 1 throw ArrayIndexOutOfBoundsException. The range
                // starts at expArriveTime, while the test above measures from buyTime.
                String expStartTime = order.expArriveTime.split(" ")[1];
                String expEndTime = order.expArriveFinishTime.split(" ")[1];
                holder.delivery_time.setText(expStartTime + " 一 " + expEndTime);
            } else {
                holder.delivery_time.setText("立即送出");
            }
            // isDetained 0 shows the countdown block, 1 shows the type label with a red detained
            // hint, and any other value shows the plain type label.
            if (order.isDetained == 0) {
                // A positive remainTime shows the label and the time left. Zero or less shows the
                // overtime image and the time already passed, negated so it formats as positive;
                // for example, -300000 is formatted as 300000.
                if (order.remainTime > 0) {
                    holder.remian_name.setText("剩余：");
                    holder.remian_name.setVisibility(View.VISIBLE);
                    holder.remian_name_over_time_img.setVisibility(View.GONE);
                    holder.remian_time.setText(DateUtils.formatLocalTime(order.remainTime));

                    if (order.remainTime < FIFTEEN_MINUTES_MILLIS) {
                        holder.remian_time.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.red));
                    } else {
                        holder.remian_time.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.subject_color));
                    }
                } else {
                    holder.remian_name.setVisibility(View.GONE);
                    holder.remian_name_over_time_img.setVisibility(View.VISIBLE);
                    holder.remian_time.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.red));
                    holder.remian_time.setText(DateUtils.formatLocalTime(-order.remainTime));
                }
                holder.orderSeq.setText(order.orderSeq);

                // The countdown color always ends up coming from remainColor, which replaces the
                // colors set above. green, red and yellow map to app colors. Any other string goes
                // to Color.parseColor, which throws IllegalArgumentException for text it cannot
                // parse.
                int color = 0;
                if ("green".equals(order.remainColor)) {
                    color = MyApplication.getInstance().getResources().getColor(R.color.google_green);
                } else if ("red".equals(order.remainColor)) {
                    color = MyApplication.getInstance().getResources().getColor(R.color.red);
                } else if ("yellow".equals(order.remainColor)) {
                    color = MyApplication.getInstance().getResources().getColor(R.color.google_yellow);
                } else {
                    color = Color.parseColor(order.remainColor);
                }
                holder.remian_time.setTextColor(color);

                holder.remain_time_view.setVisibility(View.VISIBLE);
                holder.order_type_view.setVisibility(View.GONE);
            } else if (order.isDetained == 1) {

                holder.remain_time_view.setVisibility(View.GONE);
                holder.order_type_view.setVisibility(View.VISIBLE);

                holder.order_type_tv.setText(colorizeDetainedHint("一小时（滞留再分配订单）"));
            } else {
                holder.remain_time_view.setVisibility(View.GONE);
                holder.order_type_view.setVisibility(View.VISIBLE);
                holder.order_type_tv.setText("一小时");

            }
        } else {

            holder.deliveryTimeLine.setVisibility(View.GONE);
            holder.remain_time_view.setVisibility(View.GONE);
            holder.order_type_view.setVisibility(View.VISIBLE);

            // ORDER, B2C and POS get their labels through setOrderTypeText. Any other type clears
            // the label, so a recycled row shows no text from an earlier order.
            if (TextUtils.equals(order.orderType, "ORDER")) {
                setOrderTypeText(holder.order_type_tv, order.isDetained, "拼团");

            } else if (TextUtils.equals(order.orderType, "B2C")) {

                setOrderTypeText(holder.order_type_tv, order.isDetained, "次日达");
            } else if (TextUtils.equals(order.orderType, "POS")) {
                setOrderTypeText(holder.order_type_tv, order.isDetained, "门店");
            } else {
                holder.order_type_tv.setText("");
            }
        }
        // For exchangeType 0, the icon comes from getFlagOrderType(userOrderStatus): 1 shows the
        // first-order icon, 2 and 3 the vip icon, and anything else hides it. exchangeType 1 and 3
        // show the change icon, 2 shows the return icon, and other values hide it. INVISIBLE keeps
        // the icon's space, so the row layout does not shift.
        if (order.exchangeType == 0) {
            switch (WaitDeliveryOrder.getFlagOrderType(order.userOrderStatus)) {
                case 0://什么都不显示
                    holder.first_order_icon.setVisibility(View.INVISIBLE);
                    break;
                case 1://首单
                    holder.first_order_icon.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.first_order_icon));
                    holder.first_order_icon.setVisibility(View.VISIBLE);
                    break;
                case 2://vip
                    holder.first_order_icon.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.vip_icon));
                    holder.first_order_icon.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.first_order_icon.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.vip_icon));
                    holder.first_order_icon.setVisibility(View.VISIBLE);
                    break;
                default://什么都不显示
                    holder.first_order_icon.setVisibility(View.INVISIBLE);
                    break;

            }
        } else if (order.exchangeType == 1) { //换货单
            holder.first_order_icon.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.change_icon));
            holder.first_order_icon.setVisibility(View.VISIBLE);
        } else if (order.exchangeType == 2) {//退货单
            holder.first_order_icon.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.return_icon));
            holder.first_order_icon.setVisibility(View.VISIBLE);
        } else if (order.exchangeType == 3) {
            holder.first_order_icon.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.change_icon));
            holder.first_order_icon.setVisibility(View.VISIBLE);
        } else {//其它情况
            holder.first_order_icon.setVisibility(View.INVISIBLE);
        }
        // String concatenation turns a null orderDistance or refOrderCode into the text null
        // rather than throwing; for example, a null distance shows (null).
        holder.order_distance.setText("(" + order.orderDistance + ")");
        holder.order_id.setText("" + order.refOrderCode);
        holder.addr.setText(order.address);
        holder.name.setText(order.receiverName);
        holder.telphone.setTelePhoneTvText(order.reveiverContact);
        // A new listener on each bind ties the tap to the order now shown, since recycled holders
        // are rebound to other orders.
        holder.totalView.setOnClickListener(WaitDeliveryOrderClickListener.create(order));

        // isSelected is reset from disMode on every bind. Only UNACTIVE leaves it false, so any
        // value set elsewhere is replaced the next time this row binds.
        if ("UNACTIVE".equals(order.disMode)) {
            order.isSelected = false;
        } else {
            order.isSelected = true;
        }

        if (order.isSelected) {
            holder.selectImg.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.wait_order_selected));
        } else {
            holder.selectImg.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.mipmap.wait_order_unselect));
        }

        // The listener gets the adapter position, not the data index, so with a header it is one
        // above the order's index in orders.
        holder.selectImg.setOnClickListener(new ItemSelectClickListener(WaitDeliveryOrderAdapter.this, order, position));

    }

    /**
     * isDetained 1 appends the bracketed hint and colors it red; 0 or any other value shows txt
     * unchanged.
     */
    private void setOrderTypeText(TextView tv, long isDetained, String txt) {
        if (isDetained == 0) {
            tv.setText(txt);
        } else if (isDetained == 1) {
            tv.setText(colorizeDetainedHint(txt + "（滞留再分配订单）"));
        } else {
            tv.setText(txt);

        }
    }

    /**
     * Colors the text from the full-width opening bracket through the closing one inclusive, using
     * the +1 end index; for example, AB（CD） spans 2 to 6. Both callers pass text that contains
     * both brackets. Without them, indexOf returns -1 and setSpan rejects the range.
     */
    private SpannableString colorizeDetainedHint(String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.red)), text.indexOf("（"), text.indexOf("）") + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannable;
    }


    /**
     * 获取数据的position
     *
     * @return position
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getPosition();
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // For example, five orders give six items with a header and five without one.
        return headerView == null ? orders.size() : orders.size() + 1;
    }
}
