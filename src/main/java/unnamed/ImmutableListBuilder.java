package unnamed;

/**
 * Builder for immutable lists; {@link #add} returns this builder for chaining.
 */
public final class ImmutableListBuilder<E> extends com.google.android.gms.internal.mlkit_vision_common.o00OOOOo<E> {
  public ImmutableListBuilder() {
    super(4);
  }

  public final ImmutableListBuilder<E> add(E element) {
    super.OooO00o(element);
    return this;
  }

  public final com.google.android.gms.internal.mlkit_vision_common.o0O00o0<E> build() {
    OooO0OO = true;
    return com.google.android.gms.internal.mlkit_vision_common.o0O00o0.OooO0oo(OooO00o, OooO0O0);
  }
}
