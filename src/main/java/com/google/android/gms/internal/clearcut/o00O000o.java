/*
 * Holds two strings that it writes as fields 1 and 2, skipping any that are null or empty, before
 * the superclass writes its own data. OooO0Oo computes the matching encoded size. equals and
 * hashCode cover both strings and the inherited OooO0o, treating null like a value whose OooO00o()
 * returns true. Copies go through the superclass's OooO0o copy, and clone and both overrides lead
 * to it.
 */
package com.google.android.gms.internal.clearcut;

import java.io.IOException;

import unnamed.ArrayUtils;

public final class o00O000o extends o000O000 implements Cloneable {
    /**
     * Volatile, so a thread that sees the array set outside the lock also sees it fully built.
     */
    public static volatile o00O000o[] OooO;

    public String OooO0oO = "";
    public String OooO0oo = "";

    public o00O000o() {
        this.OooO0o = null;
        this.OooO0o0 = -1;
    }

    // Lazily creates the shared empty array.
    public static o00O000o[] OooO0oO() {
        if (OooO == null) {
            synchronized (ArrayUtils.LAZY_INIT_LOCK) {
                // Checked again under the lock so that two racing threads still create only one
                // array.
                if (OooO == null) {
                    OooO = new o00O000o[0];
                }
            }
        }
        return OooO;
    }

    public final o00O000o OooO() {
        try {
            return (o00O000o) super.OooO0o();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void OooO00o(o000 output) throws IOException {
        // Field 1 goes before field 2, then inherited data; empty strings are left out so the
        // default value costs no bytes.
        if (this.OooO0oO != null && !this.OooO0oO.equals(""))
            output.OooO0OO(1, this.OooO0oO);
        if (this.OooO0oo != null && !this.OooO0oo.equals(""))
            output.OooO0OO(2, this.OooO0oo);
        super.OooO00o(output);
    }

    @Override
    public final int OooO0Oo() {
        // Must test the same conditions as OooO00o, or the size will not match the bytes written.
        int size = super.OooO0Oo();
        if (this.OooO0oO != null && !this.OooO0oO.equals(""))
            size += o000.OooO0oo(1, this.OooO0oO);
        if (this.OooO0oo != null && !this.OooO0oo.equals(""))
            size += o000.OooO0oo(2, this.OooO0oo);
        return size;
    }

    @Override
    public final o000O000 OooO0o() throws CloneNotSupportedException {
        return (o00O000o) clone();
    }

    @Override
    public final o000O00 OooO0o0() throws CloneNotSupportedException {
        return (o00O000o) clone();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return OooO();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof o00O000o)) {
            return false;
        }
        o00O000o other = (o00O000o) obj;
        if (this.OooO0oO == null) {
            if (other.OooO0oO != null) {
                return false;
            }
        } else if (!this.OooO0oO.equals(other.OooO0oO)) {
            return false;
        }
        if (this.OooO0oo == null) {
            if (other.OooO0oo != null) {
                return false;
            }
        } else if (!this.OooO0oo.equals(other.OooO0oo)) {
            return false;
        }
        if (this.OooO0o == null || this.OooO0o.OooO00o()) {
            return other.OooO0o == null || other.OooO0o.OooO00o();
        } else {
            return this.OooO0o.equals(other.OooO0o);
        }
    }

    @Override
    public final int hashCode() {
        // Each step adds one part and multiplies by 31, using 0 for null strings and for an OooO0o
        // that equals treats as absent, so equal objects get equal hashes.
        int hash = (o00O000o.class.getName().hashCode() + 527) * 31;
        hash = (hash + (this.OooO0oO == null ? 0 : this.OooO0oO.hashCode())) * 31;
        hash = (hash + (this.OooO0oo == null ? 0 : this.OooO0oo.hashCode())) * 31;
        return hash + ((this.OooO0o == null || this.OooO0o.OooO00o()) ? 0 : this.OooO0o.hashCode());
    }
}
