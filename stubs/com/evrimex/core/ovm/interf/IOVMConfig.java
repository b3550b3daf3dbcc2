/*
 * Stand-in for the core SDK's ad config interface: the default ad ids that a config gives.
 */
package com.evrimex.core.ovm.interf;

public interface IOVMConfig {
    String getDefaultBannerId();

    String getDefaultRewardId();

    String getDefaultInterId();

    String getDefaultSplashId();
}
