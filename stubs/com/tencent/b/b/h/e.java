// Stand-in for the WeChat SDK's factory.
package com.tencent.b.b.h;

import android.content.Context;

public class e {

	public static a a(Context context, String appId) {
		return new a(context);
	}

	public static a a(Context context, String appId, boolean check) {
		return a(context, appId);
	}
}
