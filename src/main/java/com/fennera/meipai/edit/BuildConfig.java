package com.fennera.meipai.edit;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
