/*
 * Runs the invite-poster screen: it loads invite data, lets the user cycle through or edit a
 * message, then shares the poster image or saves it. initView wires the click targets, shrinks the
 * layout on narrow screens and restores a cached message. initData asks ShareStoreVm for invite
 * data, and InviteCallback writes it into the name, avatar, QR image and message list. onClick
 * routes each view to editing, cycling, WeChat sharing with 0 or 1, or a gallery save. These steps
 * share currentIndex, inviteMessages, savedContent and tmpEditContent, and every text change goes
 * through setContentStr$ShareModule_release.
 */
package com.zendador.max.share.ui.activity;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.share.bean.InviteObj;
import com.zendador.max.share.databinding.ShShareGuangbBinding;
import com.zendador.max.share.ui.dialog.ShareInviteCotentDialog;
import com.zendador.max.share.vm.ShareStoreVm;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapCropper;
import unnamed.BitmapUtils;
import unnamed.CacheManager;
import unnamed.CodedException;
import kotlin.collections.CollectionsKt;
import unnamed.ColorRes2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import unnamed.ImageLoader2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.KeyValueStore2;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.TrackingClient;
import unnamed.AppContextHolder;
import kotlin.ranges.RangesKt;
import unnamed.QrCodeGenerator;
import kotlin.random.Random;
import kotlin.jvm.internal.Reflection;
import unnamed.ResourceIdsC;
import unnamed.DensityUtils;
import unnamed.ResultCallback;
import unnamed.ResultProducer;
import unnamed.ScreenMetrics;
import unnamed.ArgumentValues;
import unnamed.TitleBarBuilder;
import unnamed.ToastUtils;
import kotlin.Unit;
import unnamed.WeChatShareHelper;

