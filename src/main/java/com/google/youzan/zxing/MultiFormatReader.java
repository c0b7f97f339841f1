package com.google.youzan.zxing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import unnamed.AztecReader;
import unnamed.BarcodeResult;
import unnamed.DataMatrixReader;
import unnamed.MaxiCodeReader;
import unnamed.MultiFormatOneDReader;
import unnamed.NotFoundException;
import unnamed.Pdf417Reader;
import unnamed.QrReader;
import unnamed.ReaderException;

/**
 * Tries each configured reader in turn and returns the first result any of them produces.
 */
public final class MultiFormatReader implements Reader {

  public Map<DecodeHintType,?> hints;
  public Reader[] readers;

  @Override
  public BarcodeResult decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException {
    // The reader list is rebuilt on every call, so hints from an earlier call never carry over.
    setHints(hints);
    return decodeInternal(image);
  }

  /**
   * Clears any hints and decodes the image with the default set of readers.
   *
   * @param image The pixel data to decode
   * @return The contents of the image
   * @throws NotFoundException if no reader could decode the image
   */
  public BarcodeResult decodeWithoutHints(BinaryBitmap image) throws NotFoundException {
    setHints(null);
    return decodeInternal(image);
  }

  /**
   * Stores the hints and builds the set of readers used by later decodes, so the
   * same readers can be reused without reallocating them.
   *
   * @param hints The set of hints to use for subsequent decodes
   */
  public void setHints(Map<DecodeHintType,?> hints) {
    this.hints = hints;
    // Only the presence of the TRY_HARDER key counts; its value is never read.
    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
    @SuppressWarnings("unchecked")
    Collection<BarcodeFormat> formats =
        hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
    Collection<Reader> readers = new ArrayList<>();
    // If POSSIBLE_FORMATS is absent, or names none of the formats checked below, readers stays
    // empty and the default set further down is used.
    if (formats != null) {
      boolean addOneDReader =
          formats.contains(BarcodeFormat.UPC_A) ||
          formats.contains(BarcodeFormat.UPC_E) ||
          formats.contains(BarcodeFormat.EAN_13) ||
          formats.contains(BarcodeFormat.EAN_8) ||
          formats.contains(BarcodeFormat.CODABAR) ||
          formats.contains(BarcodeFormat.CODE_39) ||
          formats.contains(BarcodeFormat.CODE_93) ||
          formats.contains(BarcodeFormat.CODE_128) ||
          formats.contains(BarcodeFormat.ITF) ||
          formats.contains(BarcodeFormat.RSS_14) ||
          formats.contains(BarcodeFormat.RSS_EXPANDED);
      // Put 1D readers upfront in "normal" mode
      if (addOneDReader && !tryHarder) {
        readers.add(new MultiFormatOneDReader(hints));
      }
      if (formats.contains(BarcodeFormat.QR_CODE)) {
        readers.add(new QrReader());
      }
      if (formats.contains(BarcodeFormat.AZTEC)) {
        readers.add(new AztecReader());
      }
      if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
        readers.add(new DataMatrixReader());
      }
      if (formats.contains(BarcodeFormat.PDF_417)) {
        readers.add(new Pdf417Reader());
      }
      if (formats.contains(BarcodeFormat.MAXICODE)) {
        readers.add(new MaxiCodeReader());
      }
      // At end in "try harder" mode
      if (addOneDReader && tryHarder) {
        readers.add(new MultiFormatOneDReader(hints));
      }
    }
    // In the default set, the 1D reader goes first normally and last in try-harder mode, matching
    // the order used above.
    if (readers.isEmpty()) {
      if (!tryHarder) {
        readers.add(new MultiFormatOneDReader(hints));
      }

      readers.add(new QrReader());
      readers.add(new AztecReader());
      readers.add(new DataMatrixReader());
      readers.add(new Pdf417Reader());
      readers.add(new MaxiCodeReader());

      if (tryHarder) {
        readers.add(new MultiFormatOneDReader(hints));
      }
    }
    // A later setHints replaces this array as a whole.
    this.readers = readers.toArray(new Reader[readers.size()]);
  }

  @Override
  public void reset() {
    // readers stays null until setHints runs, so reset before any decode does nothing.
    if (readers != null) {
      for (Reader reader : readers) {
        reader.reset();
      }
    }
  }

  public final BarcodeResult decodeInternal(BinaryBitmap image) throws NotFoundException {
    // Before any setHints, readers is null and every call ends in NotFoundException.
    if (readers != null) {
      for (Reader reader : readers) {
        try {
          // The first reader that succeeds wins, so the order built in setHints sets priority. A
          // ReaderException moves on to the next reader; other exceptions propagate.
          return reader.decode(image, hints);
        } catch (ReaderException re) {
          // continue
        }
      }
    }
    throw NotFoundException.getInstance();
  }

}
