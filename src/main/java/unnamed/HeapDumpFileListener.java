package unnamed;

import java.io.File;

/**
 * Forwards each heap dump file to the report. The type is null-checked but otherwise unused.
 */
public final class HeapDumpFileListener implements com.kwai.koom.javaoom.monitor.OooO00o {
    public final IMemoryReport report;

    public HeapDumpFileListener(IMemoryReport iMemoryReport) {
        this.report = iMemoryReport;
    }

    @Override
    public void OooO00o(File file, com.kwai.koom.javaoom.monitor.OooO00o.OooO00o_2 type) {
        ParameterChecks.checkNotNull(file, "file");
        ParameterChecks.checkNotNull(type, "type");
        this.report.reportHeapDump(file);
    }
}
