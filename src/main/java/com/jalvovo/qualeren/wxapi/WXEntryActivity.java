/*
 * WeChat callback activity with all handling inherited; KqianPay names it as its callback scheme.
 */
package com.jalvovo.qualeren.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
