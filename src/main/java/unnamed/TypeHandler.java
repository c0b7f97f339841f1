/*
 * Exposes a public class field through getType; the field is null until assigned.
 */
package unnamed;

public class TypeHandler {
    public Class<?> type;

    public Class<?> getType() {
        return type;
    }
}
