package com.bmob.app.sport.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.b.b.h.e;

import org.json.JSONObject;

public class BmobActivity extends Activity {

	/**
	 * Static so that WXPayEntryActivity can reach the newest live BmobActivity through
	 * finishWithResult.
	 */
	private static BmobActivity instance;
	private static String outTradeNo;

	private com.tencent.b.b.h.a api;

	private Bundle payBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new View(this));

		instance = this;
		// Result codes: 5555 no intent, 6666 no "bmob" bundle, 7777 or 8888 a failed api check,
		// 9999 an exception.
		if (getIntent() == null) {
			finishWithResult(5555);
			return;
		} else
			payBundle = getIntent().getBundleExtra("bmob");

		if (payBundle == null) {
			finishWithResult(6666);
			return;
		}
		
		api = e.a(getApplicationContext(), null);
		startPay();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this)
			instance = null;
	}
	
	private final void startPay(){
		String orderJson = null;
		try {
			orderJson = payBundle.getString("data");
			// Kept static for finishWithResult; an order with no out_trade_no reports an empty
			// string.
			outTradeNo = new JSONObject(orderJson).optString("out_trade_no", "");
		} catch (Exception e) {
			e.printStackTrace();
			finishWithResult(9999);
			return;
		}

		if (!api.a()) {
			finishWithResult(7777);
			return;
		}
		
		if (!api.b()){
			finishWithResult(8888);
			return;
		}
		
		try {
			com.tencent.b.b.g.a req = new WxPayOrder(orderJson).toPayReq();
			// Rebuilt with the request's c value in place of the null used in onCreate.
			api = e.a(getApplicationContext(), req.c, true);
			api.a(req.c);
			api.a(req);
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
