/*
 * Static helpers for working with bitmaps. They decode bytes and copy a View into a Bitmap, and
 * they write a bitmap to a fresh file. saveToGallery chains the steps: it checks the storage
 * permission, builds a DCIM path, has saveBitmap compress into a file that ensureFileCreated has
 * just recreated, then broadcasts a media-scan request so the gallery picks the file up. Most
 * failures come back as false or null rather than exceptions.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@SuppressLint("ObsoleteSdkInt")
public final class BitmapUtils {

  /**
   * 根据 bytes 数据解析 bitmap
   */
  public static Bitmap decodeBitmap(byte[] bytes) {
    // A null or zero-length array returns null without calling the decoder. The decoder itself
    // also returns null for bytes it can't decode.
    if (bytes != null && bytes.length != 0) {
      return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
    return null;
  }

  /**
   * 根据给定绝对路径生成 file 对象，
   * 如果有同名文件存在，将其删除
   * 保证生成这个 file 对象
   */
  public static boolean ensureFileCreated(File file) {
    if (file == null) return false;
    //存在先删除 再重新创建
    if (file.exists() && !file.delete()) return false;
    //父级文件夹创建失败 返回false
    File parent = file.getParentFile();
    // A null parent means the path has no directory part, so there is nothing to create.
    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) return false;
    try {
      // createNewFile returns false if the file appeared again between the delete above and this
      // call.
      return file.createNewFile();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 检测指定的权限是否授权
   */
  public static boolean hasPermission(Context context, String permission) {
    // Before API 23, permissions are granted at install time, so any permission counts as held.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * 判断 bitmap 是否为空或无效
   */
  public static boolean isBitmapEmpty(Bitmap bitmap) {
    return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
  }

  //保存 bitmap 到文件
  public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
    // A zero-sized or recycled bitmap can't be compressed, so it is rejected before any file is
    // touched.
    if (isBitmapEmpty(bitmap)) return false;
    if (bitmap.isRecycled()) return false;
    // The target is deleted and recreated first, so an existing file with the same path is
    // overwritten.
    if (!ensureFileCreated(file)) {
      new StringBuilder().append("create or delete file <").append(file).append("> failed.");
      return false;
    }

    OutputStream os = null;
    boolean ret = false;
    try {
      os = new BufferedOutputStream(new FileOutputStream(file));
      // The result is whatever compress reports. A FileNotFoundException from opening the stream
      // is caught below and leaves ret false.
      ret = bitmap.compress(format, quality, os);
      //压缩后 按需回收该 bitmap
      if (recycle && !bitmap.isRecycled()) bitmap.recycle();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // The stream is closed in finally whether or not compress succeeded, so the file handle is
      // released on every path.
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return ret;
  }

  /**
   * 通知 MediaScanner 扫描该文件
   */
  public static void notifyMediaScanner(File file) {
    if (file != null && file.exists()) {
      Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      // The URI is built by hand from the absolute path. The broadcast goes through the
      // application context, so a caller needs no Activity.
      Uri uri = Uri.parse("file://" + file.getAbsolutePath());
      scannerIntent.setData(uri);
      AppContextHolder.getApplication().sendBroadcast(scannerIntent);
    }
  }

  /**
   * 将 bitmap 保存到系统相册，需要先确认有无权限
   */
  public static File saveToGallery(Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
    //保存到系统相册
    String extName = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
    // For example, quality 90 with JPEG gives "<millis>_90.JPG". Other formats use their enum
    // name, such as "PNG".
    String fileName = System.currentTimeMillis() + "_" + quality + "." + extName;
    if (!hasPermission(AppContextHolder.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) return null;
    File rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    // Files go under DCIM/<package name>/. saveBitmap's ensureFileCreated creates that folder when
    // it is missing.
    File file = new File(rootDir, AppContextHolder.getApplication().getPackageName() + "/" + fileName);
    if (!saveBitmap(bitmap, file, format, quality, recycle)) return null;
    notifyMediaScanner(file);
    return file;
  }

  /**
   * 将一个 view 对象绘制到 bitmap 上
   */
  public static Bitmap captureView(View view) {
    if (view == null) return null;
    // The view's original cache flags are saved here and restored at the end, so capturing leaves
    // the view's settings unchanged.
    boolean isCache = view.isDrawingCacheEnabled();
    boolean willNotCach = view.willNotCacheDrawing();
    //Enable cache and disable willNotCacheDrawing
    view.setDrawingCacheEnabled(true);
    view.setWillNotCacheDrawing(false);
    //Get bitmap
    Bitmap bmp = view.getDrawingCache();
    // A null cache usually means the view was never laid out. It is measured with unspecified
    // specs so that it reports its natural size before the cache is rebuilt.
    if (null == bmp) {
      //Measure
      view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      view.buildDrawingCache();
      bmp = view.getDrawingCache();
      if (null != bmp) {
        // Copying matters because destroyDrawingCache below would free the cached bitmap.
        bmp = Bitmap.createBitmap(bmp);
      } else {
        // Fallback is to draw the view directly onto a new ARGB_8888 bitmap. This needs a non-zero
        // measured width and height for createBitmap to succeed.
        bmp = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        view.draw(c);
      }
    } else {
      bmp = Bitmap.createBitmap(bmp);
    }
    //Destroy view cache buffer
    view.destroyDrawingCache();
    //Restore
    view.setWillNotCacheDrawing(willNotCach);
    view.setDrawingCacheEnabled(isCache);
    return bmp;
  }
}
