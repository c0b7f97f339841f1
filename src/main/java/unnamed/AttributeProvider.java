/*
 * Turns a Context into the installed APK file through sourceDir and lets ChannelInfoReader read
 * the attributes from that file.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

/**
 * The channel attributes packaged into the installed APK (see ChannelInfoReader); null when the
 * APK path is unknown or the APK carries none.
 */
public final class AttributeProvider {
    public static NamedAttributes getAttributes(Context context) {
        ApplicationInfo info = context == null ? null : context.getApplicationInfo();
        // A null context, application info or sourceDir returns null before any file is touched.
        if (info == null || info.sourceDir == null) {
            return null;
        }
        return ChannelInfoReader.readChannelInfo(new File(info.sourceDir));
    }
}
