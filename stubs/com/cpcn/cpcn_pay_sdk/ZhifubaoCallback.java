package com.cpcn.cpcn_pay_sdk;

/**
 * Stand-in for the CPCN pay SDK's Alipay callback (billing, not rebuilt here).
 */
public interface ZhifubaoCallback {
    void onResult(PayResult result);
}
