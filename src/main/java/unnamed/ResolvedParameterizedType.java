/*
 * Value-style ParameterizedType built from explicit type arguments, an owner type and a raw type,
 * so that generic types can be compared and hashed by content. equals and hashCode both use all
 * three parts with null handling, so equal instances hash the same.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ResolvedParameterizedType implements ParameterizedType {
    public final Type[] actualTypeArguments;
    public final Type ownerType;
    public final Type rawType;

    /**
     * Arguments come in the order type arguments, owner, raw. The array is kept by reference, not
     * copied, and the getter returns that same array, so equality and hash follow its current
     * contents.
     */
    public ResolvedParameterizedType(Type[] types, Type type, Type type2) {
        actualTypeArguments = types;
        ownerType = type;
        rawType = type2;
    }

    @Override
    public boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if (other != null) {
            Type type;
            Type type2;
            Class cls = other.getClass();
            // Only this exact class can match, not a subclass or another ParameterizedType
            // implementation, even when all three parts are equal.
            if (ResolvedParameterizedType.class == cls) {
                ResolvedParameterizedType resolvedParameterizedType = (ResolvedParameterizedType) other;
                if (!Arrays.equals(actualTypeArguments, resolvedParameterizedType.actualTypeArguments)) {
                    return false;
                }
                type = ownerType;
                // Two null owners count as equal, while one null and one non-null owner do not.
                if (type != null ? !type.equals(resolvedParameterizedType.ownerType) : resolvedParameterizedType.ownerType != null) {
                    return false;
                }
                type = rawType;
                type2 = resolvedParameterizedType.rawType;
                if (type != null) {
                    z = type.equals(type2);
                } else if (type2 != null) {
                    z = false;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return actualTypeArguments;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public int hashCode() {
        // Computes 31*(31*h(args)+h(owner))+h(raw), using 0 for any null part. For example, when
        // all three parts are null the result is 0.
        int i;
        int i2 = 0;
        Type[] typeArr = actualTypeArguments;
        if (typeArr != null) {
            i = Arrays.hashCode(typeArr);
        } else {
            i = 0;
        }
        i *= 31;
        Type type = ownerType;
        if (type != null) {
            i2 = type.hashCode();
        }
        i = (i + i2) * 31;
        type = rawType;
        if (type != null) {
            i2 = type.hashCode();
        } else {
            i2 = 0;
        }
        return i + i2;
    }
}
