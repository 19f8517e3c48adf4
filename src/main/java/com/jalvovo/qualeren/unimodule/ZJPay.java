/*
 * Routes a JavaScript payment request to the CPCN SDK. reqPay reads payType, authCode and appId
 * from the given object, sends type 1 to the WeChat path and any other type to the Alipay path.
 * Only the Alipay call passes this module as the callback, and onResult just logs the result.
 */
package com.jalvovo.qualeren.unimodule;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.cpcn.cpcn_pay_sdk.PayResult;
import com.cpcn.cpcn_pay_sdk.ZhifubaoCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

public class ZJPay extends UniModule implements ZhifubaoCallback {
    private static final String TAG = ZJPay.class.getName();

    @UniJSMethod(uiThread = true)
    public void reqPay(JSONObject payInfo) {
        // getIntValue yields 0 when payType is absent, so a request with no type goes to Alipay.
        int payType = payInfo.getIntValue("payType");
        String payData = payInfo.getString("authCode");
        String appId = payInfo.getString("appId");
        if (payType == 1) {
            wechatPay(appId, payData);
        } else {
            alipayPay(payData);
        }

    }

    // 支付宝支付到中金版本SDK
    private void alipayPay(String payData) {
        CPCNPay.zhifubaoPay((Activity) mWXSDKInstance.getContext(), payData, this);

    }

    // 微信支付到中金SDK
    private void wechatPay(String appid, String payData) {
        Log.d("中金支付：appId:", String.valueOf(appid));
        Log.d("中金支付：authCode:", String.valueOf(payData));

        CPCNPay.weixinPay(mWXSDKInstance.getContext(), appid, payData);
    }

    @Override
    public void onResult(PayResult result) {
        Log.d("支付成功：", JSONObject.toJSONString(result));
    }
}
