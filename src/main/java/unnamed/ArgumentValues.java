package unnamed;

public final class ArgumentValues {
    /**
     * Any other type, and null, yields defaultValue unchanged; e.g. a List argument with default
     * "x" returns "x", while Integer 7 returns "7".
     */
    public static final String toStringOrNull(Object argument, String defaultValue) {
        String stringValue = defaultValue;
        if (argument instanceof Number) {
            stringValue = argument.toString();
        } else if (argument instanceof Boolean) {
            stringValue = argument.toString();
        } else if (argument instanceof CharSequence) {
            stringValue = argument.toString();
        }
        return stringValue;
    }

    /**
     * Bit 0 of i means defaultValue was not given, so it becomes null; marker is ignored.
     */
    public static String toStringWithDefault$default(Object argument, String defaultValue, int i, Object marker) {
        if ((i & 1) != 0) {
            defaultValue = null;
        }
        return toStringOrNull(argument, defaultValue);
    }

    /**
     * A Number is returned as the same object. Everything else goes through toStringOrNull with a
     * null default, so unsupported types give null and Boolean or text values are wrapped; e.g.
     * "42" becomes a StringNumber over "42", and true becomes one over "true".
     */
    public static final Number toNumber(Object argument) {
        Number number;
        if (argument == null) {
            return null;
        }
        if (argument instanceof Number) {
            number = (Number) argument;
        } else {
            // Mask 1 already forces the default to null, so the null passed just before it is not
            // what takes effect.
            String stringOrNull = toStringWithDefault$default(argument, null,
                    1, null);
            number = stringOrNull == null ? null : new com.zendador.mobile.methodcall.StringNumber(stringOrNull);
        }
        return number;
    }

    /**
     * Falls back to defaultValue when toNumber gives null or the value conversion throws.
     */
    public static final int toInt(Object argument, int defaultValue) {
        // Narrowing follows the Number's own intValue, e.g. Double 3.9 gives 3; a null argument or
        // an unsupported type gives defaultValue.
        Number param = toNumber(argument);
        int result = defaultValue;
        if (param != null) {
            try {
                result = param.intValue();
            } catch (Exception unused) {
                result = defaultValue;
            }
        }
        return result;
    }

    /**
     * Same fallback rules as toInt.
     */
    public static final long toLong(Object argument, long defaultValue) {
        Number param = toNumber(argument);
        long result = defaultValue;
        if (param != null) {
            try {
                result = param.longValue();
            } catch (Exception unused) {
                result = defaultValue;
            }
        }
        return result;
    }

    /**
     * Same fallback rules as toInt.
     */
    public static final float toFloat(Object argument, float defaultValue) {
        Number param = toNumber(argument);
        float result = defaultValue;
        if (param != null) {
            try {
                result = param.floatValue();
            } catch (Exception unused) {
                result = defaultValue;
            }
        }
        return result;
    }

    /**
     * Same fallback rules as toInt.
     */
    public static final double toDouble(Object argument, double defaultValue) {
        Number param = toNumber(argument);
        double result = defaultValue;
        if (param != null) {
            try {
                // Integer 2 passed with default 0.0 comes back as 2.0.
                result = param.doubleValue();
            } catch (Exception unused) {
                result = defaultValue;
            }
        }
        return result;
    }

    /**
     * Only null returns defaultValue. Text other than "true" in any case gives false, and so do unsupported
     * types, since parseBoolean(null) is false.
     */
    public static final boolean toBoolean(Object argument, boolean defaultValue) {
        boolean result;
        if (argument == null) {
            return defaultValue;
        }
        if (argument instanceof Boolean) {
            result = ((Boolean) argument).booleanValue();
        } else {
            try {
                // Numbers are read through their text as well, so toBoolean(1, true) parses "1"
                // and returns false.
                result = Boolean.parseBoolean(toStringWithDefault$default(argument, null, 1, null));
            } catch (Exception unused) {
                result = defaultValue;
            }
        }
        return result;
    }
}
