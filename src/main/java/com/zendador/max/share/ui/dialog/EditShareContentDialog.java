/*
 * Bottom-sheet dialog that fetches custom share material for the item in its ShareParams. It then
 * builds a ViewPager2 with picture-text and poster pages, plus a video page when the material has
 * a non-empty video list with no null entries, and a line-indicator tab strip above it. initView
 * creates the loading dialog and wires the clicks, and initData starts the fetch. When the fetch
 * succeeds, onSuccess stores materialBean and calls setupPages. PagerTitleChangeListener writes
 * currentPage on tab selection, and shareTo reads it to choose picture-text sharing, poster
 * sharing or the video callback.
 */
package com.zendador.max.share.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextPaint;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.max.agfont.proxy.FontTextView;
import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;
import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.share.bean.CustomMaterialBean;
import com.zendador.max.share.bean.H5proxyObj;
import com.zendador.max.share.bean.H5proxyParams;
import com.zendador.max.share.bean.ShareParams;
import com.zendador.max.share.bean.VideoInfo;
import com.zendador.max.share.databinding.ShEditShareContentDialogBinding;
import com.zendador.max.share.ui.customMaterialComponents.CustomMaterialAdapter;
import com.zendador.max.share.ui.customMaterialComponents.PictureAndTextFragment;
import com.zendador.max.share.ui.customMaterialComponents.PosterFragment;
import com.zendador.max.share.ui.customMaterialComponents.ShareToWxFragment;
import com.zendador.max.share.ui.customMaterialComponents.VideoFragment;
import com.zendador.max.share.utils.ShareContentType;
import com.zendador.max.share.utils.SharePlatform;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ArgumentValues;
import unnamed.ClipboardHelper;
import unnamed.CodedException;
import kotlin.collections.CollectionsKt;
import unnamed.ColorRes2;
import unnamed.CommonNavigator;
import unnamed.ContextUtils;
import unnamed.IPagerIndicator;
import unnamed.IPagerTitleView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LinePagerIndicator;
import unnamed.LoadingDialog;
import unnamed.LoadingHost;
import unnamed.MaterialRepository;
import unnamed.NavigatorAdapter;
import unnamed.PagerTitleView;
import unnamed.PictureTextShare;
import unnamed.PosterInfo;
import unnamed.PosterShare;
import unnamed.DensityUtils;
import unnamed.ResUtils;
import unnamed.ResultCallback;
import unnamed.ScreenMetrics;
import unnamed.ScreenUtils;
import unnamed.CustomMaterialProvider;
import unnamed.ShareListener;
import unnamed.StringIds;
import unnamed.StringUtils2;
import unnamed.StyleIds;
import unnamed.ToastUtils;
import unnamed.ViewPagerHelper;

public final class EditShareContentDialog extends GuangBaseBottomDialogFragment<ShEditShareContentDialogBinding> implements View.OnClickListener {
    /**
     * Single shared instance through which callers open the dialog with show.
     */
    public static final Companion companion = new Companion();
    /**
     * Source of the alias, tracking params and item identifiers. Companion.show sets it before the
     * dialog is shown, and initData dismisses the dialog when it is null.
     */
    public ShareParams shareParams;
    /**
     * Pages in pager order: 0 is picture-text, 1 is poster, and 2 is video only when setupPages
     * added it. Tab widths divide the screen by this size, so it must be filled before
     * setupTabIndicator.
     */
    public ArrayList<GuangBaseFragment<?>> fragments = new ArrayList<>();
    public CustomMaterialAdapter materialAdapter;

    /**
     * Left at 0, matching the picture-text page that setupPages adds first.
     */
    public int pictureTextIndex;
    /**
     * Poster and video positions follow the add order in setupPages, and shareTo also hard-codes
     * fragments.get(0) and get(2) to the same positions.
     */
    public final int posterIndex = 1;
    public final int videoIndex = 2;

    /**
     * Null until the fetch succeeds; shareTo uses its price text list as fallback clipboard text
     * for posters.
     */
    public CustomMaterialBean materialBean;
    /**
     * Selected tab index, written by PagerTitleChangeListener.onSelected. It stays 0
     * (picture-text) until a tab is selected.
     */
    public int currentPage;
    /**
     * Built with a null argument; initData uses it for the single material fetch.
     */
    public MaterialRepository materialRepository = new MaterialRepository(null);
    /**
     * Created in initView and set back to null when the host activity is destroyed, so showLoading
     * and hideLoading null-check it.
     */
    public LoadingDialog loadingDialog;

