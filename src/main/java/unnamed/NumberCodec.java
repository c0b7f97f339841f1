/*
 * Serializes and deserializes floating-point and general numeric values for the JSON writer and
 * reader. write emits null or 0 for a null value depending on WriteNullNumberAsZero, and null for
 * NaN or infinity. Otherwise it emits the shortest decimal text, with a type suffix under
 * WriteClassName. fromJson reads an integer or decimal token directly into the requested target
 * type, or falls back to a full parse followed by TypeUtils conversion.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberCodec implements ObjectSerializer, JsonConverter {
    public static final NumberCodec INSTANCE = new NumberCodec();


    /**
     * When set, doubles are formatted with this pattern instead of Double.toString; floats never
     * use it.
     */
    public DecimalFormat decimalFormat = null;

    @Override
    public void write(JsonWriter2 serializer, Object object, Object fieldName, Type fieldType)
            throws IOException {
        final JsonOutput out = serializer.writer;

        if (object == null) {
            if ((out.features & SerializerFeature.WriteNullNumberAsZero.mask) != 0) {
                out.write('0');
            } else {
                out.writeNull();
            }
            return;
        }

        // Any non-null value that is not a Float is cast to Double, so only Float and Double may
        // be passed; an Integer would throw ClassCastException.
        if (object instanceof Float) {
            final float floatVal = ((Float) object).floatValue();
            // NaN and infinities have no JSON number form, so both are written as null.
            if (Float.isNaN(floatVal)) {
                out.writeNull();
            } else if (Float.isInfinite(floatVal)) {
                out.writeNull();
            } else {
                String floatText = Float.toString(floatVal);
                // Drops a trailing .0 so whole values print like integers: 3.0f becomes 3, while
                // 2.5f stays 2.5.
                if (floatText.endsWith(".0")) {
                    floatText = floatText.substring(0, floatText.length() - 2);
                }
                out.write(floatText);

                // Under WriteClassName a trailing F marks the float type, so 2.5f is written as
                // 2.5F.
                if ((out.features & SerializerFeature.WriteClassName.mask) != 0) {
                    out.write('F');
                }
            }
        } else {
            double doubleValue = (Double) object;
            if (Double.isNaN(doubleValue)) {
                out.writeNull();
            } else if (Double.isInfinite(doubleValue)) {
                out.writeNull();
            } else {
                DecimalFormat format = decimalFormat;
                String doubleText;
                if (format == null) {
                    doubleText = Double.toString(doubleValue);
                    if (doubleText.endsWith(".0")) {
                        doubleText = doubleText.substring(0, doubleText.length() - 2);
                    }
                } else {
                    doubleText = format.format(doubleValue);
                }

                out.append(doubleText);

                if ((out.features & SerializerFeature.WriteClassName.mask) != 0) {
                    out.write('D');
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T fromJson(DefaultJsonReader parser, Type clazz, Object fieldName) {
        final JsonReader reader = parser.lexer;

        final int token = reader.token();

        // integer literal
        if (token == 2) {
            // Double and float targets reparse the raw number text rather than going through the
            // long value.
            if (clazz == double.class || clazz == Double.class) {
                String val = reader.numberString();
                reader.nextToken(16);
                return (T) Double.valueOf(Double.parseDouble(val));
            } else if (clazz == float.class || clazz == Float.class) {
                String val = reader.numberString();
                reader.nextToken(16);
                return (T) Float.valueOf(Float.parseFloat(val));
            } else {
                final long longValue = reader.longValue();
                reader.nextToken(16);
                // Short and byte targets truncate by cast without a range check: 70000 becomes
                // 4464 as a short.
                if (clazz == short.class || clazz == Short.class) {
                    return (T) Short.valueOf((short) longValue);
                }
                if (clazz == byte.class || clazz == Byte.class) {
                    return (T) Byte.valueOf((byte) longValue);
                }

                // Other targets get an Integer when the value fits 32 bits, else a Long;
                // 3000000000 comes back as a Long.
                if (longValue >= Integer.MIN_VALUE && longValue <= Integer.MAX_VALUE) {
                    return (T) Integer.valueOf((int) longValue);
                }

                return (T) Long.valueOf(longValue);
            }
        }

        // decimal literal
        if (token == 3) {
            if (clazz == double.class || clazz == Double.class) {
                String val = reader.numberString();
                reader.nextToken(16);
                return (T) Double.valueOf(Double.parseDouble(val));
            } else if (clazz == float.class || clazz == Float.class) {
                String val = reader.numberString();
                reader.nextToken(16);
                return (T) Float.valueOf(Float.parseFloat(val));
            } else {
                // Non-float targets of a decimal token keep the BigDecimal. Short and byte targets
                // use the exact conversions, which throw ArithmeticException on a fraction or
                // overflow, such as 1.5 or 300 for a byte.
                BigDecimal decimalValue = reader.decimalValue();
                reader.nextToken(16);

                if (clazz == short.class || clazz == Short.class) {
                    return (T) Short.valueOf(decimalValue.shortValueExact());
                }
                if (clazz == byte.class || clazz == Byte.class) {
                    return (T) Byte.valueOf(decimalValue.byteValueExact());
                }

                return (T) decimalValue;
            }
        }

        // Any other token is parsed as a complete value and converted with TypeUtils for the
        // requested type; a parsed null returns null.
        Object objVal = parser.parse();

        if (objVal == null) {
            return null;
        }

        if (clazz == double.class || clazz == Double.class) {
            return (T) TypeUtils.castToDouble(objVal);
        }

        if (clazz == float.class || clazz == Float.class) {
            return (T) TypeUtils.castToFloat(objVal);
        }

        if (clazz == short.class || clazz == Short.class) {
            return (T) TypeUtils.castToShort(objVal);
        }

        if (clazz == byte.class || clazz == Byte.class) {
            return (T) TypeUtils.castToByte(objVal);
        }

        return (T) TypeUtils.castToNumber(objVal);
    }
}
