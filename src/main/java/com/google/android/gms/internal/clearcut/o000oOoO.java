/*
 * Declares abstract operations over an o00O0O<T> extension set: a yes/no test on an o0Oo0oo,
 * getting, setting and a one-argument step on a message's set, and sizing or writing a map entry.
 */
package com.google.android.gms.internal.clearcut;

import java.io.IOException;
import java.util.Map;

import unnamed.FieldTraits;

public abstract class o000oOoO<T extends FieldTraits<T>> {
  public abstract boolean OooO0oO(o0Oo0oo messageClass);

  public abstract o00O0O<T> OooO0O0(Object message);

  public abstract void OooO0Oo(Object message, o00O0O<T> extensions);

  public abstract o00O0O<T> OooO0o0(Object message);

  public abstract void OooO0o(Object message);

  public abstract int OooO00o(Map.Entry<?, ?> extension);

  public abstract void OooO0OO(o0000OO0 writer, Map.Entry<?, ?> extension) throws IOException;
}
