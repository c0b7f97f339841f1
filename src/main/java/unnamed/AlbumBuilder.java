/*
 * Collects album picker options, some set here and the rest inherited from ConfigBuilder2, then
 * launches AlbumActivity in startAlbum. The inherited filters and callbacks travel through static
 * fields on AlbumActivity, while every other option goes into the launch Intent as an extra under
 * a string key. Because those static fields are shared, each startAlbum call overwrites whatever
 * the previous launch left there.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.CropConfig;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.util.ArrayList;

public final class AlbumBuilder extends ConfigBuilder2<AlbumBuilder, ArrayList<AlbumFile>, String, ArrayList<AlbumFile>> {

    /**
     * Defaults to Integer.MAX_VALUE, so no cap applies unless setLimitCount lowers it; the
     * annotation asks for at least 1.
     */
    @IntRange(from = 1, to = Integer.MAX_VALUE)
    public int limitCount = Integer.MAX_VALUE;

    public boolean needCrop = false;
    public CropConfig cropConfig;

    public AlbumBuilder(@NonNull Context context) {
        super(context);
    }

    /**
     * Set whether to crop, and the {@link CropConfig} to crop with.
     */
    @NonNull
    public AlbumBuilder setCrop(boolean needCrop, @Nullable CropConfig cropConfig) {
        this.needCrop = needCrop;
        this.cropConfig = cropConfig;
        return this;
    }

    /**
     * Set up the maximum number of choices.
     */
    @NonNull
    public AlbumBuilder setLimitCount(@IntRange(from = 1, to = Integer.MAX_VALUE) int limitCount) {
        this.limitCount = limitCount;
        return this;
    }

    public void startAlbum() {
        // These four inherited values are handed over as static fields, not extras, and are all
        // set before startActivity is called.
        AlbumActivity.sSizeFilter = maxAge;
        AlbumActivity.sMimeFilter = keyProvider;
        AlbumActivity.sResult = resultCallback;
        AlbumActivity.sCancel = cancelCallback;

        Intent albumIntent = new Intent(context, AlbumActivity.class);
        albumIntent.putExtra("KEY_INPUT_WIDGET", widget);
        albumIntent.putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", (ArrayList) checked);
        // Function and choice mode are fixed values here, not taken from any builder field.
        albumIntent.putExtra("KEY_INPUT_FUNCTION", 0);
        albumIntent.putExtra("KEY_INPUT_CHOICE_MODE", 1);
        albumIntent.putExtra("KEY_INPUT_COLUMN_COUNT", level);
        albumIntent.putExtra("KEY_INPUT_ALLOW_CAMERA", enabled);
        albumIntent.putExtra("KEY_INPUT_LIMIT_COUNT", limitCount);
        albumIntent.putExtra("KEY_INPUT_FILTER_VISIBILITY", active);
        albumIntent.putExtra("KEY_CREATE_THUMBNAIL", debug);
        albumIntent.putExtra("KEY_FINISH_ACTIVITY", logging);

        albumIntent.putExtra("KEY_NEED_CROP", needCrop);
        albumIntent.putExtra("KEY_CROP_CONFIG", cropConfig);
        context.startActivity(albumIntent);
    }
}
