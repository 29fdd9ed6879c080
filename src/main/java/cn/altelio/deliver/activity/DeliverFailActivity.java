/*
 * Records a delivery failure (refusal) or a detention for one package and submits it through
 * DeliveryRepository. failInfo carries all screen state: initData creates or restores it,
 * readIntentExtras fills it from the launching intent on a fresh start, and the reason adapter,
 * the time picker result and the free-text box add to it. Both the title's right button and the
 * bottom confirm button run submit, which validates the chosen reason and hands off to
 * requestSubmit for the matching server call. Results arrive on the main thread in
 * DeliverFailSubscriber, and showSuccessDialog builds a confirmation dialog.
 */
package cn.altelio.deliver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.altelio.deliver.adapter.DeliverFailReasonAdapter;
import cn.altelio.deliver.a.repository.DeliveryRepository;
import cn.altelio.deliver.a.request.DeliverApi;
import cn.altelio.deliver.model.ExceptionReport;
import cn.altelio.deliver.model2.SystemConfig;
import cn.altelio.deliver.utils.DeliveryTimeUtils;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.ToastUtils;
import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.ConfirmDialog;
import cn.altelio.deliver.view.FullyLinearLayoutManager;
import cn.altelio.deliver.view.RecyclerViewForScrollView;

import cn.altelio.deliver.R;

import java.text.ParseException;
import java.util.List;

/**
 * 拒收和滞留
 */
public class DeliverFailActivity extends BaseActivity {

    /**
     * Serves two roles: the intent extra holding the int type, and the Bundle key for the whole
     * serialized ExceptionReport in onSaveInstanceState.
     */
    public static final String TYPE_KEY = "type_key";//配送失败跟滞留类型
    public static final String PACKAGE_ID_KEY = "package_id_key";
    public static final String EXCHANGE_TYPE_KEY = "exchange_type_key";
    public static final String ERROR_ITEM_LIST_KEY = "error_item_list_key";
    public static final String BUY_TIME_KEY = "buy_time_key";
    public static final int TYPE_DELIVER_FAIL = 0x0001;//配送失败
    public static final int TYPE_DETAIN = 0x0002;//滞留

    @Bind(R.id.layout_deliver_fail_title)
    CommonTitle title;

    @Bind(R.id.layout_deliver_fail_title2)
    TextView reasonPrompt;

    @Bind(R.id.layout_deliver_fail_failmsg_list)
    RecyclerViewForScrollView recyclerViewForScrollView;

    @Bind(R.id.layout_deliver_fail_edit_line)
    RelativeLayout eidt_line;

    @Bind(R.id.layout_deliver_fail_reason_msg)
    EditText eidt_reason;

    @Bind(R.id.layout_deliver_fail_selected_time_tv)
    TextView seletedTime;

    @Bind(R.id.layout_deliver_fail_seclect_time)
    LinearLayout seletedLine;


    private DeliverFailReasonAdapter reasonAdapter;
    private DeliverApi dataSource;
    /**
     * Holds every user choice for the screen (type, package, reason code, picked time window) and
     * is the only state saved across recreation.
     */
    private ExceptionReport failInfo;//提交内容

    private DeliveryRepository deliverService;

