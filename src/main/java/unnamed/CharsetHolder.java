/*
 * Three names for one UTF-8 Charset constant, so every conversion between text and bytes uses the
 * same charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset used for text bytes: UTF-8.
 */
public final class CharsetHolder {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public static final Charset CHARSET = UTF_8;

    public static final Charset DEFAULT = UTF_8;

    private CharsetHolder() {
    }
}
