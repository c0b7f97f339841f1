/*
 * Extracts every entry of an archive into the directory that holds it and stops at the first entry
 * whose canonical path escapes that directory; entries extracted before that point stay on disk.
 */
package com.youzan.mobile.soloader

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Unpacks downloaded so archives.
 */
internal object ZipUtils {

    /**
     * Extracts the archive dir/fileName into dir; entries that would land outside dir are
     * refused.
     */
    @Throws(IOException::class)
    fun unzip(dir: String, fileName: String) {
        val target = File(dir).canonicalFile
        ZipFile(File(target, fileName)).use { zip ->
            for (entry in zip.entries()) {
                val out = File(target, entry.name).canonicalFile
                // Canonical paths resolve ".." and links. With target /d/so, the entry
                // "../so2/a.so" resolves to /d/so2/a.so, lacks the "/d/so/" prefix and throws; so
                // does an entry that resolves to /d/so itself.
                if (!out.path.startsWith(target.path + File.separator)) {
                    throw IOException("zip entry outside target: ${entry.name}")
                }
                if (entry.isDirectory) {
                    out.mkdirs()
                    continue
                }
                // Parents are created because archives need not list directory entries; existing
                // files are overwritten.
                out.parentFile?.mkdirs()
                zip.getInputStream(entry).use { input ->
                    FileOutputStream(out).use { output -> input.copyTo(output) }
                }
            }
        }
    }
}