public final class ShareGuangBActivity extends GuangBaseActivity<ShShareGuangbBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Returned by getPageName and sent with every share click event.
     */
    public static String PAGE_NAME = "ShareInvitePosterPage";
    /**
     * Position in inviteMessages of the text now shown; it is set at random when invite data
     * arrives and advanced by showNextMessage.
     */
    public int currentIndex;
    public final String inviteMsgKey = "key_invite_msg";
    public ArrayList<String> inviteMessages = new ArrayList<>();
    /**
     * Message read from the cache in initView; when it is non-empty, InviteCallback leaves it on
     * screen instead of a random message.
     */
    public String savedContent;
    /**
     * Text last accepted from the edit dialog, or null after a logo click; saveInviteMsg persists
     * it, so cycling to a listed message and then sharing stores an empty string.
     */
    public String tmpEditContent;
    /**
     * ShareStoreVm scoped to this activity, created on the first getValue from the two producer
     * lambdas.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ShareStoreVm.class), new ShareGuangBActivity$special$$inlined$viewModels$1(this), new ShareGuangBActivity$special$$inlined$viewModels$2(this));

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final String access$getPAGE_NAME$cp() {
        return PAGE_NAME;
    }

    public static final void access$setPAGE_NAME$cp(String pageName) {
        PAGE_NAME = pageName;
    }

    // Snapshot of the poster area drawn over the background colour
    public final Bitmap captureBitmap() {
        ViewGroup group = getViewBinding().bannerLayout;
        return new BitmapCropper(BitmapUtils.captureView(group)).withBackground(DensityUtils.getColor(ColorRes2.background));
    }

    public final ShareStoreVm getShareStoreVm() {
        return (ShareStoreVm) this.viewModel.getValue();
    }

    public final void saveInviteMsg() {
        // Only edited text is kept; a null edit is written as an empty string, which initView
        // treats as no saved message.
        KeyValueStore2 cache = CacheManager.instance.getCache();
        String key = this.inviteMsgKey;
        String editContent = this.tmpEditContent;
        if (editContent == null) {
            editContent = "";
        }
        cache.putString(key, editContent);
    }

    public final void showNextMessage() {
        this.currentIndex++;
        // Wraps around: with three messages and index 2, the next call lands on 0. With an empty
        // list the index resets to 0 and getOrNull yields null, which the text views show as
        // empty.
        if (this.currentIndex >= this.inviteMessages.size()) {
            this.currentIndex = 0;
        }
        String item = CollectionsKt.getOrNull(this.inviteMessages, this.currentIndex);
        setContentStr$ShareModule_release(item);
    }

    public final void trackShareEvent() {
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "Share", PAGE_NAME, null, null, null, null, 60, null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void initData() {
        getShareStoreVm().queryInvite(new InviteCallback(this));
    }

    @Override
    public void initView() {
        ShareGuangBActivity shareGuangBActivity = this;
        getViewBinding().soldText.setOnClickListener(shareGuangBActivity);
        getViewBinding().tipText.setOnClickListener(shareGuangBActivity);
        getViewBinding().labelText.setOnClickListener(shareGuangBActivity);
        getViewBinding().logoImage.setOnClickListener(shareGuangBActivity);
        getViewBinding().shopText.setOnClickListener(shareGuangBActivity);
        // Below 1080 px of screen width, the info area gets 12 dp of bottom padding and the QR
        // image is cut to 80 dp square.
        if (ScreenMetrics.getScreenWidth(this) < 1080) {
            getViewBinding().infoLayout.setPadding(getViewBinding().infoLayout.getPaddingLeft(),
                    getViewBinding().infoLayout.getPaddingTop(),
                    getViewBinding().infoLayout.getPaddingRight(), DensityUtils.dp2px(12));
            ViewGroup.LayoutParams layoutParams = getViewBinding().mainImage.getLayoutParams();
            // Skipped when the view has no layout params yet.
            if (layoutParams != null) {
                layoutParams.width = DensityUtils.dp2px(80);
                layoutParams.height = DensityUtils.dp2px(80);
            }
        }
        String string = CacheManager.instance.getCache().getString(this.inviteMsgKey);
        this.savedContent = string;
        // An empty or missing cached string leaves the layout text in place until invite data
        // supplies one.
        if (string != null && string.length() > 0) {
            setContentStr$ShareModule_release(string);
        }
    }

    /**
     * Receives the result of queryInvite and fills the poster; onStart and onError fall back to
     * the interface defaults.
     */
    public static final class InviteCallback implements ResultCallback<InviteObj> {
        final ShareGuangBActivity this$0;

        InviteCallback(ShareGuangBActivity shareGuangBActivity) {
            this.this$0 = shareGuangBActivity;
        }

        @Override
        public void onStart() {
            ResultCallback.DefaultImpls.onStart(this);
        }

        @Override
        public void onSuccess(InviteObj inviteObj) {
            this.this$0.getViewBinding().priceText.setText(inviteObj.getName());
            ImageLoader2.DefaultImpls.loadResource(this.this$0.getViewBinding().avatarImage, inviteObj.getAvatar(), 0, 0, null, false, 30, null);
            // The QR bitmap encodes the invite URL at 120 dp square, whatever view size initView
            // chose.
            this.this$0.getViewBinding().mainImage.setImageBitmap(
                    QrCodeGenerator.instance.createQrBitmap(inviteObj.getInviteUrl(), DensityUtils.dp2px(120), DensityUtils.dp2px(120)));
            List<String> items = inviteObj.getItems();
            // A null or empty item list leaves the message list and the shown text untouched.
            if (!(items == null || items.isEmpty())) {
                ArrayList arrayList = this.this$0.inviteMessages;
                List<String> items2 = inviteObj.getItems();
                if (items2 == null) {
                    items2 = new ArrayList<>();
                }
                // Items are appended, so any messages already in the list stay ahead of them.
                arrayList.addAll(items2);
                // Start from a random invite message
                this.this$0.currentIndex = RangesKt.random(RangesKt.until(0, this.this$0.inviteMessages.size()), Random.Default);
                String saved = this.this$0.savedContent;
                // A cached message takes precedence: the random pick is shown only when nothing
                // was saved, though currentIndex is set either way.
                if (saved == null || saved.length() == 0) {
                    ShareGuangBActivity shareGuangBActivity5 = this.this$0;
                    ArrayList arrayList2 = this.this$0.inviteMessages;
                    int i = this.this$0.currentIndex;
                    String item = (String) CollectionsKt.getOrNull(arrayList2, i);
                    shareGuangBActivity5.setContentStr$ShareModule_release(item);
                }
            }
        }

        @Override
        public void onError(CodedException codedException) {
            ResultCallback.DefaultImpls.onError(this, codedException);
        }
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        AutoTrackHelper.trackViewOnClick(view);
        // Base-class click handling runs before this screen's own routing.
        super.onClick(view);
        if (Intrinsics.areEqual(view, getViewBinding().shopText)) {
            // Applies the text returned by the edit dialog when its result code is 0
            final class ContentEditCallback extends Lambda implements Function2 {
                public ContentEditCallback() {
                    super(2);
                }

                /**
                 * A code other than 0, or empty text, leaves the poster unchanged; accepted text
                 * is also kept in tmpEditContent, so the next share saves it.
                 */
                public final void onContentEdited(int code, Object data) {
                    if (code == 0) {
                        String content = ArgumentValues.toStringWithDefault$default(data, null, 1, null);
                        if (content != null && content.length() > 0) {
                            ShareGuangBActivity.this.tmpEditContent = content;
                            ShareGuangBActivity.this.setContentStr$ShareModule_release(content);
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    onContentEdited(((Number) o).intValue(), o1);
                    return Unit.INSTANCE;
                }
            }
            // The dialog opens with the text now on the poster.
            ShareInviteCotentDialog.FACTORY.showDialog(getSupportFragmentManager(), getViewBinding().shopText.getText().toString(), new ContentEditCallback());
        } else if (Intrinsics.areEqual(view, getViewBinding().logoImage)) {
            // Dropping the edit means a later share saves an empty string instead of the edited
            // text.
            this.tmpEditContent = null;
            showNextMessage();
        } else if (Intrinsics.areEqual(view, getViewBinding().soldText)) {
            // Tracking and saving happen before the capture, and the capture goes to WeChat only
            // if the bitmap has not been recycled, with 0 here and 1 for tipText.
            trackShareEvent();
            saveInviteMsg();
            Bitmap bitmap = captureBitmap();
            if (!bitmap.isRecycled()) {
                WeChatShareHelper.INSTANCE.shareBitmap(bitmap, 0);
            }
        } else if (Intrinsics.areEqual(view, getViewBinding().tipText)) {
            trackShareEvent();
            saveInviteMsg();
            Bitmap bitmap2 = captureBitmap();
            if (!bitmap2.isRecycled()) {
                WeChatShareHelper.INSTANCE.shareBitmap(bitmap2, 1);
            }
        } else if (Intrinsics.areEqual(view, getViewBinding().labelText)) {
            trackShareEvent();
            saveInviteMsg();
            // Final so the lambda below can hold it.
            final Bitmap bitmap3 = captureBitmap();
            if (!bitmap3.isRecycled()) {
                // Wrapped in SaveBitmapTask and posted through runOnMainThread; the task saves the
                // image and shows the toast.
                AppContextHolder.runOnMainThread(() -> new SaveBitmapTask(bitmap3).invoke());
            }
        }
    }

    /**
     * Saves the poster as PNG at quality 100, then shows the success toast when saveToGallery
     * returns non-null and the failure toast otherwise.
     */
    public static final class SaveBitmapTask extends Lambda implements ResultProducer {
        public final Bitmap $bitmap;

        public SaveBitmapTask(Bitmap bitmap) {
            super(0);
            this.$bitmap = bitmap;
        }

        @Override
        public Object invoke() {
            showResult();
            return Unit.INSTANCE;
        }

        public final void showResult() {
            if (BitmapUtils.saveToGallery(this.$bitmap, Bitmap.CompressFormat.PNG, 100, false) != null) {
                ToastUtils.show(ResourceIdsC.saveSucceeded);
            } else {
                ToastUtils.show(ResourceIdsC.saveFailed);
            }
        }
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.create(this).setTitle(ResourceIdsC.invitePosterTitle);
    }

    public final void setContentStr$ShareModule_release(String content) {
        // Both text views always carry the same message.
        getViewBinding().shopText.setText(content);
        getViewBinding().descText.setText(content);
        // Drops bannerLayout's cached drawing so that it is redrawn with the new text.
        getViewBinding().bannerLayout.destroyDrawingCache();
        // getLineCount reflects the last layout pass, so right after setText it can still report
        // the previous text's line count. Multi-line text is start-aligned, and single-line text
        // is centred.
        if (getViewBinding().descText.getLineCount() > 1) {
            getViewBinding().descText.setGravity(Gravity.START);
        } else {
            getViewBinding().descText.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public ShShareGuangbBinding initViewBinding() {
        return ShShareGuangbBinding.inflate(getLayoutInflater());
    }
}
