package com.dorronix.bouncing;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
