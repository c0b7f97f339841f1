package unnamed;

import com.google.zxing.Result;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

import com.google.zxing.ReaderException;

public final class FallbackDecoder {

    // 定义一个静态常量 DEFAULT_PARAMS
    public static final int[] DEFAULT_PARAMS = {1, 1, 2};

    // 声明并实例化 UpcEanExtensionReader 对象 primaryDecoder
    public final UpcEanExtensionReader primaryDecoder = new UpcEanExtensionReader();

    // 声明并实例化 FallbackDecoderBase 对象 fallbackDecoder
    public final FallbackDecoderBase fallbackDecoder = new FallbackDecoderBase();

    public FallbackDecoder() {
    }

    /**
     * @param row       当前解码的行号
     * @param image     当前行的位数据
     * @param rowOffset 开始查找起始图案的位置
     * @return {@link Result} containing the decoded barcode
     * @throws NotFoundException if no potential barcode is found
     */
    // 先用 fallbackDecoder 解码，失败时改用 primaryDecoder
    public Result decode(int row, BitArray image, int rowOffset) throws NotFoundException {

        // The guard range is found once and shared by both decoders. If none is found,
        // NotFoundException propagates before either decoder runs.
        int[] range = UpcEanReader.findGuardPattern(image, rowOffset, false, DEFAULT_PARAMS);

        try {
            return fallbackDecoder.decodeRow(row, image, range);
        } catch (ReaderException e) {
            return primaryDecoder.decodeRow(row, image, range);
        }
    }
}
