/*
 * Stand-in for an obfuscator's string runtime. It decodes nothing: it returns the given bytes as
 * a String as they stand, never null, and ignores the key.
 */
package mimo_1011.runtime.text;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
    public static String decode(byte[] bytes, String key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
