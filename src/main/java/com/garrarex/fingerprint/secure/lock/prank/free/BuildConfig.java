package com.garrarex.fingerprint.secure.lock.prank.free;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
