package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.File;
import java.util.Date;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogRequest {

    public static final Companion Companion = new Companion(null);

    /*** 日志文件 */
    public final File file;

    /*** 是否启用日志 */
    public boolean enabled = true;

    /*** 日志日期集合 */
    public final HashSet<String> dates = new HashSet<>();

    /**
     *
     * @param file 日志文件
     */
    public LogRequest(File file) {
        this.file = file;
    }

    /**
     * 增加最近日期
     * @param count 添加条数
     */
    public final void addRecentDates(int count) {
        // Day strings start from the current time and go backwards.
        long todayTimes = new Date().getTime();

        for (int i = 0; i < count; i++) {
            String date = com.youzan.mobile.zanloggercpp.util.DateUtil.getLogDate(todayTimes);
            dates.add(date);
            // Steps back 86,400,000 ms per pass; count 3 adds today, yesterday and the day before.
            // Duplicates collapse in the set, and count of zero or less adds nothing.
            todayTimes -= 24 * 60 * 60 * 1000;
        }
    }

    /*** 上报类型: 3 手动上报, 5 服务端未指定日志 */
    public int uploadType;

    /**
     * Types 3 and 5 name no days: the request then takes the recent days the log files are kept
     * (7, the retention LogInitTask gives the log files).
     */
    public final void setUploadType(int uploadType) {
        this.uploadType = uploadType;
        if (dates.isEmpty()) {
            addRecentDates(7);
        }
    }

    /**
     * After a successful upload the archive and the older day logs are deleted, except for a
     * manual upload (type 3), which leaves the logs in place.
     */
    public final boolean shouldDeleteFile() {
        return uploadType != 3;
    }

    /**
     * 是否启用日志
     * @return true为启用
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * 获取日志文件
     * @return 文件
     */
    public final File getFile(){
        return file;
    }

    /**
     * 获取最近日志记录日期
     * @return 日期集合
     */
    public final HashSet<String> getDates(){
        // Returns the live set, so callers change this request's dates directly.
        return dates;
    }

    /**
     * 解析并选择待上报的日志
     * @param logsJson 包含 "logs" 数组的 JSON
     */
    public final void parseLogs(String logsJson) {
        // Null or empty input leaves the dates unchanged.
        if (logsJson == null || logsJson.length() == 0) {
            return;
        }

        // Malformed JSON throws before anything is added, so the dates stay as they were.
        try {
            JSONObject resultObj = new JSONObject(logsJson);
            // Null when "logs" is absent or not an array.
            JSONArray logs = resultObj.optJSONArray("logs");
            if (logs == null) {
                return;
            }

            int length = logs.length();
            for (int i = 0; i < length; i++) {
                String logStr = logs.optString(i);
                // Empty entries are skipped; the rest join the same set that addRecentDates fills.
                if (logStr != null && logStr.length() != 0) {
                    dates.add(logStr);
                }
            }
        } catch (Exception e) {
            // 解析异常，作为未命中来处理
        }
    }

    /*** 推荐使用此方法来构建LogRequest */
    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * 创建LogRequest对象
         * @param context 上下文
         * @param targetDir 文件目录
         * @return LogRequest
         */
        public final LogRequest createLogFile(Context context, String targetDir) {
            Intrinsics.checkNotNullParameter(context, "c");
            Intrinsics.checkNotNullParameter(targetDir, "path");
            //日志压缩文件
            File source = new File(targetDir, context.getPackageName() + "_" + System.currentTimeMillis() + "_log.zip");
            return new LogRequest(source);
        }

    }
}
