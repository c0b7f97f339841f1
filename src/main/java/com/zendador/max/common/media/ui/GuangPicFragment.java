/*
 * Full-screen page that shows one network picture, built from a preview entry whose URL and
 * display flags arrive as fragment arguments. initView loads the picture, then wires tap, drag and
 * long-press to shared actions. A tap, or a drag that ends in a close, leads to close(). A
 * long-press leads to handleLongClick(), and the download button goes to onPicReady(). The onClose
 * and onLongClick fields let a host replace the default close and save behaviour. They must be set
 * before those gestures fire, and newInstance sets them when it builds the fragment.
 */
package com.zendador.max.common.media.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zendador.max.common.databinding.BaseFragmentPicBinding;
import com.zendador.max.common.media.data.GuangPreviewEntry;
import com.zendador.max.common.media.widget.DragCloseHelperView;
import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.widget.button.RoundButton;
import com.youzan.yzimg.YzPhotoView;

import unnamed.AppEventBus;
import unnamed.HideProgressEvent;
import unnamed.ImageLoader2;
import unnamed.LoadCallback;
import unnamed.MediaPreviewHelper;
import unnamed.ResultProducer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 加载网络图片
 */
public final class GuangPicFragment extends GuangBaseFragment<BaseFragmentPicBinding> {
    /**
     * Read from the arguments in initView; null when no arguments were given.
     */
    public String picUrl;
    /**
     * When set, replaces the whole built-in close sequence in close().
     */
    public Function0<Unit> onClose;
    /**
     * When set, replaces the save popup that loadPicture() would show on long-press.
     */
    public Function0<Unit> onLongClick;
    /**
     * Overwritten in initView from the arguments, so this initial value only matters before
     * initView runs.
     */
    public boolean showDownloadIcon = true;
    public static final GuangPicFragment.Companion Companion = new GuangPicFragment.Companion(null);

