/*
 * One value kept in ViewRegistry's map, such as the splash ad id that ADImplementCollection puts
 * there.
 */
package cache;

public final class CachedValue {
    public final Object value;

    public CachedValue(Object value) {
        this.value = value;
    }
}
