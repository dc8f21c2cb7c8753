/*
 * On any broadcast it receives, registers WxPayOrder's app id with a WeChat API created for the
 * given context.
 */
package com.bmob.app.sport.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;



public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		WXAPIFactory.createWXAPI(context, null).registerApp(WxPayOrder.getAppId());
	}
}
