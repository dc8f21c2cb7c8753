package com.bmob.app.sport;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
