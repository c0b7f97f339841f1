/*
 * Copies one file's bytes into another through NIO channels; any failure is only printed and never
 * reaches the caller.
 */
package com.youzan.mobile.zanlog.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtils {

    /**
     * copy源文件
     *
     * @param src  源文件
     * @param dest 生成的目标文件
     */
    public static void copy(File src, File dest) {
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dest).getChannel();
            // Copies from position 0 up to the source size read at this moment; dest was opened
            // with truncation, so its old content is replaced.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // A channel left null because its stream failed to open is skipped.
                if (inChannel != null) {
                    inChannel.close();
                }

                if (outChannel != null) {
                    outChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
