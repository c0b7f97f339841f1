/*
 * Eleven plain constants, with no fields or methods, naming kinds of result metadata.
 */
package com.google.youzan.zxing;

public enum ResultMetadataType {

  OTHER,
  ORIENTATION,
  BYTE_SEGMENTS,
  ERROR_CORRECTION_LEVEL,
  ISSUE_NUMBER,
  SUGGESTED_PRICE,
  POSSIBLE_COUNTRY,
  UPC_EAN_EXTENSION,
  PDF417_EXTRA_METADATA,
  STRUCTURED_APPEND_SEQUENCE,
  STRUCTURED_APPEND_PARITY
}