    /**
     * One label for each possible page. setupPages removes the last one when no video page is
     * added, keeping the title count equal to fragments.size().
     */
    public final ArrayList<String> tabTitles = CollectionsKt.arrayListOf(
            ResUtils.getString(StringIds.tabPictureText),
            ResUtils.getString(StringIds.tabPoster),
            ResUtils.getString(StringIds.tabVideo)
    );

    /**
     * Each tab's label view keyed by tab position, filled as the navigator requests title views.
     */
    public final SparseArray<TextView> tabViews = new SparseArray<>();

    /**
     * Passed to both share helpers. After a picture-text share to WECHAT or PYQ it opens
     * ShareToWxFragment on the parent manager, but not once that manager has saved its state, when
     * a fragment transaction would no longer be allowed.
     */
    public final ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(SharePlatform platform, ShareContentType contentType) {
            if (contentType == ShareContentType.PICTURE_TEXT &&
                    (platform == SharePlatform.PYQ || platform == SharePlatform.WECHAT)) {
                FragmentManager fm = EditShareContentDialog.this.getParentFragmentManager();
                if (!fm.isStateSaved()) {
                    ShareToWxFragment.Companion.show(fm, platform);
                }
            }
        }
    };

    /**
     * These static accessors let PagerTitleChangeListener and the inner callbacks read or write
     * the named field or call setupPages.
     */
    public static final SparseArray<TextView> access$getTabViews$p(EditShareContentDialog editShareContentDialog) {
        return editShareContentDialog.tabViews;
    }

    public static final ArrayList<GuangBaseFragment<?>> access$getFragments$p(EditShareContentDialog editShareContentDialog) {
        return editShareContentDialog.fragments;
    }

    public static final ArrayList<String> access$getTabTitles$p(EditShareContentDialog editShareContentDialog) {
        return editShareContentDialog.tabTitles;
    }

    public static final void access$setupPages(EditShareContentDialog editShareContentDialog, CustomMaterialBean customMaterialBean) {
        editShareContentDialog.setupPages(customMaterialBean);
    }

    public static final void access$setCurrentPage$p(EditShareContentDialog editShareContentDialog, int page) {
        editShareContentDialog.currentPage = page;
    }

    public static final void access$setLoadingDialog$p(EditShareContentDialog editShareContentDialog, LoadingDialog loadingDialog) {
        editShareContentDialog.loadingDialog = loadingDialog;
    }

    public static final void access$setMaterialBean$p(EditShareContentDialog editShareContentDialog, CustomMaterialBean customMaterialBean) {
        editShareContentDialog.materialBean = customMaterialBean;
    }

    @Override
    public int getWindowAnimations() {
        return StyleIds.windowAnimation;
    }

    @Override
    public int getHeight() {
        // The dialog height is the screen helper's padding offset for this context.
        return ScreenUtils.instance.getPaddingOffset(getContext());
    }

    /**
     * Shares the selected page's content to the given platform. It does nothing until setupPages
     * has given the pager an adapter. pageName is the "ag_page_name" tracking param and alias the
     * H5 proxy alias, and each is null when any step of its chain is null.
     */
    public final void shareTo(SharePlatform platform) {
        if (getViewBinding().pager.getAdapter() == null) {
            return;
        }
        HashMap<String, String> trackParams;
        H5proxyParams h5proxyParams;
        H5proxyObj h5proxyObj;
        ShareParams shareParams = this.shareParams;
        String pageName = (shareParams == null || (trackParams = shareParams.getTrackParams()) == null) ? null : trackParams.get("ag_page_name");
        ShareParams shareParams2 = this.shareParams;
        String alias = (shareParams2 == null || (h5proxyParams = shareParams2.getH5proxyParams()) == null || (h5proxyObj = h5proxyParams.getH5proxyObj()) == null) ? null : h5proxyObj.getAlias();
        // Branches on the selected tab; a value matching no page index does nothing.
        int i = this.currentPage;
        if (i == this.pictureTextIndex) {
            CustomMaterialProvider provider = fragments.get(i) instanceof CustomMaterialProvider ? (CustomMaterialProvider) fragments.get(i) : null;
            List<?> shareContent = provider != null ? provider.getSelectedContents() : null;
            PictureTextShare pictureTextShare = new PictureTextShare();
            // The picture-text provider returns [images, text]; an element of the wrong type
            // becomes null. For example, [[a, b], "hi"] shares images [a, b] with text "hi".
            Object first = shareContent != null ? CollectionsKt.firstOrNull(shareContent) : null;
            pictureTextShare.setImages(first instanceof List ? (List<Object>) first : null);
            Object text = shareContent != null ? CollectionsKt.getOrNull(shareContent, 1) : null;
            pictureTextShare.setText(text instanceof String ? (String) text : null);
            pictureTextShare.setPlatform(platform);
            pictureTextShare.setAlias(alias);
            pictureTextShare.setPageName(pageName);
            pictureTextShare.setListener(shareListener);
            pictureTextShare.setOwner(this);
            pictureTextShare.share();
        } else if (i == posterIndex) {
            CustomMaterialProvider posterProvider = fragments.get(i) instanceof CustomMaterialProvider ? (CustomMaterialProvider) fragments.get(i) : null;
            PosterInfo posterInfo = posterProvider != null ? posterProvider.getPosterInfo() : null;
            // A poster share needs a generated poster path; without one it shows a toast and stops
            // before copying anything.
            if ((posterInfo != null ? posterInfo.getPosterPath() : null) == null) {
                ToastUtils.show(ResUtils.getString(StringIds.posterNotReady));
                return;
            }
            // The clipboard text comes from the picture-text page at index 0 (its second element)
            // even while the poster tab is selected.
            CustomMaterialProvider textProvider = fragments.get(0) instanceof CustomMaterialProvider ? (CustomMaterialProvider) fragments.get(0) : null;
            List<?> textContent = textProvider != null ? textProvider.getSelectedContents() : null;
            Object secondItem = textContent != null ? CollectionsKt.getOrNull(textContent, 1) : null;
            String copyText = secondItem instanceof String ? (String) secondItem : null;
            // fall back to the first price text when the picture-text page has no text
            if (copyText == null || StringUtils2.isBlank(copyText)) {
                CustomMaterialBean customMaterialBean = materialBean;
                List<String> sharePriceTextList = customMaterialBean != null ? customMaterialBean.getSharePriceTextList() : null;
                // For example, a blank text with price list ["A", "B"] copies "A". An empty or
                // null list leaves copyText null, and nothing is copied.
                copyText = sharePriceTextList != null ? CollectionsKt.getOrNull(sharePriceTextList, 0) : null;
            }
            if (copyText != null) {
                // The text is placed on the clipboard before posterShare.share runs.
                ClipboardHelper.INSTANCE.setText(copyText);
            }
            PosterShare posterShare = new PosterShare();
            posterShare.setPosterPath(posterInfo.getPosterPath());
            posterShare.setPlatform(platform);
            posterShare.setListener(shareListener);
            posterShare.setAlias(alias);
            posterShare.setPageName(pageName);
            posterShare.setPoster(posterInfo.getPoster());
            posterShare.share();
        } else if (i == videoIndex) {
            // The video tab has no share helper here; it hands a VideoTrackCallback carrying
            // pageName and alias to the video page, and does nothing if page 2 is not a
            // VideoFragment.
            VideoFragment fragment = fragments.get(2) instanceof VideoFragment ? (VideoFragment) fragments.get(2) : null;
            if (fragment != null) {
                fragment.playCurrentVideo(new VideoTrackCallback(pageName, alias));
            }
        }
    }

    public final void applyBottomPaddingIfNeeded() {
        // Extra bottom padding is added only when the screen helper reports a small screen.
        if (ScreenUtils.instance.isSmallScreen(getContext())) {
            applyBottomPadding();
        }
    }

    public final void updateBottomBarVisibility() {
        ShEditShareContentDialogBinding binding = getViewBinding();
        // Reads the pager's own current item rather than currentPage. On the video page it hides
        // the divider and the WECHAT and PYQ buttons (confirmText, titleText), leaving cancelText
        // (DOWNLOAD_FILE) and the close icon.
        if (binding.pager.getCurrentItem() == 2) {
            binding.dividerView.setVisibility(View.GONE);
            binding.dividerLine.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.confirmText.setVisibility(View.GONE);
        } else {
            binding.dividerView.setVisibility(View.VISIBLE);
            binding.dividerLine.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.confirmText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false at the first null entry. A null or empty list counts as valid, which is why
     * setupPages checks for null and empty first.
     */
    public final boolean allVideoInfosValid(List<VideoInfo> list) {
        if (list != null) {
            for (VideoInfo videoInfo : list) {
                if (videoInfo == null) return false;
            }
        }
        return true;
    }

    public final void setupTabIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new NavigatorAdapter() {

            @Override
            public int getCount() {
                // The count follows tabTitles, which setupPages trims to match fragments.
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(DensityUtils.dp(28));
                linePagerIndicator.setLineHeight(DensityUtils.dp(2));
                linePagerIndicator.setRoundRadius(DensityUtils.dp(2));
                linePagerIndicator.setColors(DensityUtils.getColor(ColorRes2.indicatorColor));
                linePagerIndicator.setMode(2);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                PagerTitleView pagerTitleView = new PagerTitleView(context);
                TextView textView = new FontTextView(context);
                // Stored by position, so each tab index maps to its label view.
                tabViews.put(i, textView);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                textView.setText(tabTitles.get(i));
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                // Each tab is the screen width divided by the page count. For example, 1080 px
                // over 3 pages gives 360 px, or 540 px when there is no video page.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenMetrics.getWidth(context) / fragments.size(), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                layoutParams.setMargins(0, DensityUtils.dp(6), 0, 0);
                pagerTitleView.setContentView(textView, layoutParams);
                // initView turns off swipe input on the pager, so tapping a title is how the user
                // changes pages.
                pagerTitleView.setOnClickListener(view -> getViewBinding().pager.setCurrentItem(i));
                TextPaint textPaint = textView.getPaint();
                // On selection the listener records currentPage and restyles this title through
                // its paint.
                pagerTitleView.setOnPagerTitleChangeListener(new PagerTitleChangeListener(EditShareContentDialog.this, textView, textPaint));
                return pagerTitleView;
            }
        });
        getViewBinding().indicator.setNavigator(commonNavigator);
        // Links the indicator strip to the pager once the navigator is in place.
        ViewPagerHelper.bind(getViewBinding().indicator, getViewBinding().pager);
    }

    public final void applyBottomPadding() {
        ViewGroup contentLayout = getViewBinding().contentLayout;
        // Keeps the existing left, top and right padding and sets the bottom padding to 17 dp.
        contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(), contentLayout.getPaddingRight(), DensityUtils.dp(17));
    }

    @Override
    public ShEditShareContentDialogBinding initViewBinding() {
        return ShEditShareContentDialogBinding.inflate(getLayoutInflater());
    }

    /**
     * Runs with the fetched material. Without an attached activity nothing is built, the pager
     * keeps no adapter, and shareTo stays a no-op. Pages are added and tabTitles trimmed before
     * setupTabIndicator, which sizes tabs from both. Each call appends pages again and trims
     * another title.
     */
    public final void setupPages(CustomMaterialBean customMaterialBean) {
        H5proxyParams h5proxyParams;
        H5proxyObj h5proxyObj;
        ShareParams shareParams = this.shareParams;
        String alias = (shareParams == null || (h5proxyParams = shareParams.getH5proxyParams()) == null || (h5proxyObj = h5proxyParams.getH5proxyObj()) == null) ? null : h5proxyObj.getAlias();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            fragments.add(PictureAndTextFragment.Companion.newInstance(customMaterialBean));
            fragments.add(PosterFragment.Companion.newInstance(customMaterialBean));
            List<VideoInfo> videoInfos = customMaterialBean.getVideoInfos();
            // The video page is added only for a non-empty list with no null entries; otherwise
            // the video title is dropped to match.
            if (videoInfos == null || videoInfos.isEmpty() || !allVideoInfosValid(customMaterialBean.getVideoInfos())) {
                // no usable videos: drop the video tab title
                CollectionsKt.removeLast(tabTitles);
            } else {
                // A null alias is passed to the video page as an empty string.
                fragments.add(VideoFragment.Companion.create(customMaterialBean, alias != null ? alias : ""));
            }
            materialAdapter = new CustomMaterialAdapter(activity);
            CustomMaterialAdapter customMaterialAdapter = materialAdapter;
            customMaterialAdapter.setFragments(fragments);
            ViewPager2 pager = getViewBinding().pager;
            pager.setAdapter(materialAdapter);
            setupTabIndicator();
        }
    }

    public final void setShareParams(ShareParams shareParams) {
        this.shareParams = shareParams;
    }

    @Override
    public void hideLoading() {
        Dialog dialog = this.loadingDialog;
        // Dismisses only when the dialog exists and is showing; the field may already be null
        // after the activity was destroyed.
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = this.loadingDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
    }

    @Override
    public void initData() {
        // Every read below is null-guarded, so even without ShareParams the fetch is still issued,
        // with null arguments.
        if (this.shareParams == null) {
            dismissAllowingStateLoss();
        }
        ShareParams shareParams = this.shareParams;
        H5proxyParams h5proxyParams = shareParams != null ? shareParams.getH5proxyParams() : null;
        H5proxyObj h5proxyObj = h5proxyParams != null ? h5proxyParams.getH5proxyObj() : null;
        String alias = h5proxyObj != null ? h5proxyObj.getAlias() : null;
        String itemId = ArgumentValues.toStringOrNull(h5proxyObj != null ? h5proxyObj.getItemId() : null, "");
        String supplierId = h5proxyObj != null ? h5proxyObj.getSupplierId() : null;
        String sourceKdtId = h5proxyObj != null ? h5proxyObj.getSourceKdtId() : null;
        String from = h5proxyObj != null ? h5proxyObj.getFrom() : null;
        // The two source tags are built from "from"; for example, "goods" gives "goodsLink" and
        // "goodsPoster", and both are null when "from" is absent.
        String linkFrom = from != null ? from + "Link" : null;
        String posterFrom = from != null ? from + "Poster" : null;
        materialRepository.fetchCustomMaterial(
                alias,
                itemId,
                supplierId,
                sourceKdtId,
                linkFrom,
                posterFrom,
                new ResultCallback<CustomMaterialBean>() {

                    @Override
                    public void onError(CodedException e) {
                        // Keeps the callback's default error handling, then hides the loader. No
                        // pages are built, so the pager stays without an adapter.
                        ResultCallback.DefaultImpls.onError(this, e);
                        EditShareContentDialog.this.hideLoading();
                    }

                    @Override
                    public void onSuccess(CustomMaterialBean customMaterialBean) {
                        // Stored before setupPages so the poster copy-text fallback in shareTo can
                        // read it.
                        materialBean = customMaterialBean;
                        setupPages(customMaterialBean);
                        EditShareContentDialog.this.hideLoading();
                    }

                    @Override
                    public void onStart() {
                        ResultCallback.DefaultImpls.onStart(this);
                        // Shows the loading dialog with the default message when the fetch starts.
                        LoadingHost.DefaultImpls.showLoading$default(EditShareContentDialog.this, null, 1, null);
                    }
                });
    }

    @Override
    public void initView() {
        LifecycleOwner lifecycleOwner;
        Lifecycle lifecycle;

        // requireContext throws if the fragment is not attached, so this needs an attached
        // fragment.
        this.loadingDialog = new LoadingDialog(requireContext());
        Activity activity = ContextUtils.getActivity(requireContext());
        // The destroy observer is registered only when the context resolves to an activity that is
        // a LifecycleOwner.
        if (activity instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) activity;
        } else {
            lifecycleOwner = null;
        }
        if (lifecycleOwner != null && (lifecycle = lifecycleOwner.getLifecycle()) != null) {
            // drop the loading dialog once the host activity is destroyed
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Dropping the reference makes later showLoading or hideLoading calls skip
                        // the dialog tied to the destroyed activity.
                        access$setLoadingDialog$p(EditShareContentDialog.this, null);
                    }
                }
            });
        }
        applyBottomPaddingIfNeeded();
        ShEditShareContentDialogBinding binding = getViewBinding();
        binding.titleText.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
        // With swiping off, pages change only through tab taps.
        binding.pager.setUserInputEnabled(false);
        binding.confirmText.setOnClickListener(this);
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        // Records the click for automatic tracking before any handling.
        AutoTrackHelper.trackViewOnClick(view);
        // confirmText shares to WECHAT, titleText to PYQ and cancelText to DOWNLOAD_FILE, while
        // closeIcon just dismisses.
        if (Intrinsics.areEqual(view, getViewBinding().confirmText)) {
            shareTo(SharePlatform.WECHAT);
        } else if (Intrinsics.areEqual(view, getViewBinding().titleText)) {
            shareTo(SharePlatform.PYQ);
        } else if (Intrinsics.areEqual(view, getViewBinding().cancelText)) {
            shareTo(SharePlatform.DOWNLOAD_FILE);
        } else if (Intrinsics.areEqual(view, getViewBinding().closeIcon)) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void showLoading(String message) {
        Dialog dialog = this.loadingDialog;
        // Shows the dialog only if it exists and is not already visible.
        if (dialog != null && !dialog.isShowing()) {
            LoadingDialog loadingDialog = this.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * shareParams is set before show, so it is in place before any lifecycle callback the show
         * transaction triggers. The dialog is added under the tag "EditShareContentDialog".
         */
        public final EditShareContentDialog show(FragmentManager fragmentManager, ShareParams shareParams) {
            EditShareContentDialog editShareContentDialog = new EditShareContentDialog();
            editShareContentDialog.setShareParams(shareParams);
            editShareContentDialog.show(fragmentManager, "EditShareContentDialog");
            return editShareContentDialog;
        }
    }

}
