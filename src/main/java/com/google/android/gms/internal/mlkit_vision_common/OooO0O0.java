package com.google.android.gms.internal.mlkit_vision_common;

/**
 * Per-field protobuf settings read by the encoder; a field without it cannot be written.
 */
public @interface OooO0O0 {

  // Protobuf field number.
  int zza();

  // How integer values of the field are written.
  OooO00o zzb() default OooO00o.DEFAULT;
}
