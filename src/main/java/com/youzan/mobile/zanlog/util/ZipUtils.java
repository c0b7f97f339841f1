/*
 * Writes one zip archive holding the given files and folders, each stored under a path relative to
 * its own parent directory. zipFolder opens the stream and hands each argument to zipFiles, which
 * recurses into folders and adds one entry per regular file. Folders get their own entry only when
 * they have no children. An error stops the walk and is printed, and the stream is finished and
 * closed at the end.
 */
package com.youzan.mobile.zanlog.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {


    /**
     * 文件压缩
     *
     * @param baseDir 父目录路径
     * @param name    相对于父目录的文件名，也是压缩包内的条目名
     * @param out     ZipOutputStream
     */
    private static void zipFiles(String baseDir, String name, ZipOutputStream out) throws Exception {
        if (out == null) {
            return;
        }

        // baseDir ends in a separator, so for an argument /data/logs the child path /data/ +
        // logs/a.txt is read from disk and stored as the entry logs/a.txt.
        File f = new File(baseDir + name);
        if (f.isFile()) {
            // 如果是文件
            ZipEntry z = new ZipEntry(name);
            FileInputStream in = new FileInputStream(f);
            try {
                out.putNextEntry(z);
                // 开始写入
                int len;
                byte[] buffer = new byte[1024 * 4];
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.closeEntry();
            } finally {
                in.close();
            }

        } else {
            // 空文件夹的处理
            String[] fl = f.list();
            // A name ending in a separator marks a directory entry, so an empty folder still
            // appears in the archive.
            if (fl.length <= 0) {
                out.putNextEntry(new ZipEntry(name + File.separator));
                out.closeEntry();
            }

            for (int i = 0; i < fl.length; i++) {
                // 递归处理文件夹
                zipFiles(baseDir, name + File.separator + fl[i], out);
            }
        }
    }


    public static void zipFolder(File outputZip, File... argsDir) {
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(outputZip));
            for (File file : argsDir) {
                // Each argument's parent becomes the base, so only the argument's own name and
                // what lies below it appear in entry names.
                zipFiles(file.getParent() + File.separator, file.getName(), out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.finish();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
