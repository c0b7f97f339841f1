/*
 * Fixed lookup table from Android permission strings to the permission group of each, reachable
 * statically or through the Companion.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PermissionGroups {

    /**
     * Eight permissions map to four groups, and three location and three storage permissions each
     * share one group. Looking up a permission that is not listed returns null from get.
     */
    public static final Map<String, String> permissionGroups = MapsKt.mapOf(TuplesKt.to("android.permission.CAMERA", "android.permission-group.CAMERA"), TuplesKt.to("android.permission.ACCESS_FINE_LOCATION", "android.permission-group.LOCATION"), TuplesKt.to("android.permission.ACCESS_COARSE_LOCATION", "android.permission-group.LOCATION"), TuplesKt.to("android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission-group.LOCATION"), TuplesKt.to("android.permission.READ_EXTERNAL_STORAGE", "android.permission-group.STORAGE"), TuplesKt.to("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission-group.STORAGE"), TuplesKt.to("android.permission.ACCESS_MEDIA_LOCATION", "android.permission-group.STORAGE"), TuplesKt.to("android.permission.READ_PHONE_STATE", "android.permission-group.PHONE"));
    public static final PermissionGroups.Companion Companion = new PermissionGroups.Companion((DefaultConstructorMarker) null);

    public static final Map getPermissionGroups() {
        return (Map) PermissionGroups.permissionGroups;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Forwards to the static getter, so both access paths return the same map instance.
         */
        public final Map<String, String> getPermissionGroups() {
            return PermissionGroups.getPermissionGroups();
        }
    }
}
