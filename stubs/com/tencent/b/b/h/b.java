// Stand-in for the WeChat SDK's handler.
package com.tencent.b.b.h;

public interface b {
	void a(com.tencent.b.b.d.a req);

	void a(com.tencent.b.b.d.b resp);
}
