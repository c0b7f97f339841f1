/*
 * Defines a message type holding one repeated list of nested OooO0O0 entries, each carrying an
 * int, a String and two longs plus a bit mask recording which fields were set. Both classes build
 * on oo000o: a static block registers each class with its default instance, and OooO0O0 calls
 * OooOO0o with an operation number to get new instances, builders, schema info, the default
 * instance, the parser or the initialized flag. Entries are filled through their builder, whose
 * setters pass through static helpers into the entry's own setters.
 */
package com.google.android.gms.internal.clearcut;

import java.util.List;
import java.util.Objects;

import unnamed.ConnectionProvider;
import unnamed.InvalidMessageException;
import unnamed.MessageParser;
import unnamed.RepeatedFieldList;

public final class o000OOo0 extends oo000o<o000OOo0, o000OOo0.OooO00o> implements ConnectionProvider {
  /**
   * Parser cache, null until the first parser request; volatile so the double-checked locking in
   * OooOO0o publishes a fully built parser to other threads.
   */
  private static volatile MessageParser<o000OOo0> zzbg;
  /**
   * Declared before the static block, so it is already non-null when OooOOOO registers it.
   */
  private static final o000OOo0 zzbir = new o000OOo0();
  /**
   * OooOOoo returns this same list object, so callers see the field itself.
   */
  private RepeatedFieldList<o000OOo0.OooO0O0> zzbiq = oo000o.OooOOo0();
  /**
   * Both this and OooOo00 return the one shared default instance.
   */
  public static o000OOo0 OooOo0() {
    return zzbir;
  }

  public static o000OOo0 OooOo00() {
    return zzbir;
  }

  /**
   * Parses against the default instance; malformed bytes surface as InvalidMessageException.
   */
  public static o000OOo0 OooOo0O(byte[] bytes) throws InvalidMessageException {
    return oo000o.OooOOOo(zzbir, bytes);
  }

  public final List<o000OOo0.OooO0O0> OooOOoo() {
    return zzbiq;
  }

  @Override
  public final Object OooOO0o(final int n, final Object o, final Object o2) {
    // The operation number is 1-based: n - 1 indexes o00.OooO00o, and the mapped value picks the
    // case, so any value without a case reaches default and throws.
    switch (o00.OooO00o[n - 1]) {
      default: {
        throw new UnsupportedOperationException();
      }
      case 7: {
        return null;
      }
      case 6: {
        // The same constant 1 for every instance, whatever its fields hold.
        return (byte) 1;
      }
      case 5: {
        // Lazily creates the shared parser.
        MessageParser parser;
        if ((parser = o000OOo0.zzbg) == null) {
          synchronized (o000OOo0.class) {
            // Rechecked under the class lock so two racing threads create only one parser.
            if ((parser = o000OOo0.zzbg) == null) {
              parser = new oo000o.OooO0O0<>(o000OOo0.zzbir);
              o000OOo0.zzbg = (MessageParser<o000OOo0>) parser;
            }
          }
        }
        return parser;
      }
      case 4: {
        return o000OOo0.zzbir;
      }
      case 3: {
        return oo000o.OooOOO0(o000OOo0.zzbir, "", new Object[] { "", o000OOo0.OooO0O0.class });
      }
      case 2: {
        // The o00 argument is ignored; the builder starts from the default instance.
        return new o000OOo0.OooO00o((o00) null);
      }
      case 1: {
        return new o000OOo0();
      }
    }
  }


  public static final class OooO00o extends oo000o.OooO00o<o000OOo0, o000OOo0.OooO00o> implements ConnectionProvider
  {
    public OooO00o() {
      super(o000OOo0.OooOo0());
    }

