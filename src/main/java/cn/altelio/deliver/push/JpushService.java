/*
 * Sets up the app side of JPush custom messages. init registers a MessageReceiver for
 * MESSAGE_RECEIVED_ACTION and installs two custom notification layouts under builder ids 2 and 3.
 * When MyReceiver forwards a custom message as that action, which it does only while isEnabled is
 * true, MessageReceiver turns the text into a system notification. init must run before such
 * broadcasts arrive, because the receiver reads the service's context and stores the
 * NotificationManager and PendingIntent in its fields.
 */
package cn.altelio.deliver.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.altelio.deliver.utils.LogUtils;

import cn.altelio.deliver.R;

public class JpushService {

    public static final String MESSAGE_RECEIVED_ACTION = "cn.altelio.uboss.MESSAGE_RECEIVED_ACTION";
    /**
     * Read by MyReceiver.sendMessageBroadcast: while false, custom messages are not forwarded and
     * no notification is built here.
     */
    public static boolean isEnabled = false;
    Context context;
    public MessageReceiver receiver;
    private Notification notification;
    NotificationManager notificationManager;
    PendingIntent pendingIntent;
    public JpushService(Context context) {

        this.context = context;
    }

    /**
     * 初始化
     */
    public void init()
    {

        LogUtils.log("极光推送主界面样式初始化");

        receiver = new MessageReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Priority only affects the order of ordered broadcasts; sendMessageBroadcast sends a
        // normal one.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);

        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it; older versions take no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        setNotificationLayoutTwo();
        setNotificationLayoutThree();
    }

    /**
     * 设置通知栏样式
     */
    private void setNotificationLayoutTwo() {
        // The layout's icon, title and text views are bound by id, so both custom layouts must
        // contain R.id.icon, R.id.title and R.id.text.
        CustomPushNotificationBuilder builder2 = new CustomPushNotificationBuilder(context, R.layout.jpush_customer_notitfication_layout2,
                R.id.icon, R.id.title, R.id.text);
        builder2.layoutIconDrawable = R.drawable.u_app_logo;

        builder2.developerArg0 = "developerArg2";

        // JPush uses this builder for notifications that name builder id 2; the layout-three
        // method does the same for id 3 with its own layout.
        JPushInterface.setPushNotificationBuilder(2, builder2);
        LogUtils.log("设置通知栏样式 - 定义通知栏Layout");
    }
    private void setNotificationLayoutThree() {
        CustomPushNotificationBuilder builder3 = new CustomPushNotificationBuilder(context, R.layout.jpush_customer_notitfication_layout3,
                R.id.icon, R.id.title, R.id.text);
        builder3.layoutIconDrawable = R.drawable.u_app_logo;

        builder3.developerArg0 = "developerArg2";

        JPushInterface.setPushNotificationBuilder(3, builder3);
        LogUtils.log("设置通知栏样式 - 定义通知栏Layout");
    }

    /**
     * 自定义广播的接收器
     */
    public static class MessageReceiver extends BroadcastReceiver {

        final JpushService service;

        public MessageReceiver(JpushService jpushService)
        {
            super();
            service = jpushService;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {

            LogUtils.log("极光推送的参数值信息:" );
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction()))
            {
                String message = intent.getStringExtra("key_message");
                String extras = intent.getStringExtra("key_extras");
                LogUtils.log("key_message:"+message);
                LogUtils.log("key_extras:"+extras);

                // The manager and pending intent are written into the outer service's fields on
                // each message and replace earlier values.
                service.notificationManager = (NotificationManager) service.context.getSystemService(Context.NOTIFICATION_SERVICE);

                Intent touchIntent = new Intent();

                service.pendingIntent = PendingIntent.getActivity(service.context, 0, touchIntent, 0);
                Notification.Builder builder = new Notification.Builder(service.context);
                // From Android 8 a notification is shown only on a channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel with an existing id keeps the existing one, so running
                    // this for every message is harmless.
                    service.notificationManager.createNotificationChannel(new NotificationChannel("message", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
                    builder.setChannelId("message");
                }
                builder.setSmallIcon(R.drawable.u_app_logo);
                builder.setContentTitle("示例快运");
                builder.setContentText(message);
                builder.setContentIntent(service.pendingIntent);
                builder.setTicker(message);
                builder.setWhen(System.currentTimeMillis());
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                // Every message is posted under id 1, so a new message replaces the one already in
                // the notification shade.
                Notification notify = builder.getNotification();

                service.notificationManager.notify(1, notify);

            }
        }


    }

}
