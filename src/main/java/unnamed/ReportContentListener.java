package unnamed;

import java.io.File;

/**
 * Passes analysis content and its file to the report, with the content as the first argument.
 */
public final class ReportContentListener implements ReportListener {
    public final IMemoryReport report;

    public ReportContentListener(IMemoryReport iMemoryReport) {
        this.report = iMemoryReport;
    }

    @Override
    public void onReport(File file, String str) {
        ParameterChecks.checkNotNull(file, "file");
        ParameterChecks.checkNotNull(str, "content");
        this.report.reportAnalysis(str, file);
    }
}
