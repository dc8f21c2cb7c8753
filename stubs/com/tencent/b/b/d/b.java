// Stand-in for the WeChat SDK's base response.
package com.tencent.b.b.d;

public class b {
	public int a;
}
