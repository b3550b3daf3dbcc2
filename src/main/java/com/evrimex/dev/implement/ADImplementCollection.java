/*
 * Registers the SDK's function and ad implementations when constructed. Three function
 * implementations are added, each keyed by its interface class. The global SdkConfig is then cast
 * to XMAdConfig, so a different config type throws ClassCastException here. Each default banner,
 * reward and interstitial id that AdIdChecker accepts gets its own ad implementation keyed by that
 * id. A valid splash id is instead put into ViewRegistry.
 */
package com.evrimex.dev.implement;

import impl.AccountFuncImpl;
import impl.BannerAdImpl;
import impl.ExtraFuncImpl;
import impl.FloatBallFuncImpl;
import impl.InterAdImpl;
import impl.RewardAdImpl;

import app.ui.ViewRegistry;

import cache.CachedValue;

import com.evrimex.core.data.SdkConfig;
import com.evrimex.core.ovm.interf.IOVMConfig;
import com.evrimex.core.proxy.AdImplRegistry;
import com.evrimex.dev.config.XMAdConfig;

import functions.ExtraFunc;
import functions.AccountFunc;
import functions.FloatBallFunc;

import util.AdIdChecker;

// 代理实现类
public final class ADImplementCollection extends AdImplRegistry {

    public ADImplementCollection() {
        addFuncImpl(ExtraFunc.class, new ExtraFuncImpl());
        addFuncImpl(AccountFunc.class, new AccountFuncImpl());
        addFuncImpl(FloatBallFunc.class, new FloatBallFuncImpl());

        // 默认参数配置
        IOVMConfig config = (XMAdConfig) SdkConfig.get().getConfig();
        // An id that AdIdChecker rejects gets no implementation, so that ad type has no default.
        if (AdIdChecker.isValidId(config.getDefaultBannerId())) {
            addAdImpl(config.getDefaultBannerId(), new BannerAdImpl(config.getDefaultBannerId()));
        }
        if (AdIdChecker.isValidId(config.getDefaultRewardId())) {
            addAdImpl(config.getDefaultRewardId(), new RewardAdImpl(config.getDefaultRewardId()));
        }
        if (AdIdChecker.isValidId(config.getDefaultInterId())) {
            addAdImpl(config.getDefaultInterId(), new InterAdImpl(config.getDefaultInterId()));
        }
        if (AdIdChecker.isValidId(config.getDefaultSplashId())) {
            ViewRegistry.getInstance().putIfAbsent(config.getDefaultSplashId(), new CachedValue(config.getDefaultSplashId()));
        }
    }
}
