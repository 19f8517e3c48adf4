package io.dcloud.feature.payment.weixin;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

/**
 * Stand-in for the uni-app runtime's WeChat pay callback activity (billing is not rebuilt here):
 * like the sign-in one, it takes the callback intent, logs it and finishes.
 */
public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
