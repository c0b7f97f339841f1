/*
 * Decodes one image row as a UPC/EAN barcode by trying single-format readers chosen from the
 * POSSIBLE_FORMATS hint. The start guard pattern is found once and shared with every reader, and
 * the first reader that succeeds wins. If every reader throws ReaderException, the row is reported
 * as not found. An EAN-13 result starting with 0 is returned as UPC-A when that format is allowed.
 */
package unnamed;

import com.google.zxing.Result;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;

import com.google.zxing.ReaderException;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatUpcEanReader extends OneDReader {

  public final UpcEanReader[] readers;

  public MultiFormatUpcEanReader(Map<com.google.zxing.DecodeHintType,?> hints) {
    @SuppressWarnings("unchecked")
    Collection<BarcodeFormat> possibleFormats = hints == null ? null :
        (Collection<BarcodeFormat>) hints.get(com.google.zxing.DecodeHintType.POSSIBLE_FORMATS);
    Collection<UpcEanReader> readers = new ArrayList<>();
    if (possibleFormats != null) {
      // EAN-13 and UPC-A share one slot. Listing EAN-13 adds only Ean13Reader, even when UPC-A is
      // also listed; the UPC-A wrapper is added only when EAN-13 is absent.
      if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
        readers.add(new Ean13Reader());
      } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
        readers.add(new UpcAReaderWrapper());
      }
      if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
        readers.add(new UPCEReader());
      }
      if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
        readers.add(new Ean8Reader());
      }
    }
    // No hint, or a hint naming none of these four formats, falls back to EAN-13, UPC-E and EAN-8.
    if (readers.isEmpty()) {
      readers.add(new Ean13Reader());
      // UPC-A is covered by EAN-13
      readers.add(new UPCEReader());
      readers.add(new Ean8Reader());
    }
    this.readers = readers.toArray(new UpcEanReader[readers.size()]);
  }

  @Override
  public Result decodeRow(int rowNumber,
                                BitArray row,
                                Map<com.google.zxing.DecodeHintType,?> hints)
      throws NotFoundException {
    // The pattern is computed before the loop so each reader reuses the same start range instead
    // of searching the row again.
    int[] startGuardPattern = UpcEanReader.findStartGuardPattern(row);
    for (UpcEanReader reader : readers) {
      try {
        Result result = reader.decodeRowWithStartRange(rowNumber, row, startGuardPattern, hints);
        // For example, text 0012345678905 tagged EAN_13 becomes UPC_A text 012345678905, with the
        // same raw bytes, points and metadata.
        boolean ean13AsUpc = result.getBarcodeFormat() == BarcodeFormat.EAN_13 && result.getText().charAt(0) == '0';
        @SuppressWarnings("unchecked")
        Collection<BarcodeFormat> possibleFormats =
            hints == null ? null : (Collection<BarcodeFormat>) hints.get(com.google.zxing.DecodeHintType.POSSIBLE_FORMATS);
        // Without a hint, UPC-A is allowed.
        boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);
        if (ean13AsUpc && canReturnUPCA) {
          // Treat EAN-13 with leading 0 as UPC-A
          Result resultUPCA = new Result(result.getText().substring(1),
                                             result.getRawBytes(),
                                             result.getResultPoints(),
                                             BarcodeFormat.UPC_A);
          resultUPCA.putAllMetadata(result.getResultMetadata());
          return resultUPCA;
        }

        return result;
      } catch (ReaderException re) {
        // continue
      }
    }

    throw NotFoundException.getNotFoundInstance();
  }

  @Override
  public void reset() {
    // Passes reset on to every sub-reader chosen in the constructor.
    for (UpcEanReader reader : readers) { reader.reset(); }
  }

}