    private SystemConfig helper;
    boolean locationError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData creates or restores failInfo, readIntentExtras then fills it,
        // initTitle reads its type and initRecyclerView reads its reasonList.
        initData(savedInstanceState);
        readIntentExtras(savedInstanceState);
        initTitle();
        initRecyclerView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(DeliverFailActivity.TYPE_KEY, failInfo);//保存用户操作数据
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 126: request code used when opening the delivery time picker
        if (resultCode == Activity.RESULT_OK && requestCode == 126) {

            // Copies the picker's result into failInfo. position_id and translate_time are passed
            // back when the picker is reopened, and translate_time_from and translate_time_to are
            // the values a detain submission checks.
            failInfo.position_id = data.getIntExtra("position_Id", 0);
            failInfo.translate_time_title = data.getStringExtra("delievey_time_title");
            failInfo.translate_time = data.getStringExtra("delievey_time");
            failInfo.translate_time_from = data.getStringExtra("delievey_time_from");
            failInfo.translate_time_to = data.getStringExtra("delievey_time_to");
            LogUtils.log("选中时间是："+failInfo.translate_time_title);
            seletedTime.setText(failInfo.translate_time_title);
        }
    }

    /**
     * Inflates and binds the layout before anything touches the bound views. A non-null
     * savedInstanceState means the activity is being recreated, so failInfo comes back from the
     * Bundle instead of starting empty.
     */
    private void initData(Bundle savedInstanceState) {
        setContentView(R.layout.layout_deliver_fail);
        ButterKnife.bind(this);
        dataSource = new DeliverApi();
        deliverService = new DeliveryRepository();

        //如果是意外退出 那么
        if (savedInstanceState != null) {
            LogUtils.log("savedInstanceState!=null");
            failInfo = (ExceptionReport) savedInstanceState.get(TYPE_KEY);
        } else {
            failInfo = new ExceptionReport();
        }
    }

    private void readIntentExtras(Bundle savedInstanceState) {
        //如果有外部传值 才读取 重新赋值
        if (savedInstanceState == null) {
            // Default 0 matches neither TYPE_DELIVER_FAIL nor TYPE_DETAIN, so initTitle sets no
            // title or time row and requestSubmit sends nothing.
            failInfo.type = getIntent().getIntExtra(TYPE_KEY, 0);
            failInfo.packageId = getIntent().getStringExtra(PACKAGE_ID_KEY);
            failInfo.bugTime = getIntent().getStringExtra(BUY_TIME_KEY);
            failInfo.exchangeType = getIntent().getLongExtra(EXCHANGE_TYPE_KEY, 0);
            // The unchecked cast keeps whatever list the caller serialized, and its elements are
            // handed straight to the adapter.
            failInfo.reasonList = (List) getIntent().getSerializableExtra(ERROR_ITEM_LIST_KEY);
        }
    }

    /**
     * For any type other than the two constants, the title text, the prompt and the time row keep
     * their layout defaults, but the right button is still set up.
     */
    private void initTitle() {

        if (failInfo.type == TYPE_DELIVER_FAIL) {
            title.setTitleMessage("配送失败");
            reasonPrompt.setText("选择配送失败的原因");
            seletedLine.setVisibility(View.GONE);
        } else if (failInfo.type == TYPE_DETAIN) {
            title.setTitleMessage("滞留");
            reasonPrompt.setText("选择滞留的原因");
            seletedLine.setVisibility(View.VISIBLE);
        }


        title.setBtnRightText("确定");
        title.setBtnRightOnClickListener(this::onTitleRightClick);
    }

    void onTitleRightClick(CommonTitle commonTitle) {
        submit();
    }

    private void initRecyclerView() {
        recyclerViewForScrollView.setLayoutManager(new FullyLinearLayoutManager(this));
        reasonAdapter = new DeliverFailReasonAdapter();
        reasonAdapter.setReasons(failInfo.reasonList);
        recyclerViewForScrollView.setAdapter(reasonAdapter);
        reasonAdapter.setListener(this::setReasonCode);
    }

    /**
     * Called by the adapter when a reason is tapped. visible is a View visibility constant, so the
     * adapter decides whether the free-text row shows, and the tapped reason's code replaces any
     * earlier choice.
     */
    final void setReasonCode(int visible, String code) {
        failInfo.code = code;
        eidt_line.setVisibility(visible);
    }

    /**
     * The picker opens unless DeliveryTimeUtils.isAfterTwoDays reports bugTime as past the limit,
     * in which case an alert is shown instead. If bugTime cannot be parsed, the ParseException is
     * only printed and nothing opens.
     */
    @OnClick(R.id.layout_deliver_fail_seclect_time)
    public void selectTime(View view) {
        try {
            //如果超过两天 不能选择时间
            if (DeliveryTimeUtils.isAfterTwoDays(System.currentTimeMillis(), failInfo.bugTime)) {
                showAlert("该订单配送已超过48小时，不能进行滞留操作!");
            }else{
                TranslateTimeActivity.start(this, failInfo.position_id, failInfo.translate_time, 126,failInfo.bugTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.layout_deliver_fail_bottom_comfirm)
    public void comfirmOnClick(View view) {
        submit();
    }

    /**
     * Code "-100" blocks submission because no reason is chosen. Code "-1" is a free-text reason
     * and needs non-blank trimmed text. Any other code submits at once and passes whatever trimmed
     * text was typed, even if it is empty.
     */
    private void submit() {
        //没有选择原因
        if (TextUtils.equals(failInfo.code, "-100")) {
            showAlert("请选择原因");
            return;
        }

        String otherReason = eidt_reason.getText().toString().trim();
        //其他
        if (TextUtils.equals(failInfo.code, "-1")) {
            //有填写内容
            if (!TextUtils.isEmpty(otherReason)) {
                requestSubmit(failInfo.packageId, failInfo.code, failInfo.exchangeType + "", otherReason);
            } else {
                showAlert("请填写失败原因");
            }

        } else {
            //不用填内容
            requestSubmit(failInfo.packageId, failInfo.code, failInfo.exchangeType + "", otherReason);
        }
    }

    /**
     * Refusal submits immediately, while detain first needs both ends of a picked time window.
     * Each network call runs on the IO scheduler, and its result is delivered on the main thread
     * to a DeliverFailSubscriber holding this activity. exchange is the long exchangeType as text,
     * so 2 becomes "2".
     */
    private void requestSubmit(String packageId, String reason, String exchange, String other) {
        if (failInfo.type == TYPE_DELIVER_FAIL) {
            ToastUtils.show("拒收");
            //请求提交
            showProgress();
            // locationError is set by DeliverFailSubscriber when a submit failed for lack of location.
            deliverService.refuseOrder(packageId, reason, exchange, other,locationError)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new DeliverFailSubscriber(this));

        } else if (failInfo.type == TYPE_DETAIN) {
            // Both values come only from the picker result or from restored state, so detain
            // cannot submit until a time window has been picked.
            if (!TextUtils.isEmpty(failInfo.translate_time_from) && !TextUtils.isEmpty(failInfo.translate_time_to)) {
                ToastUtils.show("滞留");
                //请求提交
                showProgress();
                deliverService.detainOrder(packageId, reason, exchange, other, failInfo.translate_time_from,failInfo.translate_time_to,locationError)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new DeliverFailSubscriber(this));
            } else {
                showAlert("请填写配送时间");
            }
        }
    }


    /**
     * The dialog's positive button gets a DeliverFailDismissClickListener that holds both this
     * activity and the dialog.
     */
    final void showSuccessDialog() {
        ConfirmDialog dialog = new ConfirmDialog(DeliverFailActivity.this);
        dialog.setMessage("提交成功");
        dialog.setPositiveButton("确定", new DeliverFailDismissClickListener(DeliverFailActivity.this,dialog));
        dialog.show();
    }
}
