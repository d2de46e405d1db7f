package com.torvifen.ldiom;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
