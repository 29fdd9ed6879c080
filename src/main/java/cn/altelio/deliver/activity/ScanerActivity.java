package cn.altelio.deliver.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.R;
import cn.altelio.deliver.a.request.DeliverApi;
import cn.altelio.deliver.model2.SkuDetail;
import cn.altelio.deliver.model2.WaitDeliveryResult;
import cn.altelio.deliver.utils.AppUtils;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.ToastUtils2;
import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.ScanGoodsListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qrcode.QRCodeView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 扫码添加包裹
 * <p>
 * A scanned code, or one typed in the manual row, is looked up with getWaybillByMailNo (as a
 * phone number when it looks like one). A found package's goods are listed in a
 * ScanGoodsListDialog; its OK confirms the allocation, and the result is told with a sound and a
 * message. Scanning pauses while a lookup runs or the list is open, and starts again when the
 * list closes or shortly after a message.
 */
public class ScanerActivity extends BaseActivity implements QRCodeView.Delegate {

    private static final int REQUEST_CAMERA = 1;
    /** Pause before scanning again after a message, so the same code is not read at once. */
    private static final long RESUME_DELAY_MS = 1500;
    static final int SOUND_SUCCESS = 1;
    static final int SOUND_FAIL = 2;

    @Bind(R.id.layout_scaner_title)
    CommonTitle title;
    @Bind(R.id.layout_scaner_content)
    QRCodeView mQRCodeView;
    @Bind(R.id.layout_scaner_edit)
    EditText inputEdit;
    /** The manual input row. */
    @Bind(R.id.layout_scaner_edit_input_line)
    View edit_input_line;

    SoundPool soundPool;
    /** Sample ids by sound: SOUND_SUCCESS and SOUND_FAIL. */
    Map<Integer, Integer> soundMap = new HashMap<>();
    /** Goods of the package found last, shown in the list dialog. */
    ArrayList<SkuDetail> scanResults = new ArrayList<>();

    private DeliverApi api;
    private ScanGoodsListDialog goodsDialog;
    private Subscription lookup;
    /** Mail number of the package whose goods are listed. */
    private String currentMailNo;
    private String lastCode;
    private final Runnable resumeTask = ScanRunnable.create(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_scaner);
        ButterKnife.bind(this);
        api = new DeliverApi();
        title.setTitleMessage("扫码添加");
        title.setBtnRightText("手动输入");
        title.setBtnRightOnClickListener(ScanTitleListener.create(this));
        mQRCodeView.setDelegate(this);
        initSounds();
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    private void initSounds() {
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(ScanSoundLoadListener.getInstance());
        soundMap.put(SOUND_SUCCESS, soundPool.load(this, R.raw.success, 1));
        soundMap.put(SOUND_FAIL, soundPool.load(this, R.raw.fail, 1));
    }

    static void onSoundLoadComplete(SoundPool soundPool, int sampleId, int status) {
        LogUtils.log("提示音加载完成 sampleId=" + sampleId + " status=" + status);
    }

    @Override
    protected void onStart() {
        super.onStart();
        resumeScanning();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (hasCameraPermission()) {
                resumeScanning();
            } else {
                showManualInput(true);
                ToastUtils2.show("没有相机权限，请手动输入");
            }
        }
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.removeCallbacks(resumeTask);
        if (lookup != null) {
            lookup.unsubscribe();
        }
        if (goodsDialog != null && goodsDialog.isShowing()) {
            goodsDialog.dismiss();
        }
        soundPool.release();
        super.onDestroy();
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the camera, shows the scan box and waits for the next code. Does nothing while the
     * goods list is open (closing it resumes) or without the camera permission.
     */
    void resumeScanning() {
        if (!hasCameraPermission() || (goodsDialog != null && goodsDialog.isShowing())) {
            return;
        }
        mQRCodeView.c();
        mQRCodeView.a();
        mQRCodeView.e();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.log("扫码结果：" + result);
        queryWaybill(result == null ? "" : result.trim());
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils2.show("打开相机出错，请手动输入");
        showManualInput(true);
    }

    /** The title's right button shows or hides the manual input row. */
    void handleTitleSelected(CommonTitle commonTitle) {
        showManualInput(edit_input_line.getVisibility() != View.VISIBLE);
    }

    private void showManualInput(boolean show) {
        edit_input_line.setVisibility(show ? View.VISIBLE : View.GONE);
        title.setBtnRightText(show ? "收起输入" : "手动输入");
        if (show) {
            inputEdit.requestFocus();
        } else {
            hideKeyboard();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
    }

    /** Confirm button of the manual input row. */
    public void inputComfirmClick(View view) {
        String code = inputEdit.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtils2.show("请输入运单号或手机号");
            return;
        }
        hideKeyboard();
        queryWaybill(code);
    }

    /**
     * Looks the code up, as a phone number when it is one. A code that comes while a lookup is
     * still running is dropped; the running lookup's answer starts scanning again.
     */
    private void queryWaybill(String code) {
        if (code.isEmpty() || (lookup != null && !lookup.isUnsubscribed())) {
            return;
        }
        lastCode = code;
        showProgress();
        lookup = api.getWaybillByMailNo(code, AppUtils.isPhoneNumber(code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScanResultObserver(this));
    }

    /**
     * A package was found: lists its goods. OK in the list confirms it (submitScanResults);
     * closing the list starts scanning again.
     */
    void onPackageAdded(WaitDeliveryResult result) {
        scanResults.clear();
        if (result != null && result.packageDetails != null) {
            scanResults.addAll(result.packageDetails);
        }
        currentMailNo = result != null && result.waitDeliveryOrders != null && result.waitDeliveryOrders.mailNo != null
                ? result.waitDeliveryOrders.mailNo : lastCode;
        if (goodsDialog != null && goodsDialog.isShowing()) {
            goodsDialog.dismiss();
        }
        goodsDialog = new ScanGoodsListDialog(this, scanResults);
        goodsDialog.setCallback(new ScanGoodsDialogCallback(this, goodsDialog));
        goodsDialog.setOnDismissListener(new ScanDismissListener(this));
        goodsDialog.show();
    }

    /** Confirms the allocation of the listed package; AddGoodsObserver tells the result. */
    void submitScanResults(ArrayList<SkuDetail> goods) {
        LogUtils.log("确认添加包裹 " + currentMailNo + "，商品数：" + goods.size());
        showProgress();
        api.confirmAllocPackage(currentMailNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddGoodsObserver(this));
    }

    /** Clears the manual input after a package was added, ready for the next code. */
    void resetInput() {
        inputEdit.setText("");
        inputEdit.requestFocus();
    }

    /**
     * Tells the user how a lookup or an add ended; this ends the wait, so the progress closes and
     * scanning starts again shortly (unless the goods list is open).
     */
    void showMessage(String message) {
        hideProgress();
        ToastUtils2.show(message);
        mQRCodeView.removeCallbacks(resumeTask);
        mQRCodeView.postDelayed(resumeTask, RESUME_DELAY_MS);
    }

    /** Same as showMessage. */
    void showTip(String message) {
        showMessage(message);
    }
}
