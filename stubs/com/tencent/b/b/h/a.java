// Stand-in for the WeChat SDK's API.
package com.tencent.b.b.h;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;

public class a {

	public static final String WECHAT = "com.tencent.mm";
	public static final ComponentName PAY = new ComponentName(WECHAT, WECHAT + ".Pay");

	private final Context context;

	a(Context context) {
		this.context = context;
	}

	public boolean a() {
		try {
			return context.getPackageManager().getPackageInfo(WECHAT, 0) != null;
		} catch (Exception e) {
			return false;
		}
	}

	public boolean b() {
		return context.getPackageManager().resolveActivity(new Intent().setComponent(PAY), 0) != null;
	}

	public void a(String appId) {
		context.sendBroadcast(new Intent(WECHAT + ".REGISTER").setPackage(WECHAT).putExtra("appid", appId));
	}

	public void a(com.tencent.b.b.d.a req) throws IllegalAccessException {
		Intent intent = new Intent().setComponent(PAY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		for (Field field : req.getClass().getFields())
			intent.putExtra(field.getName(), (String) field.get(req));
		context.startActivity(intent);
	}

	public void a(Intent intent, b handler) {
		com.tencent.b.b.d.b resp = new com.tencent.b.b.d.b();
		resp.a = intent.getIntExtra("errCode", -1);
		handler.a(resp);
	}
}
