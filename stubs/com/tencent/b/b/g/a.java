// Stand-in for the WeChat SDK's pay request; c is the app id.
package com.tencent.b.b.g;

public class a extends com.tencent.b.b.d.a {
	public String c, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign;
}
