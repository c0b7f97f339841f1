/*
 * UTF-8 conversion helpers between strings and byte arrays, using the shared CharsetHolder.UTF_8
 * charset. Each one throws through Intrinsics on a null argument before converting.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

public final class Utf8Kt {
    public static byte[] asUtf8ToByteArray(String receiver){
        Intrinsics.checkNotNullParameter(receiver,"$this$asUtf8ToByteArray");
        return receiver.getBytes(CharsetHolder.UTF_8);
    }

    public static String toUtf8String(byte[] receiver){
        Intrinsics.checkNotNullParameter(receiver,"$this$toUtf8String");
        Charset charset = CharsetHolder.UTF_8;
        return new String(receiver,charset);
    }
}
