/*
 * Robolectric tests drive BmobActivity through a WeChat payment. A fake WeChat package is
 * installed on the shadow package manager, and an order JSON is passed in a bmob bundle. A pay
 * response is then sent back through the SDK message channel to WXPayEntryActivity. The assertions
 * read the result code and intent that BmobActivity set, or the broadcasts sent.
 */
package com.bmob.app.sport.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.os.*;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * A null data leaves out the bmob extra entirely, which failedChecks expects to give result
	 * code 6666.
	 */
	ShadowActivity pay(String data) {
		Bundle bmob = new Bundle();
		bmob.putString("data", data);
		Intent intent = new Intent();
		if (data != null)
			intent.putExtra("bmob", bmob);
		return shadowOf(Robolectric.buildActivity(BmobActivity.class, intent).create().get());
	}

	// Installs a WeChat that passes the SDK's signature check and supports the given SDK version.
	void installWeChat(int sdkVersion) throws Exception {
		// Reads the SDK's private expected signature by reflection, so the fake package carries a
		// matching one.
		java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
		signature.setAccessible(true);
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		weChat.signatures = new Signature[] { new Signature((String) signature.get(null)) };
		weChat.applicationInfo = new ApplicationInfo();
		weChat.applicationInfo.metaData = new Bundle();
		weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", sdkVersion);
		weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "Pay");
		shadowOf(app.getPackageManager()).installPackage(weChat);
	}

	// Answers as WeChat does, through the SDK's own channel.
	void answer(int errCode) {
		PayResp resp = new PayResp();
		resp.errCode = errCode;
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = WXPayEntryActivity.class.getName();
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		MMessageActV2.send(app, args);
		// Robolectric only records started activities, so the intent sent to WXPayEntryActivity is
		// turned into an activity here by hand.
		Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).create();
	}

	ShadowActivity payWithWeChat() throws Exception {
		installWeChat(Build.PAY_SUPPORTED_SDK_INT);
		return pay("{appid:x,partnerid:p,prepayid:y,noncestr:n,timestamp:1,package:k,sign:s,out_trade_no:o}");
	}

	@Test
	public void payAndResult() throws Exception {
		assertTrue(app instanceof com.bmob.app.sport.SportApplication);
		ShadowActivity bmob = payWithWeChat();
		// The intent that starts WeChat carries the order's prepayid, which is y in the JSON.
		assertEquals("y", shadowOf(app).getNextStartedActivity().getStringExtra("_wxapi_payreq_prepayid"));
		answer(0);
		assertEquals(0, bmob.getResultCode());
		// After a success answer of 0, the order extra holds the out_trade_no value o.
		assertEquals("o", bmob.getResultIntent().getStringExtra("order"));
		// An activity destroyed before the answer arrives still ends with 6666 after the -2
		// answer.
		ShadowActivity gone = shadowOf(Robolectric.buildActivity(BmobActivity.class).create().destroy().get());
		answer(-2);
		assertEquals(6666, gone.getResultCode());
	}

	@Test
	public void failedChecks() throws Exception {
		// With no WeChat installed the result is 7777. With WeChat at SDK version 1, below the
		// pay-supported version, it is 8888. Unparsable JSON gives 9999.
		assertEquals(7777, pay("{}").getResultCode());
		installWeChat(1);
		assertEquals(8888, pay("{}").getResultCode());
		assertEquals(6666, pay(null).getResultCode());
		assertEquals(9999, pay("{").getResultCode());
	}

	@Test
	public void reRegister() throws Exception {
		payWithWeChat();
		app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		shadowOf(Looper.getMainLooper()).idle();
		// Index 2 is the third broadcast sent; after the refresh action it carries the
		// registration with the order's appid x.
		assertEquals("weixin://registerapp?appid=x", shadowOf(app).getBroadcastIntents().get(2).getStringExtra("_mmessage_content"));
	}
}
