/*
 * Receives JPush broadcasts and branches on the action. Intents without extras are ignored.
 * Registration ids, notification receipt, rich push callbacks and connection changes are only
 * logged. Custom messages are forwarded to JpushService's receiver through sendMessageBroadcast. A
 * tapped notification opens MainActivity or SplashScreenActivity. Building the log line for a
 * tapped notification also parses the JSON extra and saves its link_path through SessionUtils, so
 * the path is stored before the activity starts.
 */
package cn.altelio.deliver.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.altelio.deliver.activity.MainActivity;
import cn.altelio.deliver.activity.SplashScreenActivity;
import cn.altelio.deliver.application.BaseApplication;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String LOG_TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
        if(bundle != null){
            // extrasToString runs before the action branch; for a tapped notification it also
            // saves link_path.
            Log.d(LOG_TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(intent));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.d(LOG_TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                // The raw message is logged first; it becomes a notification only if
                // JpushService.isEnabled is true.
                sendMessageBroadcast(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的通知");
                int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.d(LOG_TAG, "[MyReceiver] 用户点击打开了通知");
                Log.i(LOG_TAG, "[MyReceiver] 用户点击打开了通知");

                //打开自定义的Activity

                Intent i = null;

                // An open screen with a courier logged in goes straight to MainActivity. A cold
                // start (the process runs only to take this broadcast), or no courier, goes
                // through the splash screen.
                if (BaseApplication.getTopActivity() != null
                        && !TextUtils.isEmpty(SessionUtils.getToken())) {
                    Log.i(LOG_TAG, "app 非首次开启");

                    i = new Intent(context, MainActivity.class);
                } else {
                    Log.i(LOG_TAG, "app 首次开启");
                    i = new Intent(context, SplashScreenActivity.class);
                }

                if (i != null) {
                    // All JPush extras are copied over, so the opened activity can read the same
                    // bundle.
                    i.putExtras(bundle);
                    // NEW_TASK is needed because a receiver context has no task of its own;
                    // CLEAR_TOP brings an existing instance of the target to the front and closes
                    // the screens above it.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Log.i(LOG_TAG, "打开app");
                    context.startActivity(i);
                }



            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(LOG_TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(LOG_TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d(LOG_TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
        }

	}

	// 打印所有的 intent extra 数据
	private static String extrasToString(Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }
             else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}

            if(JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())){
                // Only for tapped notifications: the custom JSON extra is parsed into a Map, and
                // link_path is saved. For an extra {"link_path":"/a"} the value "/a" is stored;
                // without that key, null is stored.
                if (key.equals("cn.jpush.android.EXTRA")) {
                    String extrStr = bundle.getString(key);
                    Type type = new MapTypeToken().getType();
                    Gson gson = new Gson();
                    Map map=gson.fromJson(extrStr, type);
                    LogUtils.log("极光推送map："+map.toString());
                    String link_path=(String) map.get("link_path");
                    LogUtils.log("link_path:"+link_path);
                    SessionUtils.saveLinkPath(link_path);
                }
            }


        }
		return sb.toString();
	}

    private void sendMessageBroadcast(Context context, Bundle bundle)
    {
        // Checked first, so while the flag is false custom messages are dropped.
        if (!JpushService.isEnabled) //通知栏服务未启用，直接返回
        {
            return;
        }

        String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);


        Intent intent = new Intent(JpushService.MESSAGE_RECEIVED_ACTION);
        // Limiting the broadcast to this package keeps it within the app, matching the unexported
        // receiver on newer Android versions.
        intent.setPackage(context.getPackageName());
        intent.putExtra("key_message", msg);

        // key_extras is added only when extras parse as a non-empty JSON object: "{}" is skipped,
        // and text that is not JSON is logged and skipped, but the broadcast is still sent with
        // just the message.
        if(!TextUtils.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                if (null != extraJson && extraJson.length() > 0) {
                    intent.putExtra("key_extras", extras);
                }

            } catch (JSONException e) {

                LogUtils.log(e.getMessage());
            }
        }
        context.sendBroadcast(intent);

    }

}
