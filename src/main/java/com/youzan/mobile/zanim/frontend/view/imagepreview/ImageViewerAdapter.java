/*
 * Feeds a swipeable image viewer: each page is a zoomable photo view whose URL comes from the data
 * set's format method and is loaded with Glide. Every holder created is kept in a set, so the
 * viewer can ask by page position whether that page is zoomed and reset it. Binding stores the
 * position on the holder and installs a long-press dialog. Its one item requests storage write
 * permission, with a callback that loads the image as a bitmap, inserts it into the system image
 * store and reports the outcome with a toast.
 */
package com.youzan.mobile.zanim.frontend.view.imagepreview;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.youzan.mobile.zanim.R;
import com.youzan.mobile.zanim.frontend.permission.CommonPermissionDeniedActionStrategy;
import com.youzan.mobile.zanim.frontend.permission.PermissionManager;
import com.youzan.mobile.zanim.frontend.permission.PermissionRequest;
import com.youzan.mobile.zanim.frontend.view.imagepreview.adapter.RecyclingPagerAdapter;
import com.youzan.mobile.zanim.frontend.view.imagepreview.adapter.ViewHolder;
import com.youzan.mobile.zanim.frontend.view.photoview.ZanIMPhotoView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.bumptech.glide.request.RequestListener;

class ImageViewerAdapter extends RecyclingPagerAdapter<ImageViewerAdapter.ImageViewHolder> {

    private Context context;

    private ImageViewer.DataSet<?> dataSet;

    /**
     * Each holder built in onCreateViewHolder is added and none is removed here. Lookups by
     * position scan the whole set.
     */
    private HashSet<ImageViewHolder> holders;

    private ImageRequestBuilder imageRequestBuilder;

    private GenericDraweeHierarchyBuilder hierarchyBuilder;

    /**
     * Passed to setEnabled on every photo view created in onCreateViewHolder.
     */
    private boolean isZoomingAllowed;

    public ImageViewerAdapter(Context context, ImageViewer.DataSet<?> dataSet,
                              ImageRequestBuilder imageRequestBuilder,
                              GenericDraweeHierarchyBuilder hierarchyBuilder,
                              boolean isZoomingAllowed) {
        this.context = context;
        this.dataSet = dataSet;
        this.holders = new HashSet<>();
        this.imageRequestBuilder = imageRequestBuilder;
        this.hierarchyBuilder = hierarchyBuilder;
        this.isZoomingAllowed = isZoomingAllowed;
    }

    @Override
    public int getItemCount() {
        // The page count is the size of the data set's list, so an empty list gives zero pages.
        return dataSet.getData().size();
    }

    public String getUrl(int position) {
        return dataSet.format(position);
    }

    /**
     * Takes a holder last bound to this position and refreshes its cached flag from the attacher's
     * current scale. Only a scale above 1.0 counts as zoomed, so exactly 1.0 returns false. It
     * also returns false when no holder carries this position.
     */
    public boolean isScaled(int position) {
        for (ImageViewHolder holder : holders) {
            if (holder.position == position) {
                holder.isScaled = holder.drawee.getAttacher().getScale() > 1.0F;
                return holder.isScaled;
            }
        }

        return false;
    }

    /**
     * Does nothing when no holder carries the position; otherwise it resets only the first match
     * found.
     */
    public void resetScale(int position) {
        for (ImageViewHolder holder : holders) {
            if (holder.position == position) {
                holder.resetScale();
                return;
            }
        }
    }

    @Override public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override public ImageViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The holder constructor casts its view back to ZanIMPhotoView, so holders must be built
        // with this type.
        ImageView zanIMPhotoView = new ZanIMPhotoView(context);
        zanIMPhotoView.setEnabled(isZoomingAllowed);
        ImageViewHolder imageViewHolder = new ImageViewHolder(zanIMPhotoView);
        holders.add(imageViewHolder);
        return imageViewHolder;
    }

    public class ImageViewHolder extends ViewHolder {

        /**
         * Stays -1 until bind runs, so an unbound holder matches no real page index in isScaled or
         * resetScale.
         */
        private int position = -1;

        private ZanIMPhotoView drawee;

        private boolean isScaled;

        public ImageViewHolder(View itemView) {
            super(itemView);
            drawee = (ZanIMPhotoView) itemView;
        }

        /**
         * Builds a write-external-storage request with description and denial string resources.
         * The save action is held in the callback, and denial handling goes to the common
         * strategy.
         */
        private void requestPermission(final String url) {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PermissionRequest request = new PermissionRequest(
                    permissions,
                    R.string.zanim_file_storage_permission_desc_for_save_image,
                    R.string.zanim_file_storage_permission_denied_for_save_image,
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Load the image as a bitmap and store it in the system gallery
                            Glide.with(context).asBitmap().listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    try {
                                        // The title is "IMG_" plus the current epoch milliseconds,
                                        // for example IMG_1700000000000. isEmpty treats a null
                                        // result and an empty one alike as failure.
                                        String result = MediaStore.Images.Media.insertImage(context.getContentResolver(), resource, "IMG_" + System.currentTimeMillis(), null);
                                        if (TextUtils.isEmpty(result)) {
                                            Toast.makeText(context, R.string.zanim_image_save_failed, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, R.string.zanim_image_save_successfully, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // An exception here is only printed, and no toast is
                                        // shown.
                                        e.printStackTrace();
                                    }
                                    // Returning false lets Glide carry on with its normal delivery
                                    // of the resource.
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // A failed load shows nothing to the user.
                                    return false;
                                }
                            }).load(url).submit();
                            // The load is started through submit and is not awaited here, so the
                            // save happens later in the listener.
                            return null;
                        }
                    },
                    new CommonPermissionDeniedActionStrategy()
            );

            PermissionManager.requestPermission(this.itemView.getContext(), request);
        }

        /**
         * Holders are reused for different pages, so each bind replaces the stored position and
         * the long-press listener. The listener captures this bind's URL.
         */
        public void bind(int position) {
            this.position = position;

            final String url = dataSet.format(position);

            Glide.with(context).load(url).into(drawee);
            drawee.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new AlertDialog.Builder(v.getContext())
                            .setItems(new String[]{"保存图片"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestPermission(url);
                                }
                            }).show();
                    // Returning false leaves the long press unconsumed after the dialog is shown.
                    return false;
                }
            });
        }

        public void resetScale() {
            // Restores scale 1.0, the value isScaled treats as not zoomed.
            drawee.setScale(1.0F, true);
        }
    }
}
