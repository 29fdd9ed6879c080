/*
 * Hosts the return-and-exchange page. The two static starters put either an order id with a
 * package type, or a message id, into the launch bundle. onCreate reads these back, finds or
 * creates the fragment, builds the presenter around it and shows it. onRestart reloads through
 * that presenter, so data is fetched again each time the stopped activity comes back.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import cn.altelio.deliver.activity.BaseActivity;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;

import cn.altelio.deliver.R;

public class ReturnChangeGoodsActivity extends BaseActivity{

    public static final String orderIdKey = "order_id_key";
    public static final String packageTypeKey = "package_type_key";
    public static final String msgIdKey = "msg_id_key";

    private ReturnChangeGoodsPresenterImpl presenter;


    public static void startWithOrder(final Context context, final String packageId, final Long packageType) {
        final Bundle bundle = new Bundle();
        // Joining with "" turns a null packageId into the text "null", so this extra is always a
        // non-null string.
        bundle.putString(orderIdKey, packageId + "");
        bundle.putLong(packageTypeKey, packageType);
        NavigationUtils.startActivity(context, ReturnChangeGoodsActivity.class, bundle);
    }

    /**
     * 通过消息id打开页面
     *
     * @param msgId   消息id
     */
    public static void startWithMsg(final Context context, final String msgId) {
        final Bundle bundle = new Bundle();
        // The order id and package type are not put here, so onCreate reads null and 0 for them.
        bundle.putString(msgIdKey, msgId + "");
        NavigationUtils.startActivity(context, ReturnChangeGoodsActivity.class, bundle);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_returnchange_goods_activity);
        ButterKnife.bind(this);

        ReturnChangeGoodsFragment fragment = (ReturnChangeGoodsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.layout_returnchange_goods_contentFrame);

        final String orderId = getIntent().getStringExtra(orderIdKey);
        // Defaults to 0 when the extra is absent, as it is for a page opened with startWithMsg.
        final long packageType = getIntent().getLongExtra(packageTypeKey, 0);
        // This is null for a page opened with startWithOrder, and the presenter then queries by
        // order id.
        final String msgId = getIntent().getStringExtra(msgIdKey);

        // Reuses a fragment that the manager already holds in the content frame, such as after the
        // activity is recreated, and creates one only when none is found.
        if (fragment == null) {
            fragment = ReturnChangeGoodsFragment.newInstance();
        }
        // Every onCreate builds a new presenter and passes it to the fragment with accept, so a
        // reused fragment also gets the fresh one.
        presenter = new ReturnChangeGoodsPresenterImpl(fragment, orderId, packageType, msgId);
        fragment.accept(presenter);

        LogUtils.log("fragment添加到activity");
        NavigationUtils.showFragment(getSupportFragmentManager(), fragment, R.id.layout_returnchange_goods_contentFrame);
    }


    /**
     * onRestart runs only after the activity was stopped, so returning from another screen fetches
     * the package again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (presenter != null) {
            presenter.loadData();
        }
    }
}
