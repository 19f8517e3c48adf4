package com.kuaiqian.fusedpay.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kuaiqian.fusedpay.entity.FusedPayRequest;

/**
 * Stand-in for the Kuaiqian fused-pay SDK (billing, not rebuilt here). It never pays: pay()
 * answers unpaid the way the SDK returns to the app, by starting the activity named by the
 * request's callback scheme id with the platform and the status.
 */
public class FusedPayApiFactory {
    public static final String EXTRA_PLATFORM = "platform";
    public static final String EXTRA_PAY_STATUS = "payStatus";
    public static final String STATUS_UNPAID = "unpaid";

    public static FusedPayApi createPayApi(Context context) {
        return new FusedPayApi(context);
    }

    public static class FusedPayApi {
        private final Context mContext;

        FusedPayApi(Context context) {
            mContext = context;
        }

        public void pay(FusedPayRequest request) {
            Intent intent = new Intent()
                    .setClassName(mContext, request.getCallbackSchemeId())
                    .putExtra(EXTRA_PLATFORM, request.getPlatform())
                    .putExtra(EXTRA_PAY_STATUS, STATUS_UNPAID);
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }
}
