/*
 * Holds two NewInstanceSchema objects that are built once when the class loads. The full one is
 * created by reflection and the lite one is constructed directly.
 */
package unnamed;

public final class SchemaLoader {

    public static final NewInstanceSchema fullSchema;
    public static final NewInstanceSchema liteSchema;


    public static NewInstanceSchema getFullSchema() {
        return fullSchema;
    }

    public static NewInstanceSchema getLiteSchema() {
        return liteSchema;
    }

    /**
     * Any exception while finding or constructing the class returns null, and in that case
     * getFullSchema returns null.
     */
    public static NewInstanceSchema loadFullSchema() {
        try {
            final Class<?> clazz =
                    Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            return (NewInstanceSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    static {
        fullSchema = loadFullSchema();
        liteSchema = new com.google.android.gms.internal.clearcut.o000OOo();
    }
}
