/*
 * Builds and launches the album screen for picking a single file, with optional cropping. Settings
 * held by ConfigBuilder2 and the crop options set here are copied into Intent extras when
 * startAlbum runs. The callbacks and filters go into static fields of AlbumActivity instead. Each
 * launch overwrites those statics, so whatever the most recent startAlbum set is what any open
 * album screen reads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.CropConfig;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.util.ArrayList;

public final class AlbumBuilder2 extends ConfigBuilder2<AlbumBuilder2, ArrayList<AlbumFile>, String, AlbumFile> {


  /**
   * False by default, so no cropping happens unless setCrop is called before startAlbum.
   */
  public boolean needCrop = false;
  public CropConfig cropConfig;

  public AlbumBuilder2(Context context) {
    super(context);
  }


  @NonNull
  public AlbumBuilder2 setCrop(boolean needCrop, @Nullable CropConfig config) {
    this.needCrop = needCrop;
    this.cropConfig = config;
    return this;
  }

  /**
   * 开始启动相册 Activity
   */
  public void startAlbum() {
    // Assigned before startActivity so the activity finds them already set when it starts; a later
    // startAlbum replaces them for every album screen.
    AlbumActivity.sSizeFilter = maxAge;
    AlbumActivity.sMimeFilter = keyProvider;
    AlbumActivity.sResult = resultCallback;
    AlbumActivity.sCancel = cancelCallback;

    Intent intent = new Intent(context, AlbumActivity.class);
    // 相册的色彩主题
    intent.putExtra("KEY_INPUT_WIDGET", widget);
    // 相册的功能
    intent.putExtra("KEY_INPUT_FUNCTION", 0);
    // 选择模式
    intent.putExtra("KEY_INPUT_CHOICE_MODE", 2);
    // 图片列的数量
    intent.putExtra("KEY_INPUT_COLUMN_COUNT", level);
    // 是否显示Camera
    intent.putExtra("KEY_INPUT_ALLOW_CAMERA", enabled);
    // 多选的图片数量
    intent.putExtra("KEY_INPUT_LIMIT_COUNT", 1);
    // 是否显示过滤
    intent.putExtra("KEY_INPUT_FILTER_VISIBILITY", active);
    // 是否创建缩略图
    intent.putExtra("KEY_CREATE_THUMBNAIL", debug);
    // 相册关闭方式
    intent.putExtra("KEY_FINISH_ACTIVITY", logging);
    // 是否进行图片剪切
    intent.putExtra("KEY_NEED_CROP", needCrop);
    // 剪切的配置信息
    intent.putExtra("KEY_CROP_CONFIG", cropConfig);
    // The select limit is fixed at 1 above, whatever the builder was configured with.
    context.startActivity(intent);
  }
}
