package com.bytedance.hume.readapk;

import android.content.Context;

/**
 * Stand-in for HumeSDK (ad attribution, not rebuilt here). Its channel is written into a package
 * by the ad platform; no package built here carries one, so there is none to read.
 */
public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }

    public static String getVersion() {
        return "stand-in";
    }
}
