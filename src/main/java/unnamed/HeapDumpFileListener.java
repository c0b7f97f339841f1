package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

/**
 * Forwards each heap dump file to the report. The type is null-checked but otherwise unused.
 */
public final class HeapDumpFileListener implements com.kwai.koom.javaoom.monitor.OooO00o {
    public final OomReportCallback report;

    public HeapDumpFileListener(OomReportCallback iMemoryReport) {
        this.report = iMemoryReport;
    }

    @Override
    public void OooO00o(File file, com.kwai.koom.javaoom.monitor.OooO00o.OooO00o_2 type) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(type, "type");
        this.report.onDelete(file);
    }
}
