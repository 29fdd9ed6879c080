/*
 * Lets the user pick a delivery slot in a screen with two lists: days on the left and the chosen
 * day's time slots on the right. start opens it for a result and passes the chosen day index, the
 * chosen slot id and a purchase time. loadData builds the day list from that time and restores the
 * earlier choice. A left tap changes the day shown. A right tap returns the day index and the
 * slot's title, time, from and to values, then closes the screen.
 */
package cn.altelio.deliver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.altelio.deliver.adapter.DeliveryDateAdapter;
import cn.altelio.deliver.adapter.TimeSlotAdapter;
import cn.altelio.deliver.model.DeliveryTimeSection;
import cn.altelio.deliver.utils.DeliveryTimeUtils;
import cn.altelio.deliver.utils.LogUtils;

import cn.altelio.deliver.R;

import java.util.ArrayList;
import java.util.List;

public class TranslateTimeActivity extends Activity {

    private ListView leftListView,rightListView;
    private List<DeliveryTimeSection> timeList = new ArrayList<>();//配送时间列表
    private TimeSlotAdapter leftAdapter;
    private DeliveryDateAdapter rightAdapter;
    /**
     * Index into timeList of the day whose slots the right list shows; every right-list tap reads
     * its slot from this day.
     */
    private int selectedIndex = 0; //配送时间角标
    private String deliveryTimeId = ""; //配送时间
    private static final String KEY_POSITION_ID = "position_id"; //配送时间角标
    private static final String KEY_BUY_TIME = "buy_time_key"; //可选时间
    private static final String KEY_DELIVERY_TIME_ID = "delievey_time_id"; //配送时间字段
    private String buyTime = "";//可选时间

    /**
     * context must be an Activity, since the result is returned to it; any other Context fails the
     * cast.
     */
    public static void start(Context context, int position,String delivery_time_id,int requestCode,String buy_time)
    {
        Intent intent = new Intent(context, TranslateTimeActivity.class);
        intent.putExtra(KEY_POSITION_ID, position);
        intent.putExtra(KEY_DELIVERY_TIME_ID, delivery_time_id);
        intent.putExtra(KEY_BUY_TIME, buy_time);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the window finishes the activity without setting a result.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.layout_translate_time);
        initViews();
        loadData();
        bindListeners();
    }

    public void initViews() {
        leftListView = (ListView) findViewById(R.id.translate_time_left_listview);
        rightListView = (ListView) findViewById(R.id.translate_time_right_listview);
        leftAdapter = new TimeSlotAdapter(this);
        leftListView.setAdapter(leftAdapter);
        rightAdapter = new DeliveryDateAdapter(com.tendcloud.tenddata.ab.mContext);
        rightListView.setAdapter(rightAdapter);
    }

    public void loadData(){//装载数据
        timeList.clear();
        buyTime = getIntent().getStringExtra(KEY_BUY_TIME);
        timeList = DeliveryTimeUtils.buildDeliveryDays(buyTime);
        // The day list comes only from the purchase time; if it is empty, neither adapter is given
        // any items.
        if(timeList.size()>0){
            // The stored index must lie inside the new day list, because the lines below index
            // timeList with it directly; 0 is used when the extra is missing.
            selectedIndex = getIntent().getIntExtra(KEY_POSITION_ID,0);//角标
            deliveryTimeId = getIntent().getStringExtra(KEY_DELIVERY_TIME_ID);//配送时间id
            leftAdapter.setItems(timeList);
            leftAdapter.setSelectedIndex(selectedIndex);
            rightAdapter.setTimeSlot(timeList.get(selectedIndex));
            rightAdapter.setSelectedDate(deliveryTimeId);
        }
    }

    public void bindListeners() {
        leftListView.setOnItemClickListener(TranslateTimeItemClickListener.create(this));
        rightListView.setOnItemClickListener(TranslateTimeSelectClickListener.create(this));
    }

    final void onLeftItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.log("-----点击了配送时间左边的类目-----"+position);
        selectedIndex = position;
        leftAdapter.setSelectedIndex(position);
        rightAdapter.setTimeSlot(timeList.get(position));
        // The stored slot id is set again on every day switch, because the right adapter has just
        // been given a different day's slots.
        rightAdapter.setSelectedDate(deliveryTimeId);
    }

    final void onRightItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // selectedIndex is the day last tapped on the left, or the index from start if none was
        // tapped, so the returned slot always comes from the day being shown.
        intent.putExtra("position_Id", selectedIndex);
        // The title joins the slot's start and end times with "-".
        intent.putExtra("delievey_time_title", timeList.get(selectedIndex).items.get(position).getStartTime()+"-"+timeList.get(selectedIndex).items.get(position).getEndTime());
        intent.putExtra("delievey_time", timeList.get(selectedIndex).items.get(position).getFormatTime());
        intent.putExtra("delievey_time_from", timeList.get(selectedIndex).items.get(position).label);
        intent.putExtra("delievey_time_to", timeList.get(selectedIndex).items.get(position).note);
        setResult(RESULT_OK,intent);
        this.finish();
    }
}
