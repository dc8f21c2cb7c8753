/*
 * Parses a WeChat pay order from JSON and copies its fields into an SDK PayReq. Building an order
 * also records its appid in a static field.
 */
package com.bmob.app.sport.wxapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONObject;

public class WxPayOrder {

	private static String appId;

	private final JSONObject order;

	public WxPayOrder(String orderJson) throws Exception {
		order = new JSONObject(orderJson);
		// The static field is shared by all instances, so getAppId returns the appid of the order
		// built last; a missing key throws.
		appId = order.getString("appid");
	}

	public static String getAppId() {
		return appId;
	}

	public PayReq toPayReq() throws Exception {
		PayReq req = new PayReq();
		req.appId = order.getString("appid");
		req.partnerId = order.getString("partnerid");
		req.prepayId = order.getString("prepayid");
		req.nonceStr = order.getString("noncestr");
		req.timeStamp = order.getString("timestamp");
		req.packageValue = order.getString("package");
		req.sign = order.getString("sign");
		return req;
	}
}
