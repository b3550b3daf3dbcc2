/*
 * The registry as the core SDK starts it: the game's config is set, then the SDK constructs
 * ADImplementCollection. Also ViewRegistry's first-value rule that the splash id rests on.
 */
package com.evrimex.dev.implement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ui.ViewRegistry;

import cache.CachedValue;

import com.evrimex.core.data.SdkConfig;
import com.evrimex.dev.config.XMAdConfig;

import functions.AccountFunc;
import functions.ExtraFunc;
import functions.FloatBallFunc;

import impl.AccountFuncImpl;
import impl.BannerAdImpl;
import impl.ExtraFuncImpl;
import impl.FloatBallFuncImpl;
import impl.InterAdImpl;
import impl.RewardAdImpl;

import org.junit.Test;

/**
 * SdkConfig and ViewRegistry are singletons that no test resets. Each test therefore uses ids and
 * keys of its own ("splash1", "", "key", "null") so that its results are not mixed with the
 * others'.
 */
public class ADImplementCollectionTest {
    @Test
    public void registersFunctionsAndAnAdForEachValidId() {
        // The config must be set before the constructor runs, because construction is where the
        // ids are read and registered.
        SdkConfig.get().setConfig(new XMAdConfig("banner1", "reward1", "inter1", "splash1"));
        ADImplementCollection registry = new ADImplementCollection();
        assertTrue(registry.getFuncImpl(ExtraFunc.class) instanceof ExtraFuncImpl);
        assertTrue(registry.getFuncImpl(AccountFunc.class) instanceof AccountFuncImpl);
        assertTrue(registry.getFuncImpl(FloatBallFunc.class) instanceof FloatBallFuncImpl);
        // Each ad implementation is found under its own id and carries that id.
        assertEquals("banner1", ((BannerAdImpl) registry.getAdImpl("banner1")).adId);
        assertEquals("reward1", ((RewardAdImpl) registry.getAdImpl("reward1")).adId);
        assertEquals("inter1", ((InterAdImpl) registry.getAdImpl("inter1")).adId);
        // The splash id gets no ad implementation. It is cached in ViewRegistry as a CachedValue
        // holding the id.
        assertEquals("splash1", ((CachedValue) ViewRegistry.getInstance().items.get("splash1")).value);
    }

    @Test
    public void anEmptyIdGetsNoImplementation() {
        // Banner and splash are empty and inter is null. Reward is the only usable id.
        SdkConfig.get().setConfig(new XMAdConfig("", "reward2", null, ""));
        ADImplementCollection registry = new ADImplementCollection();
        // An empty id has no implementation. AdIdChecker rejects null and empty ids.
        assertNull(registry.getAdImpl(""));
        // The invalid ids around it do not stop the valid reward id from being registered.
        assertTrue(registry.getAdImpl("reward2") instanceof RewardAdImpl);
        // The empty splash id is not cached either.
        assertFalse(ViewRegistry.getInstance().items.containsKey(""));
    }

    @Test
    public void putIfAbsentKeepsTheFirstValue() {
        ViewRegistry registry = ViewRegistry.getInstance();
        CachedValue first = new CachedValue("first");
        registry.putIfAbsent("key", first);
        registry.putIfAbsent("key", new CachedValue("second"));
        // A null first value under the "null" key.
        registry.putIfAbsent("null", null);
        registry.putIfAbsent("null", new CachedValue("late"));
        // The second put under "key" left the first value in place.
        assertEquals(first, registry.items.get("key"));
        // Even after a null first value, the later "late" value was not stored, and the key still
        // reads null.
        assertNull(registry.items.get("null"));
    }
}
