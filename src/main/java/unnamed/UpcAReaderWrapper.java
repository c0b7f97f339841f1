/*
 * Reads UPC-A barcodes by running an EAN-13 reader and converting what it returns. Most decode
 * paths pass the result through toUpcA, which rejects codes that do not start with '0' and strips
 * that digit. getBarcodeFormat reports UPC_A.
 */
package unnamed;

import com.google.zxing.Result;

import com.google.zxing.NotFoundException;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;

import com.google.zxing.FormatException;


import java.util.Map;

public final class UpcAReaderWrapper extends UpcEanReader {

    /**
     * All scanning goes to this reader; this class adds no decoding logic of its own.
     */
    public final UpcEanReader delegate = new Ean13Reader();

    // An EAN-13 result with a leading '0' is re-issued as UPC-A without that digit.
    public static Result toUpcA(Result result) throws FormatException {
        // For example, EAN-13 text 0123456789012 becomes UPC-A text 123456789012. Text that starts
        // with any other digit throws FormatException. The raw bytes become null and the result
        // points are passed through.
        final String text = result.getText();

        if (text.charAt(0) != '0') {
            throw FormatException.getFormatInstance();
        }

        Result transResult = new Result(text.substring(1), null, result.getResultPoints(), BarcodeFormat.UPC_A);

        // Metadata is copied only when the source result has some.
        if (result.getResultMetadata() != null) {
            transResult.putAllMetadata(result.getResultMetadata());
        }

        return transResult;
    }

    @Override
    public Result decode(com.google.zxing.BinaryBitmap bitmap, Map<com.google.zxing.DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        return toUpcA(delegate.decode(bitmap, hints));
    }

    @Override
    public Result decodeRow(int rowNumber, BitArray row, Map<com.google.zxing.DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
        return toUpcA(delegate.decodeRow(rowNumber, row, hints));
    }

    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_A;
    }

    /**
     * Unlike the other decode methods, this returns the delegate's value as it is and does no
     * leading-zero check.
     */
    @Override
    public int decodeMiddle(BitArray row, int[] startGuardPattern, StringBuilder minimumLength) throws NotFoundException {
        return delegate.decodeMiddle(row, startGuardPattern, minimumLength);
    }

    @Override
    public Result decodeRowWithStartRange(int rowNumber, BitArray row, int[] startGuardRange, Map<com.google.zxing.DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
        return toUpcA(delegate.decodeRowWithStartRange(rowNumber, row, startGuardRange, hints));
    }
}
