/*
 * Decodes one row of a one-dimensional barcode by trying several format readers in a fixed order
 * and returning the first result. The constructor chooses readers from the POSSIBLE_FORMATS hint.
 * It falls back to a default list of eight when the hint is absent or names none of the handled
 * formats. decodeRow and reset then loop over that array.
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

/**
 * Reader that attempts to decode a row with each of the one-dimensional readers in turn.
 */
public final class MultiFormatOneDReader extends OneDReader {

    /**
     * Array order is the order in which decodeRow tries the readers.
     */
    public final OneDReader[] readers;

    public MultiFormatOneDReader(Map<com.google.zxing.DecodeHintType,?> hints) {
        Collection<BarcodeFormat> possibleFormats =
                hints == null ? null : (Collection<BarcodeFormat>) hints.get(com.google.zxing.DecodeHintType.POSSIBLE_FORMATS);
        // Only the presence of the check-digit hint matters: any non-null value, including false,
        // turns it on.
        boolean useCode39CheckDigit = hints != null &&
                hints.get(com.google.zxing.DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null;
        Collection<OneDReader> readers = new ArrayList<>();
        if (possibleFormats != null) {
            // One combined UPC/EAN reader serves all four of these formats, so listing several of
            // them still adds it only once.
            if (possibleFormats.contains(BarcodeFormat.EAN_13) ||
                    possibleFormats.contains(BarcodeFormat.UPC_A) ||
                    possibleFormats.contains(BarcodeFormat.EAN_8) ||
                    possibleFormats.contains(BarcodeFormat.UPC_E)) {
                readers.add(new MultiFormatUpcEanReader(hints));
            }
            if (possibleFormats.contains(BarcodeFormat.CODE_128)) {
                readers.add(new Code128Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.CODE_39)) {
                readers.add(new Code39Reader(useCode39CheckDigit));
            }
            if (possibleFormats.contains(BarcodeFormat.CODE_93)) {
                readers.add(new Code93Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.ITF)) {
                readers.add(new ITFReader());
            }
            if (possibleFormats.contains(BarcodeFormat.CODABAR)) {
                readers.add(new CodaBarReader());
            }
            if (possibleFormats.contains(BarcodeFormat.RSS_14)) {
                readers.add(new RSS14Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.RSS_EXPANDED)) {
                readers.add(new RSSExpandedReader());
            }
        }
        // Example: POSSIBLE_FORMATS holding only QR_CODE adds nothing above, so all eight defaults
        // are used. This default list builds Code39Reader without the check-digit flag.
        if (readers.isEmpty()) {
            readers.add(new MultiFormatUpcEanReader(hints));
            readers.add(new Code128Reader());
            readers.add(new Code39Reader());
            readers.add(new CodaBarReader());
            readers.add(new Code93Reader());
            readers.add(new ITFReader());
            readers.add(new RSS14Reader());
            readers.add(new RSSExpandedReader());
        }

        this.readers = readers.toArray(new OneDReader[readers.size()]);
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map<com.google.zxing.DecodeHintType,?> hints)
            throws NotFoundException {
        for (OneDReader reader : readers) {
            try {
                // Any ReaderException, such as a not-found, checksum or format failure, moves on
                // to the next reader, with the same row and hints passed to each.
                return reader.decodeRow(rowNumber, row, hints);
            } catch (ReaderException ignored) {
                // continue
            }
        }

        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public void reset() {
        for (OneDReader reader : readers) {
            reader.reset();
        }
    }
}
