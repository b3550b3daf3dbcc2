/*
 * Tells whether an ad id from the config can be registered: it must be neither null nor empty.
 */
package util;

public final class AdIdChecker {
    public static boolean isValidId(String id) {
        return id != null && !id.isEmpty();
    }
}
