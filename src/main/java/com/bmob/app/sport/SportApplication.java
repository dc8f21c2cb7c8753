package com.bmob.app.sport;

import android.app.Application;
import android.content.Context;

public class SportApplication extends Application {



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // After super, so the base context is already attached.
        l(base);
    }


    static {
        // Loads before attachBaseContext can call l.
        System.loadLibrary("bmobpay");
    }

    // Native setup in libbmobpay, run with the base context.
    private static final native void l(Object context);
}
