// Stand-in for the WeChat SDK's base request.
package com.tencent.b.b.d;

public abstract class a {
}
