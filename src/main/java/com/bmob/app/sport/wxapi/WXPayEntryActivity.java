package com.bmob.app.sport.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.b.b.h.b;
import com.tencent.b.b.h.e;

public class WXPayEntryActivity extends Activity implements b {
	
	private com.tencent.b.b.h.a api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		setContentView(new View(this));
    	
    	api = e.a(this, "YOUR_WECHAT_APP_ID");
        api.a(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Keeps getIntent() in step with the newest delivery before it is handed to api.
		setIntent(intent);
        api.a(intent, this);
	}

	@Override
	public void a(com.tencent.b.b.d.a req) {
		
	}

	@Override
	public void a(com.tencent.b.b.d.b resp) {
		
		// The response's a field becomes BmobActivity's result code, then both activities close.
		BmobActivity.finishWithResult(resp.a);
		
		finish();
	}
}
