package com.bmob.app.sport.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;

import com.tencent.b.b.h.a;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	final Application app = RuntimeEnvironment.getApplication();

	ShadowActivity pay(String data) {
		Bundle bmob = new Bundle();
		bmob.putString("data", data);
		Intent intent = new Intent();
		if (data != null)
			intent.putExtra("bmob", bmob);
		return shadowOf(Robolectric.buildActivity(BmobActivity.class, intent).create().get());
	}

	ShadowActivity payWithWeChat() {
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(a.PAY);
		return pay("{appid:x,partnerid:p,prepayid:y,noncestr:n,timestamp:1,package:k,sign:s,out_trade_no:o}");
	}

	@Test
	public void payAndResult() {
		assertTrue(app instanceof com.bmob.app.sport.SportApplication);
		ShadowActivity bmob = payWithWeChat();
		assertEquals("y", shadowOf(app).getNextStartedActivity().getStringExtra("prepayId"));
		Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra("errCode", 0)).create();
		assertEquals(0, bmob.getResultCode());
		assertEquals("o", bmob.getResultIntent().getStringExtra("order"));
		ShadowActivity gone = shadowOf(Robolectric.buildActivity(BmobActivity.class).create().destroy().get());
		Robolectric.buildActivity(WXPayEntryActivity.class).create();
		assertEquals(6666, gone.getResultCode());
	}

	@Test
	public void failedChecks() {
		assertEquals(7777, pay("{}").getResultCode());
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(a.WECHAT, "Other"));
		assertEquals(8888, pay("{}").getResultCode());
		assertEquals(6666, pay(null).getResultCode());
		assertEquals(9999, pay("{").getResultCode());
	}

	@Test
	public void reRegister() {
		payWithWeChat();
		app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("x", shadowOf(app).getBroadcastIntents().get(2).getStringExtra("appid"));
	}
}
