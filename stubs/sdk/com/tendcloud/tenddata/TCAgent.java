// Stand-in for the TalkingData analytics SDK's TCAgent (com.tendcloud.tenddata), which is not
// served. No analytics service stands behind it, so events and pages are not recorded; it only
// keeps the application context of the first context it is given in ab.mContext.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    public static void init(Context context) {
        keepContext(context);
    }

    public static void onEvent(Context context, String eventId, String label) {
        keepContext(context);
    }

    public static void onPageStart(Context context, String pageName) {
        keepContext(context);
    }

    public static void onPageEnd(Context context, String pageName) {
        keepContext(context);
    }

    private static synchronized void keepContext(Context context) {
        if (ab.mContext == null && context != null) {
            ab.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
