package unnamed;

import java.io.File;

/** Stand-in for KOOM's OOM report listener (KOOM is not served): told of each analysis report file and its text. */
public interface ReportListener {
    void onReport(File file, String content);
}
