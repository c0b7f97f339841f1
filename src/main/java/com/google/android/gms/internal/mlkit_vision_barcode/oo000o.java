/*
 * Provides equals, hashCode and toString for Map.Entry implementations that only need to supply
 * getKey and getValue. Each of the three methods reads the key and the value once through those
 * accessors.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class oo000o<K, V> implements Map.Entry<K, V> {
    @Override
    public abstract K getKey();
    
    @Override
    public abstract V getValue();
    
    @Override
    public final boolean equals(@NullableDecl final Object o) {
        // Any object that is not a Map.Entry, including null, gives false. Otherwise both the key
        // and the value must match under Objects.equal.
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry)o;
            if (com.google.android.gms.common.internal.Objects.equal(this.getKey(), entry.getKey()) && com.google.android.gms.common.internal.Objects.equal(this.getValue(), entry.getValue())) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final Object key = this.getKey();
        final Object value = this.getValue();
        // A null key or value counts as 0. For example, key "a" (hash 97) with a null value gives
        // 97 ^ 0 = 97, the same formula HashMap entries use.
        return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        final String keyString = String.valueOf(this.getKey());
        final String valueString = String.valueOf(this.getValue());
        final int keyLength = keyString.length();
        final int valueLength = valueString.length();
        // The capacity exactly fits "key=value". For example, key "id" and value 7 give 2 + 1 + 1
        // = 4 and the result "id=7"; a null key is printed as "null".
        final StringBuilder sb = new StringBuilder(keyLength + 1 + valueLength);
        sb.append(keyString);
        sb.append("=");
        sb.append(valueString);
        return sb.toString();
    }
}
