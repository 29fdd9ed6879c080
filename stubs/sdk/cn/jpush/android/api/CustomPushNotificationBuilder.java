// Stand-in for the JPush push SDK's custom notification layout builder (cn.jpush.android.api),
// which is not served; see JPushInterface.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {

    public int layoutIconDrawable;
    public String developerArg0;

    final Context context;
    final int layout;
    final int iconViewId;
    final int titleViewId;
    final int textViewId;

    public CustomPushNotificationBuilder(Context context, int layout, int iconViewId, int titleViewId, int textViewId) {
        this.context = context;
        this.layout = layout;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
