/*
 * Holds one luminance source and forwards width and height queries to it, while subclasses supply
 * the per-row and whole-image conversions and a factory for a copy over another source.
 */
package com.google.youzan.zxing;

import unnamed.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;

public abstract class Binarizer {

  public final LuminanceSource source;

  public Binarizer(LuminanceSource source) {
    this.source = source;
  }

  public final int getWidth() {
    return source.getWidth();
  }

  public final int getHeight() {
    return source.getHeight();
  }

  public final LuminanceSource getLuminanceSource() {
    return source;
  }

  public abstract BitArray getBlackRow(int y, BitArray row) throws NotFoundException;

  public abstract BitMatrix decode() throws NotFoundException;

  /**
   * Because the source field is final, a binarizer over a different source has to come from this
   * factory.
   */
  public abstract Binarizer createBinarizer(LuminanceSource source);

}
