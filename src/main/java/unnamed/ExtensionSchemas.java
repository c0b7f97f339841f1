/*
 * Provides two shared schema objects: LITE_SCHEMA is built directly, and FULL_SCHEMA is loaded
 * once by reflection during class initialization and stays null when that class cannot be created.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.o000oOoO;
import com.google.android.gms.internal.clearcut.o0OoOo0;

public final class ExtensionSchemas {
    public static final o000oOoO<?> LITE_SCHEMA = new o0OoOo0();
    public static final o000oOoO<?> FULL_SCHEMA = loadFullSchema();

    // Returns null when the full protobuf runtime is not available.
    public static o000oOoO<?> loadFullSchema() {
        try {
            return (o000oOoO) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    public static o000oOoO<?> getLiteSchema() {
        return LITE_SCHEMA;
    }

    public static o000oOoO<?> getFullSchema() {
        // A failed reflective load shows up here as an IllegalStateException rather than as a null
        // return.
        o000oOoO<?> schema = FULL_SCHEMA;
        if (schema == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
        return schema;
    }
}
