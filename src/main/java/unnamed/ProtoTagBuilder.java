/*
 * Fluent builder that records a version through tag, chaining by returning itself, and build
 * combines it with fixed default options into a ProtoTag.
 */
package unnamed;

public final class ProtoTagBuilder {
  public int version;
  public final com.google.android.gms.internal.mlkit_vision_common.OooO00o options;

  public ProtoTagBuilder() {
    options = com.google.android.gms.internal.mlkit_vision_common.OooO00o.DEFAULT;
  }

  public final ProtoTagBuilder tag(int version) {
    this.version = version;
    return this;
  }

  public final com.google.android.gms.internal.mlkit_vision_common.OooO0O0 build() {
    return new ProtoTag(this.version, this.options);
  }
}
