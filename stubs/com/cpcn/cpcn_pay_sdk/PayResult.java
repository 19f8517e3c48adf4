package com.cpcn.cpcn_pay_sdk;

/**
 * Stand-in for the CPCN pay SDK's result (billing, not rebuilt here).
 */
public class PayResult {
    private final String status;

    public PayResult(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
