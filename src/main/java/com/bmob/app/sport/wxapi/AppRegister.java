package com.bmob.app.sport.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.b.b.h.e;



public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Runs again on every broadcast delivered here, always with the id from
		// WxPayOrder.getAppId().
		e.a(context, null).a(WxPayOrder.getAppId());
	}
}
