/*
 * Holds one extension field, made of a descriptor, an optional single value and a list, and
 * derives serialization, copying, equality and hashing from them. OooO00o sizes a byte array with
 * OooO0OO and fills it through OooO0O0, so the two must agree; both succeed only when the value is
 * null and the list is empty, giving zero bytes. equals and hashCode fall back on those bytes, and
 * OooO0Oo builds the deep copy that clone() returns.
 */
package com.google.android.gms.internal.clearcut;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.ExtensionDescriptor;

public final class o000Oo0 implements Cloneable {
  public Object OooO0o;
  public ExtensionDescriptor<?, ?> OooO0o0;
  public List<Object> OooO0oO = new ArrayList<>();

  public final byte[] OooO00o() throws IOException {
    byte[] bytes = new byte[OooO0OO()];
    // The output is built over this array, whose length OooO0OO fixed beforehand.
    OooO0O0(o000.OooOOo0(bytes));
    return bytes;
  }

  // Any stored value cannot be serialized and fails.
  public final void OooO0O0(o000 output) throws IOException {
    if (this.OooO0o != null) {
      throw new NoSuchMethodError();
    } else {
      Iterator<Object> iterator = this.OooO0oO.iterator();
      if (iterator.hasNext()) {
        iterator.next();
        throw new NoSuchMethodError();
      }
    }
  }

  public final int OooO0OO() {
    int n = 0;
    if (this.OooO0o != null) {
      throw new NoSuchMethodError();
    } else {
      Iterator<Object> iterator = this.OooO0oO.iterator();
      if (iterator.hasNext()) {
        iterator.next();
        throw new NoSuchMethodError();
      }
    }
    return n;
  }

  public final o000Oo0 OooO0Oo() {
    o000Oo0 extensionField = new o000Oo0();
    try {
      extensionField.OooO0o0 = OooO0o0;
      // A null list stays null in the copy rather than becoming empty; list elements are shared,
      // not cloned.
      if (OooO0oO != null) {
        extensionField.OooO0oO.addAll(OooO0oO);
      } else {
          extensionField.OooO0oO = null;
      }
      // Each known array or o000O00 type is cloned, and byte[][] and o000O00[] are cloned element
      // by element so the copy shares no inner arrays; a value of any other type leaves the copy's
      // value null.
      if (OooO0o != null) {
        if (OooO0o instanceof o000O00) {
            extensionField.OooO0o = (((o000O00) OooO0o).clone());
        } else if (OooO0o instanceof byte[]) {
            extensionField.OooO0o = (((byte[]) OooO0o).clone());
        } else if (OooO0o instanceof byte[][]) {
          byte[][] value = (byte[][]) this.OooO0o;
          byte[][] value2 = new byte[value.length][];
            extensionField.OooO0o = (value2);
          for (int i = 0; i < value.length; ++i) {
            value2[i] = value[i].clone();
          }
        } else if (this.OooO0o instanceof boolean[]) {
            extensionField.OooO0o = (((boolean[]) OooO0o).clone());
        } else if (this.OooO0o instanceof int[]) {
            extensionField.OooO0o = (((int[]) OooO0o).clone());
        } else if (this.OooO0o instanceof long[]) {
            extensionField.OooO0o = (((long[]) OooO0o).clone());
        } else if (this.OooO0o instanceof float[]) {
            extensionField.OooO0o =(((float[]) OooO0o).clone());
        } else if (this.OooO0o instanceof double[]) {
            extensionField.OooO0o = (((double[]) OooO0o).clone());
        } else if (this.OooO0o instanceof o000O00[]) {
          o000O00[] value3 = (o000O00[]) this.OooO0o;
          o000O00[] value4 = new o000O00[value3.length];
            extensionField.OooO0o = (value4);
          for (int j = 0; j < value3.length; ++j) {
            value4[j] = (o000O00) value3[j].clone();
          }
        }
      }
      return extensionField;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return OooO0Oo();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof o000Oo0)) {
      return false;
    }
    o000Oo0 extensionField = (o000Oo0) o;
    if (this.OooO0o != null && extensionField.OooO0o != null) {
      // Values of the same extension type cannot be compared and fail with a NullPointerException.
      if (this.OooO0o0 == extensionField.OooO0o0) {
        throw null;
      }
      return false;
    } else if (this.OooO0oO != null && extensionField.OooO0oO != null) {
      return this.OooO0oO.equals(extensionField.OooO0oO);
    } else {
      // Remaining cases, such as a null list, compare serialized bytes, and an IOException becomes
      // an IllegalStateException.
      try {
        return Arrays.equals(this.OooO00o(), extensionField.OooO00o());
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  @Override
  public final int hashCode() {
    try {
      // 527 is 17 * 31; with nothing stored the bytes are empty, Arrays.hashCode gives 1 and the
      // result is 528.
      return 527 + Arrays.hashCode(this.OooO00o());
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
