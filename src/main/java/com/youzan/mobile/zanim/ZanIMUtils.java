/*
 * Helpers for the chat module. They size and create an on-disk image cache directory under the
 * app's cache folder, read an image's width and height from a marker in its URL, tell whether the
 * caller is on the main thread, and set up a light status bar with a content root that fits system
 * windows. Every method is static and the class cannot be instantiated.
 */
package com.youzan.mobile.zanim;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.Pair2;

public final class ZanIMUtils {

    private static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024; // 50MB
    private static final int MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024; // 5MB
    private static final String PICASSO_CACHE = "picasso-cache";
    /**
     * Public and mutable, so any caller can change the one shared builder.
     */
    public static final StringBuilder MAIN_THREAD_KEY_BUILDER = new StringBuilder();

    private ZanIMUtils() {

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long calculateDiskCacheSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;

        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            // Before API 18 only the int getters exist, so the long versions are used only from
            // API 18 on.
            size = (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2
                            ? statFs.getBlockCount()
                            : statFs.getBlockCountLong())
                    * (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2
                            ? statFs.getBlockSize()
                            : statFs.getBlockSizeLong())
                    / 50;
        } catch (IllegalArgumentException ignored) {
        }

        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    /**
     * Create the default cache directory in the application's private cache directory.
     *
     * @param context The application's Context
     * @return The created cache directory
     */
    public static File createDefaultCacheDir(Context context) {
        File cache = new File(context.getApplicationContext().getCacheDir(), PICASSO_CACHE);
        // The result of mkdirs is ignored, so the returned File may not exist if creating it
        // failed.
        if (!cache.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cache.mkdirs();
        }
        return cache;
    }

    /**
     * 从图片URL中解析图片宽高
     * <p>
     * jpg : example     xxx.jpg#width=128&height=128
     * png : example     xxx.png#width=128&height=128
     * </p>
     *
     * @param url 图片地址
     * @return 图片宽高，默认为-1.0f
     */
    public static Pair2<Float, Float> getSize(String url) {
        // (-1, -1) is returned for an empty URL, a URL without a size marker, or a marker that
        // cannot be parsed.
        Pair2<Float, Float> wh = new Pair2<>(-1.0f, -1.0f);
        if (TextUtils.isEmpty(url)) {
            return wh;
        }

        String imgUrl = url.trim();
        if (imgUrl.equals("")) {
            return wh;
        }

        try {
            imgUrl = URLDecoder.decode(imgUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // The part after the first ".jpg#" (or ".png#" when there is no jpg marker) is read as
            // ampersand-separated key=value pairs. For example, "a.jpg#width=128&height=64" gives
            // the pairs width=128 and height=64.
            String[] split = imgUrl.split(imgUrl.contains(".jpg#") ? ".jpg#" : ".png#");
            if (split.length <= 1) {
                return wh;
            }

            split = split[1].split("&");
            Map<String, Float> sizes = new HashMap<>();
            for (String aSplit : split) {
                String[] item = aSplit.split("=");
                // A pair without "=" or with a non-numeric value throws here; the catch below then
                // leaves wh at (-1, -1).
                sizes.put(item[0], Float.parseFloat(item[1]));
            }
            if (sizes.containsKey("width") && sizes.containsKey("height")) {
                // Both keys are required. The first element takes the height value and the second
                // the width value, so the example above yields (64.0, 128.0).
                wh = new Pair2<>(sizes.get("height"), sizes.get("width"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wh;
    }

    public static boolean isMain() {
        // This compares threads rather than loopers, so it is true only on the thread that runs
        // the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static boolean setDeepStatusBar(Activity activity) {
        // From API 23 this asks for dark status bar icons and draws the layout behind the status
        // bar. The root view then fits system windows so its content is padded below the bar. The
        // return value tells whether any of this was applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            setRootViewFitsSystemWindows(activity, true);
            return true;
        }
        return false;
    }

    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final ViewGroup winContent = (ViewGroup) activity.findViewById(android.R.id.content);
            // Only the first child of the window's content frame is changed; if the content view
            // has not been set yet there is no child and nothing happens.
            if (winContent.getChildCount() > 0) {
                ViewGroup rootView = (ViewGroup) winContent.getChildAt(0);
                if (rootView != null) {
                    rootView.setFitsSystemWindows(fitSystemWindows);
                }
            }
        }
    }
}
