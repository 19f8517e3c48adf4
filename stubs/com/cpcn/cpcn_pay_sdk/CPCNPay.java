package com.cpcn.cpcn_pay_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the CPCN pay SDK (billing, not rebuilt here). It never pays: the Alipay path
 * answers unpaid through the callback, the WeChat path by starting the app's WeChat pay callback
 * activity with an unpaid status.
 */
public class CPCNPay {
    public static final String STATUS_UNPAID = "unpaid";
    public static final String EXTRA_PAY_STATUS = "payStatus";

    public static void zhifubaoPay(Activity activity, String data, ZhifubaoCallback callback) {
        callback.onResult(new PayResult(STATUS_UNPAID));
    }

    public static void weixinPay(Context context, String appId, String data) {
        Intent intent = new Intent()
                .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtra(EXTRA_PAY_STATUS, STATUS_UNPAID);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
