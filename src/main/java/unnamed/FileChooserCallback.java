package unnamed;

import android.net.Uri;

/**
 * Receives file picker results, either as several paths or as one path with its URI.
 */
@Deprecated
public interface FileChooserCallback {
    /**
     * 多文件选择回调
     * @param filePaths 文件路径数组
     */
    void onFilesSelected(String[] filePaths);
    
    /**
     * 单文件选择回调
     * @param filePath 文件路径
     * @param fileUri 文件URI
     */
    void onUriReceived(String filePath, Uri fileUri);
}
