/*
 * Holds one shared registry, created on first getInstance through the nested holder class, with a
 * weakly held activity, a frame layout and a map of cached values keyed by string.
 */
package app.ui;

import cache.CachedValue;

import android.app.Activity;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ViewRegistry {
    public WeakReference<Activity> activity;
    public FrameLayout frameLayout;

    public final HashMap items = new HashMap();

    public static ViewRegistry getInstance() {

        return ViewRegistry.SingletonHolder.instance;
    }


    public final void putIfAbsent(String key, CachedValue value) {
        // A repeated key keeps its first value, even a stored null.
        if (!this.items.containsKey(key)) {
            this.items.put(key, value);
        }
    }
    public static final class SingletonHolder {
        public static final ViewRegistry instance = new ViewRegistry();
    }


}
