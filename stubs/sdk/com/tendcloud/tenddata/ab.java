// Stand-in for a holder class of the TalkingData analytics SDK (com.tendcloud.tenddata), which is
// not served. The app reads mContext; TCAgent fills it.
package com.tendcloud.tenddata;

import android.content.Context;

public class ab {
    /** The application context of the first context TCAgent is given; null until then. */
    public static Context mContext;
}
