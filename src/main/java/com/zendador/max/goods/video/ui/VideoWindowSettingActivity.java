/*
 * Shows a switch, two texts and a picture for an automatic sync setting, and sends the user's
 * switch changes to the view model. The view model is built lazily on first use. initView wires
 * the switch, and initData observes the auto-up status, fills the views from each value, sizes the
 * image to the bitmap's aspect ratio, and then asks for the status to be loaded.
 */
package com.zendador.max.goods.video.ui;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.goods.databinding.GoodsActivityVideoWindowSettingBinding;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;

import unnamed.AppResourceIds;
import unnamed.GlideImageLoader;
import kotlin.collections.CollectionsKt;
import unnamed.LoadCallback;
import kotlin.Lazy;
import unnamed.TitleBarBuilder;
import unnamed.ViewModelHost;

public final class VideoWindowSettingActivity extends GuangBaseActivity<GoodsActivityVideoWindowSettingBinding> {

    /**
     * Holds the GoodsViewModel lazily; it is created on the first getViewModel call, not in the
     * constructor.
     */
    public final Lazy viewModel;

    public VideoWindowSettingActivity() {
        viewModel = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, GoodsViewModel.class, null, null, 6, null);
    }

    @NonNull
    @Override
    public GoodsActivityVideoWindowSettingBinding initViewBinding() {
        return GoodsActivityVideoWindowSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        getViewBinding().videoWindowSettingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user touches count: the observer's setChecked also fires this listener, and
            // without the check every status update would call loadChannelEnabled again.
            if (!buttonView.isPressed()) return;
            getViewModel().loadChannelEnabled(isChecked);
        });
    }

    @NonNull
    public final GoodsViewModel getViewModel() {
        return (GoodsViewModel) viewModel.getValue();
    }

    @Override
    public void initData() {
        getViewModel().getAutoUpStatus().observe(this, dto -> {
            if (dto != null) {
                // A null sync flag shows the switch off, and a null setting leaves both texts
                // empty.
                getViewBinding().videoWindowSettingSwitch.setChecked(dto.getAutoSyncChannel() == null ? false : dto.getAutoSyncChannel());
                getViewBinding().videoWindowSettingFirstText.setText(dto.getSetting() == null ? null : dto.getSetting().getTitle());
                getViewBinding().videoWindowSettingSecondText.setText(dto.getSetting() == null ? null : dto.getSetting().getTitleHint());
                // Only the first picture is shown; a null setting or a null or empty list stops
                // here, after the switch and texts are already set.
                if (dto.getSetting() == null || dto.getSetting().getPic() == null || dto.getSetting().getPic().isEmpty()) return;
                String url = CollectionsKt.first(dto.getSetting().getPic());
                if (url == null) return;
                GlideImageLoader.INSTANCE.loadAsBitmapAsync(url, new LoadCallback<Bitmap>() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        getViewBinding().videoWindowSettingImage.post(() -> {
                            // Height is the view width divided by the bitmap's aspect ratio; for
                            // example, a 1080x540 bitmap has ratio 2.0, so a 720 px wide view gets
                            // height 360. The work is posted to the image view so it runs on the
                            // view's thread.
                            int height = (int) (getViewBinding().videoWindowSettingImage.getWidth() /
                                    ((float) bitmap.getWidth() / (float) bitmap.getHeight())
                            );
                            ViewGroup.LayoutParams layoutParams = getViewBinding().videoWindowSettingImage.getLayoutParams();
                            // If the view has no layout params, only the bitmap is set and the
                            // height stays as it was.
                            if (layoutParams != null) {
                                layoutParams.height = height;
                            }
                            getViewBinding().videoWindowSettingImage.setImageBitmap(bitmap);
                        });
                    }

                    @Override
                    public void onFailed() {
                        // Falls back to the interface's default failure handling, and the image
                        // view keeps whatever it showed before.
                        LoadCallback.DefaultImpls.onFailed(this);
                    }
                }, Integer.MIN_VALUE, Integer.MIN_VALUE, null);
            }
        });
        // Starts the fetch; its result reaches the views only through the observer registered
        // above.
        getViewModel().loadAutoUpStatus();

    }

    @Nullable
    @Override
    public TitleBarBuilder onTitleBarCreate() {
        // Uses a fixed title from a resource with a back button, unlike the guide screen's
        // page-driven title.
        return TitleBarBuilder.Companion.create(this)
                .setTitleResId(AppResourceIds.videoWindowSettingTitle)
                .setShowBack(true);
    }


}
