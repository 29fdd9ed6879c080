/*
 * Developer test screen whose buttons exercise single features: screen navigation, text-to-speech,
 * a sign-info request, an RxJava join, a shared-Runnable threading run, location updates and a
 * runtime permission request. Speech relies on the TextToSpeech engine created in onCreate and
 * shut down in onDestroy. Permission results are routed through PermissionUtils to the
 * FcPermissionsCallbacks methods.
 */
package cn.altelio.deliver.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.altelio.deliver.a.request.DeliverService;
import cn.altelio.deliver.activity.returnchangegoods.ReturnChangeGoodsActivity;
import cn.altelio.deliver.location.LocationHelper;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.utils.ToastUtils2;
import cn.altelio.deliver.utils.permission.FcPermissionsCallbacks;
import cn.altelio.deliver.utils.permission.PermissionUtils;

import cn.altelio.deliver.R;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BugActivity extends BaseActivity implements FcPermissionsCallbacks {

    int ttsStatus;
    TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bug);

        // Binding must come after setContentView so that the button ids resolve in the inflated
        // layout.
        ButterKnife.bind(this);
        // The engine initialises asynchronously and reports to TtsInitListener, which is given
        // this activity.
        tts = new TextToSpeech(this, new TtsInitListener(this));

        // setOnUtteranceProgressListener exists only from API level 15, so older devices fall back
        // to the completed-listener callback.
        if (Build.VERSION.SDK_INT >= 15) {
            tts.setOnUtteranceProgressListener(new TtsProgressListener(this));
        } else {
            tts.setOnUtteranceCompletedListener(new TtsCompletedListener(this));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the speech engine; tts must not be used after this.
        tts.shutdown();

    }

    @OnClick(R.id.test_to_returnchange_good_activity)
    public void toReturnChangeActivity(View v) {
        NavigationUtils.startActivity(BugActivity.this, ReturnChangeGoodsActivity.class);
    }

    @OnClick(R.id.bug_baidu_test)
    public void baiduTest(View v) {
    }

    @OnClick(R.id.bug_scaner_test)
    public void scannerTest(View v) {
        NavigationUtils.startActivity(BugActivity.this, ScanerActivity.class);

    }

    @OnClick(R.id.bug_speech_test)
    public void speeechTest(View v) {

        // ttsStatus starts at 0, which matches neither LANG_MISSING_DATA (-1) nor
        // LANG_NOT_SUPPORTED (-2), so speech is attempted unless one of those two values has been
        // stored.
        if (ttsStatus == TextToSpeech.LANG_MISSING_DATA || ttsStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(getApplicationContext(), "Language not available for your country!", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, String> myHashRender = new HashMap();
            // Volume is given as a string in the 0 to 1 range; the utterance id is what the
            // progress listeners receive when this utterance starts or finishes.
            myHashRender.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.7");
            myHashRender.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");
            // QUEUE_FLUSH drops any utterance still queued, so repeated taps restart the phrase
            // instead of stacking up.
            tts.speak("测试语音，船奇物流", TextToSpeech.QUEUE_FLUSH, myHashRender);
        }
    }

    @OnClick(R.id.bug_track_start_test)
    public void trackStarttest(View v) {
    }

    @OnClick(R.id.bug_track_stop_test)
    public void trackStoptest(View v) {
    }

    @OnClick(R.id.bug_post_test)
    public void postTest(View v) {
        HashMap<String, String > reqData=new HashMap<String, String>(  );
        reqData.put("reqTime","2016-08-29 16:50:00");
        reqData.put("sign","ssssdfdf");
        reqData.put("reqData","{'username':'demo_user','password':'PASSWORD_PLACEHOLDER','appId':'1'}");
        // The request runs on the IO scheduler, and its result is delivered on the main thread to
        // RequestResultSubscriber.
        new DeliverService().getSignInfo()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RequestResultSubscriber(this));
    }

    private rx.Observable<String> createRightObservable() {

        // subscribeOn(newThread) makes RightSequenceEmitter run on a fresh thread for each
        // subscription.
        return rx.Observable
                .create(new RightSequenceEmitter(BugActivity.this))
                .subscribeOn(rx.schedulers.Schedulers.newThread());
    }

    private rx.Observable<String> createJoinChain() {
        // join pairs "Left-" with each item from the other source emitted while both items'
        // duration windows are open, and combines each pair through the last function passed.
        return rx.Observable.just("Left-")
                .join(
                        createRightObservable(),
                        BugCallFunction.getInstance(),
                        BugDecodeFunc.getInstance(),
                        BugFuncBiCallback.getInstance()
                );
    }

    static rx.Observable timerOneSecond(String left) {
        // Emits a single value after 1000 ms; the argument is ignored, so every item gets the same
        // one-second duration.
        return rx.Observable.timer(1000L, TimeUnit.MILLISECONDS);
    }

    static rx.Observable timerThreeSeconds(String right) {
        // Same as timerOneSecond but with 3000 ms; the argument is likewise ignored.
        return rx.Observable.timer(3000L, TimeUnit.MILLISECONDS);
    }

    static String concat(String left, String right) {
        // For example, "Left-" and "R1" give "Left-R1".
        return left + right;
    }


    @OnClick(R.id.bug_rxjava_join_test)
    public void rxjavajoin(View v) {
        // No observeOn is applied, so StringSubscriber is called on whichever background thread
        // produces the joined value.
        createJoinChain().subscribe(new StringSubscriber(BugActivity.this));
    }

    @OnClick(R.id.thread_lock_test)
    public void thread_lock_test(View v){
        // All four threads run the same TicketSeller instance, so any state it holds is shared and
        // reached concurrently.
        TicketSeller ticketSeller=new TicketSeller(BugActivity.this);
        Thread thread1=new Thread(ticketSeller);
        Thread thread2=new Thread(ticketSeller);
        Thread thread3=new Thread(ticketSeller);
        Thread thread4=new Thread(ticketSeller);
        thread1.start();
        thread2.start();
        thread3.start();
        thread4.start();
    }

    @OnClick(R.id.gaode_location_test)
    public void gaodeLocationtest(View v) {
        // Location work runs on the IO scheduler, and results are handed to LocationSubscriber on
        // the main thread.
        LocationHelper.observeLocation(false)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LocationSubscriber(BugActivity.this));
    }

    @OnClick(R.id.permission_test)
    public void permission_test(View v){
        requestLocationPermission();
    }

    private void requestLocationPermission(){
        // The request code 9527 comes back as requestCode in the permission callbacks; the five
        // permissions are requested together with the given prompt.
        PermissionUtils.requestPermissions(this, "要求获取定位的权限，是否前往请求",
                9527, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE});
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.log("onPermissionsGranted()");
        LogUtils.log("requestCode:" + requestCode);
        ToastUtils2.show("已获得定位权限，开始做自己的事情吧");

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.log("onPermissionsDenied()");
        LogUtils.log("requestCode:" + requestCode);
        ToastUtils2.show("已被拒绝获取权限");
        // A denial also passes the denied list to PermissionUtils.showRationale, together with the
        // settings and cancel labels.
        PermissionUtils.showRationale(this, "我们需要您提供相关权限以使我们能够更好地为您服务",
                R.string.settings, R.string.cancel, null, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.log("onRequestPermissionsResult()");
        for(int i = 0; i < grantResults.length; i++){
            LogUtils.log("grantResults:" + grantResults[i]);
        }
        // The raw result is handed to PermissionUtils, with this activity as the
        // FcPermissionsCallbacks target.
        PermissionUtils.handlePermissionResult(requestCode, permissions, grantResults, this);
    }
}
