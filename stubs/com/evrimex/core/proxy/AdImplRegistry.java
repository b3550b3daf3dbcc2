/*
 * Stand-in for the core SDK's registry of implementations, which the host SDK owns: it keeps each
 * function implementation by its interface and each ad implementation by its ad id, so that they
 * can be read back.
 */
package com.evrimex.core.proxy;

import java.util.HashMap;
import java.util.Map;

public class AdImplRegistry {
    private final Map<Class<?>, Object> funcImpls = new HashMap<>();
    private final Map<String, Object> adImpls = new HashMap<>();

    public <T> void addFuncImpl(Class<T> type, T impl) {
        funcImpls.put(type, impl);
    }

    public void addAdImpl(String adId, Object impl) {
        adImpls.put(adId, impl);
    }

    public <T> T getFuncImpl(Class<T> type) {
        return type.cast(funcImpls.get(type));
    }

    public Object getAdImpl(String adId) {
        return adImpls.get(adId);
    }
}
