/*
 * A read-only summary card for a delivery order. The constructors inflate the bill layout and keep
 * its four text views, and setBillInfo() fills them in one call. The phone number goes through
 * TelePhoneTextView.setTelePhoneTvText() instead of a plain setText().
 */
package cn.altelio.deliver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.altelio.deliver.R;

public class DeliverBillView extends LinearLayout
{
    private TextView deliverTimeTv ;
    private TextView addrTv;
    private TextView nameTv;
    private TelePhoneTextView telePhoneTv ;

    public DeliverBillView(Context context)
    {
        super(context);
        initView(context);
    }

    public DeliverBillView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public DeliverBillView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context)
    {
         // Inflated without a parent, so the MATCH_PARENT params below take the place of the
         // root's own layout params when it is added.
         LinearLayout layout = (LinearLayout) inflate(context, R.layout.layout_order_bill_view, null);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) ;
        deliverTimeTv  = (TextView)layout.findViewById(R.id.layout_order_bill_deliver_time);
        addrTv  = (TextView)layout.findViewById(R.id.layout_order_bill_addr);
        nameTv  = (TextView)layout.findViewById(R.id.layout_order_bill_name);
        telePhoneTv  = (TelePhoneTextView)layout.findViewById(R.id.layout_order_bill_telephone);

    }

    /**
     * The four arguments are passed straight to the views with no null or empty check.
     */
    public void setBillInfo(String deliverTime ,String addr ,String name ,String telePhone)
    {
        deliverTimeTv.setText(deliverTime);
        addrTv.setText(addr);
        nameTv.setText(name);
        telePhoneTv.setTelePhoneTvText(telePhone);
    }
}
