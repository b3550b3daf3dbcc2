/*
 * The game's ad config: the four default ids it gives, which ADImplementCollection reads through
 * SdkConfig.
 */
package com.evrimex.dev.config;

import com.evrimex.core.ovm.interf.IOVMConfig;

/**
 * Each getter returns its constructor argument unchanged, null and empty strings included.
 * ADImplementCollectionTest passes both kinds, and ids like these get no ad implementation.
 */
public final class XMAdConfig implements IOVMConfig {
    private final String defaultBannerId;
    private final String defaultRewardId;
    private final String defaultInterId;
    private final String defaultSplashId;

    /**
     * The arguments go in the order banner, reward, inter, splash. They are all Strings, so two
     * swapped arguments still compile and register the ids under the wrong ad kinds.
     */
    public XMAdConfig(String defaultBannerId, String defaultRewardId, String defaultInterId, String defaultSplashId) {
        this.defaultBannerId = defaultBannerId;
        this.defaultRewardId = defaultRewardId;
        this.defaultInterId = defaultInterId;
        this.defaultSplashId = defaultSplashId;
    }

    @Override
    public String getDefaultBannerId() {
        return defaultBannerId;
    }

    @Override
    public String getDefaultRewardId() {
        return defaultRewardId;
    }

    @Override
    public String getDefaultInterId() {
        return defaultInterId;
    }

    @Override
    public String getDefaultSplashId() {
        return defaultSplashId;
    }
}
