/*
 * Receives heap dump files from the out-of-memory monitor and hands each file to the callback's
 * onDelete. The dump type is null-checked but otherwise ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class HeapDumpFileListener implements com.kwai.koom.javaoom.monitor.OOMHprofUploader {
    public final OomReportCallback report;

    public HeapDumpFileListener(OomReportCallback iMemoryReport) {
        this.report = iMemoryReport;
    }

    @Override
    public void upload(File file, com.kwai.koom.javaoom.monitor.OOMHprofUploader.HprofType type) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(type, "type");
        this.report.onDelete(file);
    }
}
