package com.alnetor.ewaapp.infiniteviewpager.internal;

import com.alnetor.ewaapp.BuildConfig;

/**
 * Flags of the infinite view pager (missing from the tree, written from its callers): DEBUG gates
 * its diagnostic logging.
 */
public final class Constants {
    public static final boolean DEBUG = BuildConfig.DEBUG;

    private Constants() {
    }
}
