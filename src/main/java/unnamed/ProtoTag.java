/*
 * Stands in as an OooO0O0 annotation value built in code. It returns the given tag and OooO00o
 * through zza() and zzb(). Its equals and hashCode follow the rules of annotation objects, so it
 * compares equal to any OooO0O0 with the same two values.
 */
package unnamed;

import java.lang.annotation.Annotation;

import com.google.android.gms.internal.mlkit_vision_common.OooO00o;
import com.google.android.gms.internal.mlkit_vision_common.OooO0O0;

/**
 * The protobuf field settings ProtoTagBuilder builds: a field number and its integer encoding.
 */
public final class ProtoTag implements OooO0O0 {
  private final int tag;
  private final OooO00o intEncoding;

  public ProtoTag(int tag, OooO00o intEncoding) {
    this.tag = tag;
    this.intEncoding = intEncoding;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    // Returning OooO0O0.class rather than ProtoTag.class is what makes it pass as that annotation
    // type.
    return OooO0O0.class;
  }

  @Override
  public int zza() {
    return tag;
  }

  @Override
  public OooO00o zzb() {
    return intEncoding;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OooO0O0)) {
      return false;
    }
    OooO0O0 other = (OooO0O0) obj;
    // intEncoding must not be null, since equals and hashCode call its methods.
    return tag == other.zza() && intEncoding.equals(other.zzb());
  }

  @Override
  public int hashCode() {
    // As java.lang.annotation.Annotation specifies: member name hash times 127, xor value hash.
    return ((127 * "zza".hashCode()) ^ tag) + ((127 * "zzb".hashCode()) ^ intEncoding.hashCode());
  }

  @Override
  public String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + intEncoding + ')';
  }
}
