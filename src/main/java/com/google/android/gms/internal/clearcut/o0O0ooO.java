/*
 * Models a small protocol-buffer message with a bytes field numbered 1, a repeated bytes field
 * numbered 2 and a string field numbered 4, plus whatever the superclass writes. Serialization and
 * size computation follow the same rules: a field equal to its default is skipped, null elements
 * of the repeated field are skipped, and the superclass part is written last and counted first.
 * Cloning copies the outer array of the repeated field. Equality and hashing treat an extension
 * holder that is null the same as one whose OooO00o() returns true.
 */
package com.google.android.gms.internal.clearcut;

import java.io.IOException;
import java.util.Arrays;

import unnamed.ArrayUtils;
import unnamed.EmptyArrays;

public final class o0O0ooO extends o000O000 implements Cloneable {
    public byte[] OooO0oO;
    public String OooO0oo;
    public byte[][] OooO;

    public o0O0ooO() {
        this.OooO0oO = EmptyArrays.EMPTY_BYTES;
        this.OooO0oo = "";
        this.OooO = EmptyArrays.EMPTY_BYTE_ARRAYS;
        this.OooO0o = null;
        this.OooO0o0 = -1;
    }

    @Override
    public final void OooO00o(o000 output) throws IOException {
        // Arrays.equals compares contents, so any zero-length array counts as the default and is
        // not written.
        if (!Arrays.equals(this.OooO0oO, EmptyArrays.EMPTY_BYTES)) {
            output.OooO0Oo(1, this.OooO0oO);
        }
        byte[][] values = this.OooO;
        if (values != null && values.length > 0) {
            int i = 0;
            while (true) {
                byte[][] current = this.OooO;
                if (i >= current.length) {
                    break;
                }
                byte[] element = current[i];
                // Null elements are skipped here and also left out of the size count, which keeps
                // the written bytes and the computed size in agreement.
                if (element != null) {
                    output.OooO0Oo(2, element);
                }
                i++;
            }
        }
        String str = this.OooO0oo;
        if (str != null && !str.equals("")) {
            output.OooO0OO(4, this.OooO0oo);
        }
        super.OooO00o(output);
    }

    @Override
    public final int OooO0Oo() {
        int computeSerializedSize = super.OooO0Oo();
        if (!Arrays.equals(this.OooO0oO, EmptyArrays.EMPTY_BYTES)) {
            computeSerializedSize += o000.OooO(1, this.OooO0oO);
        }
        byte[][] values = this.OooO;
        if (values != null && values.length > 0) {
            int i = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                byte[][] current = this.OooO;
                if (i >= current.length) {
                    break;
                }
                byte[] element = current[i];
                if (element != null) {
                    // Example: elements of 3 and 0 bytes plus one null give count 2, so the
                    // repeated part adds dataSize plus 2 tag bytes.
                    count++;
                    dataSize += o000.OooOOoo(element);
                }
                i++;
            }
            // one tag byte per element
            computeSerializedSize = computeSerializedSize + dataSize + (count * 1);
        }
        String str = this.OooO0oo;
        // A null string and an empty string both count as the default and add nothing.
        if (str == null || str.equals("")) {
            return computeSerializedSize;
        }
        return computeSerializedSize + o000.OooO0oo(4, this.OooO0oo);
    }

    @Override
    public final o000O000 OooO0o() throws CloneNotSupportedException {
        return (o0O0ooO) clone();
    }

    @Override
    public final o000O00 OooO0o0() throws CloneNotSupportedException {
        return (o0O0ooO) clone();
    }

    public final o0O0ooO OooO0oO() {
        try {
            o0O0ooO copy = (o0O0ooO) super.OooO0o();
            byte[][] values = this.OooO;
            if (values != null && values.length > 0) {
                // values.clone() copies only the outer array, so the byte[] elements stay shared
                // between the original and the copy.
                copy.OooO = (byte[][]) values.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // A CloneNotSupportedException is turned into an AssertionError, so callers of OooO0oO
            // need not handle a checked exception.
            throw new AssertionError(e);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The two clone-style overrides above also end here through clone().
        return OooO0oO();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof o0O0ooO)) {
            return false;
        }
        o0O0ooO other = (o0O0ooO) o;
        if (!Arrays.equals(this.OooO0oO, other.OooO0oO)) {
            return false;
        }
        String str = this.OooO0oo;
        if (str == null) {
            if (other.OooO0oo != null) {
                return false;
            }
        } else if (!str.equals(other.OooO0oo)) {
            return false;
        }
        if (!ArrayUtils.byteArraysEqual(this.OooO, other.OooO)) {
            return false;
        }
        o000O0o extensionManager = this.OooO0o;
        // A holder that is non-null and whose OooO00o() is false is compared with equals.
        // Otherwise the other side's holder must also be null or return true from OooO00o().
        if (extensionManager != null && !extensionManager.OooO00o()) {
            return this.OooO0o.equals(other.OooO0o);
        }
        o000O0o otherManager = other.OooO0o;
        return otherManager == null || otherManager.OooO00o();
    }

    @Override
    public final int hashCode() {
        // The chain starts from 17 (527 = 17 * 31) and multiplies by 31 before adding each part in
        // turn: class name, field 1, string, then the repeated field.
        int hashCode = 31 * (((getClass().getName().hashCode() + 527) * 31) + Arrays.hashCode(this.OooO0oO));
        String str = this.OooO0oo;
        int hashCode2 = 31 * ((31 * (hashCode + (str == null ? 0 : str.hashCode()))) + ArrayUtils.byteArraysHashCode(this.OooO));
        int i = 1237;
        int prefix = (hashCode2 + i) * 31;
        o000O0o extensionManager = this.OooO0o;
        // A holder that is null or returns true from OooO00o() adds 0, matching the case that
        // equals treats as absent.
        if (extensionManager == null || extensionManager.OooO00o()) {
            i = 0;
        } else {
            i = this.OooO0o.hashCode();
        }
        return prefix + i;
    }
}