    /**
     * Ignores its argument and delegates to the no-argument constructor.
     */
    public OooO00o(o00 o) {
      this();
    }
  }
  static
  {
    OooOOOO(o000OOo0.class, o000OOo0.zzbir);
  }
  public static final class OooO0O0 extends oo000o<o000OOo0.OooO0O0, o000OOo0.OooO0O0.OooO00o> implements ConnectionProvider
  {
    private static volatile MessageParser<o000OOo0.OooO0O0> zzbg;
    private static final o000OOo0.OooO0O0 zzbiv = new o000OOo0.OooO0O0();
    // Presence bits of the optional fields.
    private int zzbb;
    private int zzya;
    private String zzbis = "";
    private long zzbit;
    private long zzbiu;
    static {
      OooOOOO(o000OOo0.OooO0O0.class, o000OOo0.OooO0O0.zzbiv);
    }
    public final int OooOOoo()
    {
      return zzya;
    }
    public final String OooOo()
    {
      return zzbis;
    }
    public final long OooOoO0()
    {
      return zzbit;
    }
    public final long OooOoOO()
    {
      return zzbiu;
    }
    /**
     * Null is rejected with a NullPointerException before bit 0x2 is set, so a failed call leaves
     * the entry unchanged.
     */
    public final void OooOooO(final String zzbis)
    {
      Objects.requireNonNull(zzbis);
      zzbb |= 0x2;
      this.zzbis = zzbis;
    }
    public final void OooOooo(final long zzbit)
    {
      // Marks zzbit as set with bit 0x4.
      zzbb |= 0x4;
      this.zzbit = zzbit;
    }
    public final void Oooo000(final long zzbiu)
    {
      // Marks zzbiu as set with bit 0x8.
      zzbb |= 0x8;
      this.zzbiu = zzbiu;
    }
    public static o000OOo0.OooO0O0 OooOoo()
    {
      return o000OOo0.OooO0O0.zzbiv;
    }
    public static o000OOo0.OooO0O0.OooO00o OooOoo0()
    {
      // Asks the default instance's dispatch for the builder operation and casts the result to
      // this builder type.
      return (o000OOo0.OooO0O0.OooO00o) o000OOo0.OooO0O0.zzbiv.OooOO0o(oo000o.OooO.OooO0o0, null, null);
    }
    @Override
    public final Object OooOO0o(final int n, final Object o, final Object o2)
    {
      switch (o00.OooO00o[n - 1])
      {
      default:
        throw new UnsupportedOperationException();
      case 7:
        return null;
      case 6:
        return (byte) 1;
      case 5:
        // Lazily creates the shared parser.
        MessageParser parser;
        if ((parser = o000OOo0.OooO0O0.zzbg) == null)
        {
          synchronized (o000OOo0.OooO0O0.class)
          {
            if ((parser = o000OOo0.OooO0O0.zzbg) == null)
            {
              parser = new oo000o.OooO0O0<o000OOo0.OooO0O0>(o000OOo0.OooO0O0.zzbiv);
              o000OOo0.OooO0O0.zzbg = (MessageParser<o000OOo0.OooO0O0>) parser;
            }
          }
        }
        return parser;
      case 4:
        return o000OOo0.OooO0O0.zzbiv;
      case 3:
        return oo000o.OooOOO0(o000OOo0.OooO0O0.zzbiv, "", new Object[] { "", "", "", "", "" });
      case 2:
        return new o000OOo0.OooO0O0.OooO00o((o00) null);
      case 1:
        return new o000OOo0.OooO0O0();
      }
    }
    /**
     * Tests only bit 0x1 of zzbb: zzbb = 0x3 gives true, zzbb = 0x6 gives false.
     */
    public final boolean OooOo0o()
    {
      return (zzbb & 0x1) == 0x1;
    }
    public static final class OooO00o extends oo000o.OooO00o<o000OOo0.OooO0O0, o000OOo0.OooO0O0.OooO00o> implements ConnectionProvider
    {
      public OooO00o() {
        super(o000OOo0.OooO0O0.OooOoo());
      }
      public OooO00o(o00 o) {
        this();
      }
      public final o000OOo0.OooO0O0.OooO00o OooOOOo(final String s)
      {
        // OooOOO0 runs before each write to the wrapped entry OooO0o, in every setter of this
        // builder.
        OooOOO0();
        o000OOo0.OooO0O0.OooOo0((o000OOo0.OooO0O0) OooO0o, s);
        return this;
      }
      /**
       * Routes through OooOo0O to Oooo000, so it sets zzbiu and bit 0x8.
       */
      public final o000OOo0.OooO0O0.OooO00o OooOOo(final long n)
      {
        OooOOO0();
        o000OOo0.OooO0O0.OooOo0O((o000OOo0.OooO0O0) OooO0o, n);
        return this;
      }
      /**
       * Routes through OooOo00 to OooOooo, so it sets zzbit and bit 0x4.
       */
      public final o000OOo0.OooO0O0.OooO00o OooOOo0(final long n)
      {
        OooOOO0();
        o000OOo0.OooO0O0.OooOo00((o000OOo0.OooO0O0) OooO0o, n);
        return this;
      }
    }
    /**
     * Static bridges from the builder to the entry's setters; each only forwards the call.
     */
    public static void OooOo0(o000OOo0.OooO0O0 logEvent, String name) {
      logEvent.OooOooO(name);
    }
    public static void OooOo00(o000OOo0.OooO0O0 logEvent, long eventTimeMillis) {
      logEvent.OooOooo(eventTimeMillis);
    }
    public static void OooOo0O(o000OOo0.OooO0O0 logEvent, long uptimeMillis) {
      logEvent.Oooo000(uptimeMillis);
    }
  }
}
