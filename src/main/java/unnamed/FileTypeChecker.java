package unnamed;

import android.text.TextUtils;

import java.util.HashSet;

public class FileTypeChecker {

    public static final HashSet<String> staticExtensions = new HashSet<>();
    public static final HashSet<String> mediaExtensions;

    static {
        //静态资源后缀
        staticExtensions.add("js");
        staticExtensions.add("css");
        staticExtensions.add("ico");
        staticExtensions.add("png");
        staticExtensions.add("jpg");
        staticExtensions.add("jpeg");
        staticExtensions.add("webp");
        staticExtensions.add("gif");
        staticExtensions.add("bmp");
        staticExtensions.add("ttf");
        staticExtensions.add("woff");
        staticExtensions.add("woff2");
        staticExtensions.add("otf");
        staticExtensions.add("eot");
        staticExtensions.add("svg");
        staticExtensions.add("xml");
        staticExtensions.add("swf");
        staticExtensions.add("txt");
        staticExtensions.add("text");
        staticExtensions.add("conf");
        //媒体文件
        mediaExtensions = new HashSet<>();
        mediaExtensions.add("mp4");
        mediaExtensions.add("mp3");
        mediaExtensions.add("ogg");
        mediaExtensions.add("avi");
        mediaExtensions.add("wmv");
        mediaExtensions.add("flv");
        mediaExtensions.add("rmvb");
        mediaExtensions.add("3gp");
    }

    /**
     * 判断是否是图片、CSS等静态资源
     */
    public boolean isStaticResource(String url) {
        // Null or empty input is never treated as a match.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Lowercased first so "IMG.PNG" matches "png"; the sets hold lowercase entries only.
        url = url.toLowerCase();
        String path = url.split("[?#]", 2)[0];
        for (String ext : staticExtensions) {
            // Matches only at the end of the path, ignoring any query or fragment: "/api/data.json"
            // does not count as static just because it contains "js".
            if (path.endsWith("." + ext)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是网页
     */
    public boolean isWebPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        url = url.toLowerCase();
        // Substring rule: a query such as "?format=json" makes any URL count as a web page.
        return url.contains("html")
                || url.contains("htm")
                || url.contains("json")
                || url.contains("jsp")
                || url.contains("php")
                || url.contains("asp");
    }

    /**
     * 判断是否是媒体文件
     */
    public boolean isMediaFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        url = url.toLowerCase();
        // Substring match: "/mp3list/index" counts as media because it contains "mp3".
        for (String ext : mediaExtensions) {
            if (url.contains(ext)) {
                return true;
            }
        }
        return false;
    }
}
