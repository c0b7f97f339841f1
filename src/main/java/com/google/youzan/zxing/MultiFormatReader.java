package com.google.youzan.zxing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.maxicode.MaxiCodeReader;
import com.google.zxing.oned.MultiFormatOneDReader;
import com.google.zxing.pdf417.PDF417Reader;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Tries each configured reader in turn and returns the first result any of them produces.
 */
public final class MultiFormatReader implements Reader {

  public Map<DecodeHintType,?> hints;
  public com.google.zxing.Reader[] readers;

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException {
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
  public Result decodeWithoutHints(BinaryBitmap image) throws NotFoundException {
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
    Collection<com.google.zxing.Reader> readers = new ArrayList<>();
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
        readers.add(new QRCodeReader());
      }
      if (formats.contains(BarcodeFormat.AZTEC)) {
        readers.add(new AztecReader());
      }
      if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
        readers.add(new DataMatrixReader());
      }
      if (formats.contains(BarcodeFormat.PDF_417)) {
        readers.add(new PDF417Reader());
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

      readers.add(new QRCodeReader());
      readers.add(new AztecReader());
      readers.add(new DataMatrixReader());
      readers.add(new PDF417Reader());
      readers.add(new MaxiCodeReader());

      if (tryHarder) {
        readers.add(new MultiFormatOneDReader(hints));
      }
    }
    // A later setHints replaces this array as a whole.
    this.readers = readers.toArray(new com.google.zxing.Reader[readers.size()]);
  }

  @Override
  public void reset() {
    // readers stays null until setHints runs, so reset before any decode does nothing.
    if (readers != null) {
      for (com.google.zxing.Reader reader : readers) {
        reader.reset();
      }
    }
  }

  public final Result decodeInternal(BinaryBitmap image) throws NotFoundException {
    // Before any setHints, readers is null and every call ends in NotFoundException.
    if (readers != null) {
      for (com.google.zxing.Reader reader : readers) {
        try {
          // The first reader that succeeds wins, so the order built in setHints sets priority. A
          // ReaderException moves on to the next reader; other exceptions propagate.
          return reader.decode(image, hints);
        } catch (ReaderException re) {
          // continue
        }
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

}
