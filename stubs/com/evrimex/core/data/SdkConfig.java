/*
 * Stand-in for the core SDK's shared config, which the host SDK holds and is not part of this
 * library: the game sets its IOVMConfig here, and ADImplementCollection reads it back.
 */
package com.evrimex.core.data;

import com.evrimex.core.ovm.interf.IOVMConfig;

public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    private IOVMConfig config;

    public static SdkConfig get() {
        return INSTANCE;
    }

    public IOVMConfig getConfig() {
        return config;
    }

    public void setConfig(IOVMConfig config) {
        this.config = config;
    }
}
