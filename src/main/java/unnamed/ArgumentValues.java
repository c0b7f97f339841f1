package unnamed;

public final class ArgumentValues {
    /**
     * Only numbers, booleans and character sequences are turned into text; null and every other
     * type yield defaultValue.
     */
    public static final String toStringOrNull(Object obj, String defaultValue) {
        String stringValue = defaultValue;
        if (obj instanceof Number) {
            stringValue = obj.toString();
        } else if (obj instanceof Boolean) {
            stringValue = obj.toString();
        } else if (obj instanceof CharSequence) {
            stringValue = obj.toString();
        }
        return stringValue;
    }

    /**
     * Bit 0 of i means str was not given, so it becomes null; marker is ignored.
     */
    public static String toStringWithDefault$default(Object obj, String str, int i, Object marker) {
        if ((i & 1) != 0) {
            str = null;
        }
        return toStringOrNull(obj, str);
    }

    /**
     * Null and other non-Number types without a text form give null; booleans and text are wrapped
     * in a StringNumber.
     */
    public static final Number toNumber(Object obj) {
        Number number;
        if (obj == null) {
            return null;
        }
        if (obj instanceof Number) {
            number = (Number) obj;
        } else {
            String stringOrNull = toStringWithDefault$default(obj, null,
                    1, null);
            number = stringOrNull == null ? null : new com.zendador.mobile.methodcall.StringNumber(stringOrNull);
        }
        return number;
    }

    /**
     * Falls back to i when toNumber gives null or the value conversion throws.
     */
    public static final int toInt(Object obj, int i) {
        Number param = toNumber(obj);
        int result = i;
        if (param != null) {
            try {
                result = param.intValue();
            } catch (Exception unused) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Same fallback rules as toInt, with j as the default.
     */
    public static final long toLong(Object obj, long j) {
        Number param = toNumber(obj);
        long result = j;
        if (param != null) {
            try {
                result = param.longValue();
            } catch (Exception unused) {
                result = j;
            }
        }
        return result;
    }

    /**
     * Same fallback rules as toInt, with f as the default.
     */
    public static final float toFloat(Object obj, float f) {
        Number param = toNumber(obj);
        float result = f;
        if (param != null) {
            try {
                result = param.floatValue();
            } catch (Exception unused) {
                result = f;
            }
        }
        return result;
    }

    /**
     * Same fallback rules as toInt, with d as the default.
     */
    public static final double toDouble(Object obj, double d) {
        Number param = toNumber(obj);
        double result = d;
        if (param != null) {
            try {
                result = param.doubleValue();
            } catch (Exception unused) {
                result = d;
            }
        }
        return result;
    }

    /**
     * Only null returns z. Text other than "true" in any case gives false, and so do unsupported
     * types, since parseBoolean(null) is false.
     */
    public static final boolean toBoolean(Object obj, boolean z) {
        boolean result;
        if (obj == null) {
            return z;
        }
        if (obj instanceof Boolean) {
            result = ((Boolean) obj).booleanValue();
        } else {
            try {
                result = Boolean.parseBoolean(toStringWithDefault$default(obj, null, 1, null));
            } catch (Exception unused) {
                result = z;
            }
        }
        return result;
    }
}
