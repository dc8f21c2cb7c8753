/*
 * Runs one WeChat payment from an order passed as JSON under the "data" key of the "bmob" bundle
 * extra, then closes with a numeric result code. onCreate checks the input, startPay parses the
 * order and checks the WeChat install, and the static finishWithResult returns the code and order
 * number to the caller.
 */
package com.bmob.app.sport.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class BmobActivity extends Activity {

	/**
	 * Static so that WXPayEntryActivity can reach the newest live BmobActivity through
	 * finishWithResult.
	 */
	private static BmobActivity instance;
	/**
	 * Static, so it keeps the last parsed order number across instances; it is empty when the JSON
	 * has no out_trade_no.
	 */
	private static String outTradeNo;

	private IWXAPI api;

	private Bundle payBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new View(this));

		// Set before any early exit, because finishWithResult does nothing while instance is null.
		instance = this;
		if (getIntent() == null) {
			finishWithResult(5555);
			return;
		} else
			payBundle = getIntent().getBundleExtra("bmob");

		if (payBundle == null) {
			finishWithResult(6666);
			return;
		}
		
		api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
		startPay();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static only if no newer instance has replaced it.
		if (instance == this)
			instance = null;
	}
	
	private final void startPay(){
		String orderJson = null;
		try {
			orderJson = payBundle.getString("data");
			outTradeNo = new JSONObject(orderJson).optString("out_trade_no", "");
		} catch (Exception e) {
			e.printStackTrace();
			finishWithResult(9999);
			return;
		}

		if (!api.isWXAppInstalled()) {
			finishWithResult(7777);
			return;
		}
		
		// Ends with code 8888 when the installed WeChat reports an API level below the SDK's
		// payment minimum.
		if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT){
			finishWithResult(8888);
			return;
		}
		
		try {
			PayReq req = new WxPayOrder(orderJson).toPayReq();
			// Rebuilt with the request's appId in place of the null used in onCreate.
			api = WXAPIFactory.createWXAPI(getApplicationContext(), req.appId, true);
			api.registerApp(req.appId);
			api.sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
			finishWithResult(9999);
		}
	}

	// Hands the result code and the order number back to the caller and closes the activity.
	protected final static void finishWithResult(int respCode) {
		if (instance == null)
			return;
		Intent data = new Intent();
		data.putExtra("order", BmobActivity.outTradeNo);
		instance.setResult(respCode, data);
		instance.finish();
	}
}