    @Override
    public BaseFragmentPicBinding initViewBinding() {
        return BaseFragmentPicBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Bundle arguments = this.getArguments();
        this.picUrl = arguments != null ? arguments.getString("URL_PIC") : null;
        Bundle arguments1 = this.getArguments();
        boolean sharedMode = arguments1 != null ? arguments1.getBoolean("IS_SHARED_MODE") : false;
        Bundle arguments2 = this.getArguments();
        // The true default applies only when there is no arguments bundle at all. getBoolean
        // returns false for a missing key, and newInstance always writes this key, using false for
        // a null entry.
        this.showDownloadIcon = arguments2 != null ? arguments2.getBoolean("SHOW_DOWNLOAD_ICON") : true;
        YzPhotoView photoView = this.getPhotoView();
        ImageLoader2.DefaultImpls.loadResource$default(photoView, this.picUrl, 0, 7, null, false, 26, null);
        photoView.setZoomable(true);
        photoView.setOnClickListener((v) -> {
            onPhotoClick(this, v);
        });
        // Both the start and the success of the load hide the progress bar and release the
        // activity's postponed enter transition. The transition can therefore run before the
        // picture has finished loading.
        photoView.setListener(new LoadCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable resource) {
                getViewBinding().progressBar.setVisibility(View.GONE);
                Activity activity = GuangPicFragment.this.getActivity();
                if (activity != null) {
                    activity.startPostponedEnterTransition();
                }
            }

            @Override
            public void onStart() {
                LoadCallback.DefaultImpls.onStart(this);
                getViewBinding().progressBar.setVisibility(View.GONE);
                Activity activity = GuangPicFragment.this.getActivity();
                if (activity != null) {
                    activity.startPostponedEnterTransition();
                }
            }
        });
        DragCloseHelperView dragView = this.getViewBinding().dragCloseView;
        // Ties the drag view to the root and photo views so dragging moves the same view that the
        // shared-element transition animates.
        dragView.bindSharedElement(this.getViewBinding().getRoot(), this.getViewBinding().photoView);
        dragView.setSupportSharedElement(true);

        // Lets the drag view ask whether the picture is zoomed, by way of isZoomed().
        class ZoomCheckAction extends Lambda<Boolean> implements ResultProducer<Boolean> {
            public final Boolean invoke() {
                return GuangPicFragment.this.isZoomed();
            }

            public ZoomCheckAction() {
                super(0);
            }
        }

        class HideProgressAction extends Lambda<Unit> implements ResultProducer<Unit> {
            @Override
            public Unit invoke() {
                performAction();
                return Unit.INSTANCE;
            }

            void performAction() {
                GuangPicFragment.this.hideProgress();
            }

            HideProgressAction() {
                super(0);
            }

        }

        class ShowProgressAction extends Lambda<Unit> implements ResultProducer<Unit> {
            @Override
            public Unit invoke() {
                performAction();
                return Unit.INSTANCE;
            }

            void performAction() {
                GuangPicFragment.this.showProgress();
            }

            ShowProgressAction() {
                super(0);
            }

        }

        // The drag view passes a boolean, which is ignored. Any call closes the page.
        class CloseOnSwipeAction extends Lambda implements Function1 {
            public Object invoke(Object it) {
                invoke(((Boolean) it).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean it) {
                GuangPicFragment.this.close();
            }

            CloseOnSwipeAction() {
                super(1);
            }
        }

        // Gives the drag view its callbacks: the zoom check, hiding and showing the progress
        // group, and closing when the page is swiped away.
        DragCloseHelperView.configureDragDefaults(dragView, new ZoomCheckAction(), new HideProgressAction(), null, new ShowProgressAction(), new CloseOnSwipeAction(), 4, null);

        class LongClickAction extends Lambda<Unit> implements ResultProducer<Unit> {
            @Override
            public Unit invoke() {
                performAction();
                return Unit.INSTANCE;
            }

            void performAction() {
                GuangPicFragment.this.handleLongClick();
            }

            LongClickAction() {
                super(0);
            }

        }

        // Routes the drag view's long-press to handleLongClick, so a host callback can override
        // the save popup.
        DragCloseHelperView.configureVisibilityDefaults(dragView, null, new LongClickAction(), 1, null);
        RoundButton button = this.getViewBinding().guideTip;
        // Visibility follows showDownloadIcon as read from the arguments just above.
        button.setVisibility(this.showDownloadIcon ? View.VISIBLE : View.GONE);
        button.setOnClickListener((v) -> {
            onDownloadClick(this, v);
        });
    }

    @Override
    public void autoInject() {
        super.autoInject();
    }

    public final void handleLongClick() {
        Function0<Unit> callback = this.onLongClick;
        if (callback != null) {
            callback.invoke();
        } else {
            this.loadPicture();
        }

    }


    /**
     * Compares the scale exactly to 1.0, so any other scale counts as zoomed. A scale of 1.5 or
     * 0.9 returns true.
     */
    public final boolean isZoomed() {
        return !(this.getViewBinding().photoView.getScale() == 1.0F);
    }

    /**
     * Picks one way to close. A host callback wins. With no parent fragment, the activity finishes
     * after its return transition. Under a DialogFragment parent, that dialog is dismissed. Under
     * any other parent, nothing happens.
     */
    public final void close() {
        if (this.onClose != null) {
            Function0<Unit> callback = this.onClose;
            if (callback != null) {
                callback.invoke();
            }
        } else {
            Fragment parent = this.getParentFragment();
            if (parent == null) {
                Activity activity = this.getActivity();
                if (activity != null) {
                    activity.finishAfterTransition();
                }
            } else {
                DialogFragment dialog = parent instanceof DialogFragment ? (DialogFragment) parent : null;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

    }

    public final void showProgress() {
        View group = this.getViewBinding().group;
        group.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the app-wide hide event before hiding the local progress group.
     */
    public final void hideProgress() {
        HideProgressEvent event = new HideProgressEvent();
        AppEventBus.INSTANCE.post(event);
        View group = this.getViewBinding().group;
        group.setVisibility(View.GONE);
    }

    public final YzPhotoView getPhotoView() {
        return this.getViewBinding().photoView;
    }

    /**
     * Shows the save popup for the current URL. The popup's callback passes a string on to
     * onPicReady, which downloads only if that string matches picUrl.
     */
    public final void loadPicture() {
        MediaPreviewHelper.Companion.showSavePopup(this, picUrl, new Function1<String, Unit>() {
            public Unit invoke(String it) {
                onPicReady(it);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Downloads only when the given URL equals picUrl and picUrl is non-empty. For example, an
     * empty picUrl with an empty argument matches but downloads nothing.
     */
    public final void onPicReady(String it) {
        if (Intrinsics.areEqual(picUrl, it)) {
            CharSequence string = picUrl;
            if (string == null || string.length() == 0 == false) {
                String url = picUrl;
                if (url != null)
                    MediaPreviewHelper.Companion.downloadPicture(url, this);

            }

        }

    }

    public static final class Companion {
        /**
         * A null entry gives a null URL and false for both flags. The callbacks go into fields
         * rather than the Bundle, so only the URL and flags travel as arguments.
         */
        public final GuangPicFragment newInstance(GuangPreviewEntry entry) {
            GuangPicFragment fragment = new GuangPicFragment();
            assignOnClose(fragment, entry != null ? entry.getOnClose() : null);
            assignOnLongClick(fragment, entry != null ? entry.getOnLongClick() : null);
            Bundle bundle = new Bundle();
            bundle.putString("URL_PIC", entry != null ? entry.getUrl() : null);
            bundle.putBoolean("IS_SHARED_MODE", entry != null ? entry.isSharedMode() : false);
            bundle.putBoolean("SHOW_DOWNLOAD_ICON", entry != null ? entry.getShowDownloadIcon() : false);
            fragment.setArguments(bundle);
            return fragment;
        }


        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static void showProgressStatic(GuangPicFragment fragment) {
        fragment.showProgress();
    }

    public static void onPhotoClick(GuangPicFragment fragment, View view) {
        fragment.close();
    }

    public static void onImageUrlChanged(GuangPicFragment fragment, String url) {
        fragment.onPicReady(url);
    }

    public static void hideProgressStatic(GuangPicFragment fragment) {
        fragment.hideProgress();
    }

    public static boolean isZoomedStatic(GuangPicFragment fragment) {
        return fragment.isZoomed();
    }

    public static void onLongClickStatic(GuangPicFragment fragment) {
        fragment.handleLongClick();
    }

    public static void assignOnClose(GuangPicFragment fragment, Function0<Unit> value) {
        fragment.onClose = value;
    }

    public static void assignOnLongClick(GuangPicFragment fragment, Function0<Unit> value) {
        fragment.onLongClick = value;
    }

    /**
     * Passes the fragment's own URL, so the equality check always passes and only the non-empty
     * rule decides.
     */
    public static void onDownloadClick(GuangPicFragment fragment, View view) {
        fragment.onPicReady(fragment.picUrl);
    }
}
