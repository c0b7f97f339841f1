/*
 * The file passed to onReport may be null; onDelete always names a file.
 */
package unnamed

import java.io.File

/**
 * Told when a heap analysis report is ready, and when its file may be removed.
 */
interface OomReportCallback {
    fun onReport(content: String, file: File?)

    fun onDelete(file: File)
}
