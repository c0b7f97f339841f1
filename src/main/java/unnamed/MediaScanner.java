/*
 * Has files and folder contents indexed by the Android media scanner. scanFile and scanFiles start
 * a new MediaScanTask per call. start expands directories recursively into a work list, keeping
 * the mimeType of each entry given, and then connects a MediaScannerConnection. From then on the
 * connection callbacks drive the work: onMediaScannerConnected and each onScanCompleted call
 * scanNext, which scans one file at a time from the end of the list and disconnects once the list
 * is empty.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫描系统多媒体文件的工具类，通过此类扫描的文件，希望被系统检测到，包括图片、视频、音频等
 */
public class MediaScanner {

    public static final MediaScanner INSTANCE = new MediaScanner();

    /**
     * 获取MediaScanner的单例对象
     */
    public static MediaScanner getInstance() {
        return INSTANCE;
    }

    /**
     * 扫描单个文件
     *
     * @param context
     * @param file    待扫描的文件
     */
    public void scanFile(Context context, FileEntry file) {
        List<FileEntry> files = new ArrayList<>(1);
        files.add(file);

        scanFiles(context, files);
    }

    /**
     * 扫描文件列表
     *
     * @param context
     * @param files   文件列表
     */
    public void scanFiles(Context context, List<FileEntry> files) {
        // Each call gets its own task and connection, so calls share no state.
        MediaScanTask task = new MediaScanTask(context, files);
        task.start();
    }

    public class MediaScanTask implements MediaScannerConnection.MediaScannerConnectionClient {

        /**
         * 指定的文件列表
         */
        public List<FileEntry> pendingFiles = null;
        /**
         * 待扫描的文件列表
         */
        public List<FileEntry> scannedFiles = null;

        /**
         * 多媒体扫描连接实例
         */
        public MediaScannerConnection scanner;

        /**
         * scannedFiles holds the files still waiting to be scanned. It stays null until start()
         * finds input, and scanNext removes each entry before scanning it.
         */
        public MediaScanTask(Context context, List<FileEntry> files) {
            pendingFiles = files;
            scanner = new MediaScannerConnection(context, this);
        }

        /**
         * 扫描开始
         */
        public void start() {
            // A null or empty list means no connection is opened and no callback ever runs.
            if (null != pendingFiles && !pendingFiles.isEmpty()) {
                // 有需要扫描的文件，则收集待扫描的文件
                scannedFiles = new ArrayList<FileEntry>();
                for (FileEntry file : pendingFiles) {
                    collectFiles(file);
                }

                // 连接多媒体扫描服务，服务连接成功后，扫描文件列表里的文件
                scanner.connect();
            }
        }

        /**
         * 收集待扫描的文件列表
         *
         * @param file
         */
        public final void collectFiles(FileEntry file) {
            File root = new File(file.path);
            // A path that is neither an existing file nor a readable directory gets null from
            // listFiles and is dropped.
            if (root.isFile()) {
                // 指定的文件即为需要扫描的文件
                scannedFiles.add(file);
            } else {
                // 指定的是文件夹，列举所有子文件
                File[] subFiles = root.listFiles();
                if (null == subFiles || subFiles.length <= 0) {
                    return;
                }

                for (File f : subFiles) {
                    // Children inherit the folder entry's mimeType; e.g. a folder given as
                    // video/mp4 has every file inside scanned as video/mp4, and nested folders
                    // recurse.
                    FileEntry entry = new FileEntry(f.getAbsolutePath(), file.mimeType);
                    collectFiles(entry);
                }
            }
        }

        /**
         * 扫描下一个文件
         */
        public final void scanNext() {
            if (null == scannedFiles || scannedFiles.isEmpty()) {
                // Disconnecting ends the callback chain; input made only of empty folders still
                // connects and is disconnected here at once.
                scanner.disconnect();
                return;
            }

            // 取出列表尾部最后一个文件
            FileEntry file = scannedFiles.remove(scannedFiles.size() - 1);
            // Scanning runs asynchronously, and the next file is taken only when onScanCompleted
            // arrives, so files are handled one at a time in reverse order of collection.
            scanner.scanFile(file.path, file.mimeType);
        }

        //----------------- MediaScannerConnectionClient impl ---------------------
        @Override
        public void onMediaScannerConnected() {
            scanNext();
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            scanNext();
        }
    }

    /**
     * 一个被扫描的文件项
     */
    public static class FileEntry {
        public FileEntry(String path, String mimeType) {
            this.path = path;
            this.mimeType = mimeType;
        }

        /**
         * 文件路径
         */
        public String path;
        /**
         * 文件的mimeType，形如text/css或video/mp4
         */
        public String mimeType;
    }
}
