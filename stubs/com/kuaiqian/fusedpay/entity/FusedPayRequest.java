/*
 * Holds request fields; FusedPayApi.pay reads only platform and callback scheme id.
 */
package com.kuaiqian.fusedpay.entity;

/**
 * Stand-in for the Kuaiqian fused-pay SDK's request (billing, not rebuilt here).
 */
public class FusedPayRequest {
    private String platform;
    private String mpayInfo;
    private String callbackSchemeId;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setMpayInfo(String mpayInfo) {
        this.mpayInfo = mpayInfo;
    }

    public String getCallbackSchemeId() {
        return callbackSchemeId;
    }

    public void setCallbackSchemeId(String callbackSchemeId) {
        this.callbackSchemeId = callbackSchemeId;
    }
}
