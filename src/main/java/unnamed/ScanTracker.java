/*
 * Reports scan outcomes to the logger's Tracker, timing a successful scan from a start mark kept
 * in one static field. markScanStart stamps the time, and trackScanSuccess reports the elapsed
 * time and resets the mark, so each mark yields at most one success report. Failures carry a
 * duration supplied by the caller.
 */
package unnamed;

import com.youzan.mobile.logger.Tracker;

public class ScanTracker {

    /**
     * Zero means no scan is being timed.
     */
    public static long scanStartTime;

    public static void markScanStart() {
        scanStartTime = System.currentTimeMillis();
    }

    /**
     * 清理开始时间缓存<br>
     */
    public static void clearScanStartTime() {
        scanStartTime = 0;
    }

    public static void trackScanFailure(long usedTimeMs) {
        Tracker.to().event("scanner_scan_failure").desc("\u626b\u7801\u5931\u8d25")
                .put("scan_failure_time", usedTimeMs)
                .track();
    }

    public static void trackScanSuccess(DecodeResult result) {
        // Without a start mark the success is dropped rather than reported with a meaningless
        // duration.
        if (scanStartTime == 0) {
            return;
        }

        long scanTime = System.currentTimeMillis() - scanStartTime;
        scanStartTime = 0;
        reportScanSuccess(
                result.getFormat(),
                result.getContent(),
                result.getCostTime(),
                BarcodeDecoderHub.getInstance().decoders.contains(MlKitBarcodeDecoder.getInstance()),
                scanTime,
                result.getSource() != null ? result.getSource().getSourceName() : null
        );
    }

    public static void reportScanSuccess(String codeType, String codeResult,
                                         long decodeTime, boolean hasMLKitDecoder, long scanSuccessTime,
                                         String source) {
        Tracker.to().event("scanner_scan_success")
                // 二维码/条码类型
                .put("code_type", codeType == null ? "" : codeType.replace("_", "-").toLowerCase())
                // 二维码/条码内容
                .put("code_result", codeResult)
                // 解码耗时
                .put("decode_time", decodeTime)
                // 是否加载MLKit扫码组件 0：不加载；1：加载
                .put("attach_mlkit_decoder", hasMLKitDecoder ? 1 : 0)
                // 扫码成功耗时
                .put("scan_success_time", scanSuccessTime)
                // 解码数据源
                .put("source", source != null ? source.toLowerCase() : "")
                .track();
    }

}
