package unnamed;

import com.google.zxing.FormatException;

import com.google.youzan.zxing.BarcodeFormat;

import java.util.Map;

public final class UpcAReaderWrapper extends UpcEanReader {

    /**
     * All decoding is delegated to an EAN-13 reader and the result is converted afterwards.
     */
    public final UpcEanReader delegate = new Ean13Reader();

    // An EAN-13 result with a leading '0' is re-issued as UPC-A without that digit.
    public static DecodeResult toUpcA(DecodeResult result) throws FormatException {
        final String text = result.getText();

        if (text.charAt(0) != '0') {
            throw FormatException.getFormatInstance();
        }

        // Raw bytes are not carried over; result points are reused and the format is forced to
        // UPC_A.
        DecodeResult transResult = new DecodeResult(text.substring(1), null, result.getResultPoints(), BarcodeFormat.UPC_A);

        if (result.getResultMetadata() != null) {
            transResult.putAllResultMetadata(result.getResultMetadata());
        }

        return transResult;
    }

    @Override
    public DecodeResult decode(com.google.youzan.zxing.BinaryBitmap bitmap, Map<com.google.youzan.zxing.DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        return toUpcA(delegate.decode(bitmap, hints));
    }

    @Override
    public DecodeResult decodeRow(int rowNumber, BitArray row, Map<com.google.youzan.zxing.DecodeHintType, ?> hints) throws NotFoundException, FormatException, PreallocatedException {
        return toUpcA(delegate.decodeRow(rowNumber, row, hints));
    }

    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_A;
    }

    @Override
    public int decodeMiddle(BitArray row, int[] startGuardPattern, StringBuilder minimumLength) throws NotFoundException {
        // Returns the delegate's value unchanged, with no UPC-A conversion at this level.
        return delegate.decodeMiddle(row, startGuardPattern, minimumLength);
    }

    @Override
    public DecodeResult decodeRowFromGuard(int rowNumber, BitArray row, int[] startGuardRange, Map<com.google.youzan.zxing.DecodeHintType, ?> hints) throws NotFoundException, FormatException, PreallocatedException {
        return toUpcA(delegate.decodeRowFromGuard(rowNumber, row, startGuardRange, hints));
    }
}
