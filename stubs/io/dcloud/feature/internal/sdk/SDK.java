package io.dcloud.feature.internal.sdk;

import android.content.Context;

/**
 * Stand-in for the uni-app runtime's SDK facade (the host program, not rebuilt here). The runtime's
 * privacy dialog stores the user's answer in the app's SharedPreferences; nothing is agreed by
 * default.
 */
public class SDK {
    public static final String PRIVACY_PREFERENCES = "dcloud_privacy";
    public static final String PRIVACY_AGREED = "agreed";

    public static boolean isAgreePrivacy(Context context) {
        return context.getSharedPreferences(PRIVACY_PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(PRIVACY_AGREED, false);
    }
}
