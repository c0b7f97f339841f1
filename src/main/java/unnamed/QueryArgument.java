/*
 * Describes a query condition that writes an SQL fragment and supplies its bind values separately:
 * appendClause writes the text and collectInto adds the values in order. TypedColumnArgument pairs
 * a greenDAO column Property with a suffix and a value converted to a bindable form when the
 * argument is built.
 */
package unnamed;

import de.greenrobot.dao.Property;
import java.util.Date;
import java.util.List;

public interface QueryArgument {

    abstract class ValueArgument implements QueryArgument {
        public final Object value;
        public final boolean isSingle;
        public final Object[] values;

        public ValueArgument(Object value) {
            this.value = value;
            this.isSingle = true;
            this.values = null;
        }

        @Override
        public void collectInto(List<Object> ret) {
            // Adds the single value when isSingle is set. Otherwise it adds each element of values
            // in order, or nothing when values is null.
            if (this.isSingle) {
                ret.add(this.value);
            } else {
                if (this.values != null) {
                    for (Object o : this.values) {
                        ret.add(o);
                    }
                }
            }
        }
    }

    class TypedColumnArgument extends ValueArgument {
        public final Property columnMeta;
        public final String suffix;

        public TypedColumnArgument(Property columnMeta, String suffix, Object value) {
            // Conversion runs before the fields are set, so an illegal value throws from the
            // constructor and no argument is created.
            super(convertValue(columnMeta, value));
            this.columnMeta = columnMeta;
            this.suffix = suffix;
        }

        // Dates become epoch millis and booleans become 0/1 before binding.
        public static Object convertValue(Property column, Object value) {
            // Arrays are rejected for every column type.
            if (value != null && value.getClass().isArray()) {
                throw new CausedSQLException("Illegal value: found array, but simple object required");
            }
            Class<?> jtype = column.type;
            if (jtype == Date.class) {
                if (value instanceof Date) {
                    return ((Date) value).getTime();
                } else if (!(value instanceof Long)) {
                    throw new CausedSQLException("Illegal date value: expected java.util.Date or Long for value " + value);
                }
            } else if (jtype == boolean.class || jtype == Boolean.class) {
                if (value instanceof Boolean) {
                    return ((Boolean) value).booleanValue() ? 1 : 0;
                } else if (value instanceof Number) {
                    // A number of 0 or 1 is returned in its original type, so 1L stays a Long; any
                    // other number, such as 2, throws.
                    int number = ((Number) value).intValue();
                    if (number != 0 && number != 1) {
                        throw new CausedSQLException("Illegal boolean value: numbers must be 0 or 1, but was " + value);
                    }
                } else if (value instanceof String) {
                    // Strings match case-insensitively: "true" gives 1, "False" gives 0 and "yes"
                    // throws. Other value types, null included, pass through unchanged.
                    if ("TRUE".equalsIgnoreCase((String) value)) {
                        return 1;
                    } else if (!"FALSE".equalsIgnoreCase((String) value)) {
                        throw new CausedSQLException("Illegal boolean value: Strings must be \"TRUE\" or \"FALSE\" (case insensitive), but was " + value);
                    } else {
                        return 0;
                    }
                }
            }
            // Columns of any other type get the value unchanged.
            return value;
        }

        @Override
        public void appendClause(StringBuilder ret, String tableSuffix) {
            // Writes the column through SqlStatementBuilder.appendColumn with tableSuffix, then
            // appends the suffix text.
            SqlStatementBuilder.appendColumn(ret, tableSuffix, this.columnMeta).append(this.suffix);
        }
    }

    void collectInto(List<Object> args);

    void appendClause(StringBuilder builder, String tableSuffix);
}
