/*
 * Starts a payment through the kuaiqian fused-pay SDK from JavaScript on the UI thread. reqPay
 * puts the platform type and the payment object, serialized as JSON text, into one request and
 * hands it to a pay API built from the instance context.
 */
package com.jalvovo.qualeren.unimodule;

import com.alibaba.fastjson.JSONObject;
import com.kuaiqian.fusedpay.entity.FusedPayRequest;
import com.kuaiqian.fusedpay.sdk.FusedPayApiFactory;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

public class KqianPay extends UniModule {

    private static final String TAG = KqianPay.class.getName();

    @UniJSMethod(uiThread = true)
    public void reqPay(String type, JSONObject payInfo) {

        FusedPayRequest request = new FusedPayRequest();
        request.setPlatform(type);
        request.setMpayInfo(payInfo.toJSONString());
        request.setCallbackSchemeId("com.jalvovo.qualeren.wxapi.WXEntryActivity");
        // 获取APIProvider并支付
        FusedPayApiFactory.createPayApi(this.mUniSDKInstance.getContext()).pay(request);
    }
}
