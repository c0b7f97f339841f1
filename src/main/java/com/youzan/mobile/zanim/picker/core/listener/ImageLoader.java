package com.youzan.mobile.zanim.picker.core.listener;

import android.content.Context;
import android.widget.ImageView;

/**
 * How the picker draws thumbnails; set once through PictureMedia.config().
 */
public interface ImageLoader {
    void loadImage(Context context, ImageView imageView, String imagePath, int reqHeight);
}
