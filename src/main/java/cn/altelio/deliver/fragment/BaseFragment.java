/*
 * Shared base for the app's support-library fragments. Each instance registers on the default
 * EventBus from onCreate until onDestroy. It inflates the layout named by getLayoutId, binds views
 * with ButterKnife, builds a loading dialog and a confirm dialog, then hands off to the subclass's
 * initView. Analytics page starts and ends go through trackPage, and only while the fragment is
 * both resumed and user-visible, whichever of the two changes. RefreshEvent posts are forwarded to
 * handleEvent.
 */
package cn.altelio.deliver.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.altelio.deliver.model.event.RefreshEvent;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.ToastUtils;
import cn.altelio.deliver.view.ConfirmDialog;
import cn.altelio.deliver.view.LoadingDialog;

import com.tendcloud.tenddata.TCAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected ConfirmDialog messageDialog;
    protected EventBus eventBus;
    private LoadingDialog progressDialog;

    public BaseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        // The check keeps the same instance from being registered twice.
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The visibility hint can change before resume, so a page start is counted here only when
        // the fragment is already the visible one.
        if (getUserVisibleHint()) {
            trackPage(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPage(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume, visibility changes are ignored and onResume reports the start instead.
        if (isResumed()) {
            trackPage(isVisibleToUser, true);
        }
    }

    /**
     * Starts or ends the analytics page named by getPageName, and a null name turns tracking off.
     * isVisibilityChanged is not read here.
     */
    public void trackPage(boolean isAppear, boolean isVisibilityChanged) {
        if (isAppear) {
            if (getPageName() != null) {
                LogUtils.log("fragment_item开始:" + getPageName());
                TCAgent.onPageStart(getActivity(), getPageName());
            }
        } else {
            if (getPageName() != null) {
                LogUtils.log("fragment_item结束:" + getPageName());
                TCAgent.onPageEnd(getActivity(), getPageName());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBus.isRegistered(this))
            eventBus.unregister(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the container attaches the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding happens before initView so that subclasses see their @Bind fields filled.
        ButterKnife.bind(this, view);

        // Both dialogs are rebuilt for each new view, so showDialog, hideDialog, showProgress and
        // hideProgress need this step to have run first.
        progressDialog = new LoadingDialog(getContext());
        messageDialog = new ConfirmDialog(getContext());

        // The default positive button only dismisses the dialog through onConfirmClick.
        messageDialog.setPositiveButton("确定", this::onConfirmClick);

        initView(savedInstanceState);
    }

    void onConfirmClick(View v) {
        messageDialog.dismissDialog();
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        handleEvent(event);
    }

    protected void showDialog(String message) {
        // An IllegalStateException while showing the dialog is logged and reported with a toast
        // instead of being thrown on.
        try {
            messageDialog.setMessage(message);
            messageDialog.showDialog();
        } catch (IllegalStateException e) {
            LogUtils.log(e.toString());
            ToastUtils.show("BaseFragment的Dialog显示异常");
        }
    }

    protected void hideDialog() {
        messageDialog.dismissDialog();
    }

    protected void showProgress() {
        // Avoids a second show when progress calls overlap.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    protected void hideProgress() {
        progressDialog.dismiss();
    }

    /**
     * Called once for each created view, after binding and dialog setup.
     */
    protected abstract void initView(@Nullable final Bundle savedInstanceState);

    protected abstract void handleEvent(RefreshEvent event);

    protected abstract int getLayoutId();

    /**
     * Returning null turns page tracking off for the subclass.
     */
    protected abstract String getPageName();

}
