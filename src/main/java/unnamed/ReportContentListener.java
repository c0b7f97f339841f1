/*
 * Forwards each analysis report to the callback, passing the content first and the file second,
 * the reverse of the order received.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class ReportContentListener implements ReportListener {
    public final OomReportCallback report;

    public ReportContentListener(OomReportCallback iMemoryReport) {
        this.report = iMemoryReport;
    }

    @Override
    public void onReport(File file, String content) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(content, "content");
        this.report.onReport(content, file);
    }
}
