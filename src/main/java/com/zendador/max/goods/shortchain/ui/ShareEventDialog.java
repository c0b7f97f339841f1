/*
 * Shows a non-cancelable promotion dialog filled from the Parcelable "data" argument and reports
 * its display and share actions through CardEventTracker. onCreateDialog reads the promotion and
 * the "url" string, fills the header, content and bottom sections that are present, and wires the
 * bottom text and close icon to the static click handlers. onResume and onShareClick both read the
 * optional "alias" argument, using "" when it is missing or not a String. Companion.newInstance
 * sets no arguments, so the caller must supply "data" before showing; otherwise the dialog
 * dismisses itself at once.
 */
package com.zendador.max.goods.shortchain.ui;

import unnamed.ImageLoader2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zendador.max.goods.shortchain.data.Bottom;
import com.zendador.max.goods.shortchain.data.Content;
import com.zendador.max.goods.shortchain.data.Header;
import com.zendador.max.goods.shortchain.data.Promotion;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;
import com.youzan.yzimg.YzImgView;

import java.util.List;

import unnamed.CardEventTracker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.Navigator2;
import unnamed.StringIds;
import unnamed.ViewIds;
import unnamed.WidgetIds;

public final class ShareEventDialog extends DialogFragment {

    /**
     * Created with the Kotlin synthetic-marker constructor; callers use companion.newInstance().
     */
    public static final Companion companion = new Companion(null);

    // Narrows the first text so that both texts fit next to each other in the header row.
    public final void fitTextWidth(TextView textView, TextView textView2) {
        int dialogWidth = DensityUtils.dp2px(280);
        int horizontalPadding = DensityUtils.dp2px(16);
        int iconSize = DensityUtils.dp2px(18);
        int spacing = DensityUtils.dp2px(6);
        float measureText = textView.getPaint().measureText(textView.getText().toString());
        float measureText2 = textView2.getPaint().measureText(textView2.getText().toString());
        float f = spacing;
        // All sizes are in pixels, so they compare directly with measureText: with 280, 16, 18 and
        // 6 dp this leaves 224 dp of room, and at density 1 a name of 200 px and a description of
        // 60 px need 266, so the name is narrowed to 224 - 60 - 6 = 158 px.
        float availableWidth = ((dialogWidth - (horizontalPadding * 2)) - iconSize) - spacing;
        if (measureText + measureText2 + f > availableWidth) {
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.width = (int) ((availableWidth - measureText2) - f);
            textView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Promotion promotion;
        Object value;
        // Back presses and outside taps do not close the dialog, so only the close icon and the
        // share action dismiss it.
        setCancelable(false);
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(ViewIds.shareEventDialog);
        YzImgView yzImgView = (YzImgView) dialog.findViewById(WidgetIds.ivSupplierLogo);
        TextView textView = (TextView) dialog.findViewById(WidgetIds.tvSupplierName);
        TextView textView2 = (TextView) dialog.findViewById(WidgetIds.tvSupplierDesc);
        TextView textView3 = (TextView) dialog.findViewById(WidgetIds.tvActivityName);
        TextView textView4 = (TextView) dialog.findViewById(WidgetIds.tvActivityTime);
        TextView textView5 = (TextView) dialog.findViewById(WidgetIds.tvActivityDesc);
        TextView textView6 = (TextView) dialog.findViewById(WidgetIds.tvGoodsCount);
        TextView textView7 = (TextView) dialog.findViewById(WidgetIds.tvBottomDesc);
        ImageView imageView = (ImageView) dialog.findViewById(WidgetIds.ivClose);
        View findViewById = dialog.findViewById(WidgetIds.layoutGoods);
        GridLayout gridLayout = (GridLayout) dialog.findViewById(WidgetIds.gridGoods);
        Bundle arguments = getArguments();
        if (arguments != null) {
            promotion = (Promotion) arguments.getParcelable("data");
        } else {
            promotion = null;
        }
        Bundle arguments2 = getArguments();
        // A missing "url" becomes "", which onShareClick still passes to the navigator.
        if (arguments2 == null || (value = arguments2.getString("url")) == null) {
            value = "";
        }
        // Without promotion data there is nothing to show, so the dialog is dismissed straight
        // away while still being returned as the framework requires.
        if (promotion == null) {
            dismiss();
            return dialog;
        }
        Header header = promotion.getHeader();
        if (header != null) {
            ImageLoader2.DefaultImpls.loadResource(yzImgView, header.getSupplierLogo(), 0, 0, null, false, 30, null);
            textView.setText(header.getSupplierName());
            textView2.setText(header.getSupplierProDes());
            fitTextWidth(textView, textView2);
        }
        Content content = promotion.getContent();
        if (content != null) {
            textView3.setText(content.getActivityName());
            textView4.setText(content.getActivityTime());
            textView5.setText(content.getActivityDesc());
            int goodsCount = content.getGoodsCount();
            // A zero count hides the whole goods row instead of leaving an empty grid.
            if (goodsCount == 0) {
                findViewById.setVisibility(View.GONE);
            } else {
                findViewById.setVisibility(View.VISIBLE);
                // There is one column per counted item even though at most five thumbnails are
                // added below, so a count of 8 gives 8 columns holding 5 images.
                gridLayout.setColumnCount(goodsCount);
                gridLayout.setRowCount(1);
                List<String> goodsPics = promotion.getContent().getGoodsPics();
                textView6.setText(getString(StringIds.shortchain_share_event_activity_goods_num, String.valueOf(goodsCount)));
                int cornerRadius = DensityUtils.dp2px(3);
                float borderWidth = DensityUtils.dp2pxF(0.5f);
                int imageSize = DensityUtils.dp2px(32);
                int margin = DensityUtils.dp2px(6);
                if (goodsPics != null) {
                    // Caps the thumbnails at five; for example, 3 URLs give 3 images and 9 URLs
                    // give 5.
                    int min = Math.min(goodsPics.size(), 5);
                    for (int i = 0; i < min; i++) {
                        String picUrl = goodsPics.get(i);
                        YzImgView yzImgView2 = new YzImgView(requireContext(), null, 0, 6, null);
                        yzImgView2.setCornerRadiusAll(cornerRadius);
                        yzImgView2.setBorderColor(Color.parseColor("#FF4C00"));
                        // The border width is truncated to whole pixels, so 1.5 px at density 3
                        // becomes 1.
                        yzImgView2.setBorderWidth((int) borderWidth);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageSize, imageSize);
                        layoutParams.leftMargin = margin;
                        layoutParams.rightMargin = margin;
                        ImageLoader2.DefaultImpls.loadResource(yzImgView2, picUrl, 0, 0, null, false, 30, null);
                        gridLayout.addView(yzImgView2, layoutParams);
                    }
                }
            }
        }
        Bottom bottom = promotion.getBottom();
        if (bottom != null) {
            textView7.setText(bottom.getBottomDesc());
            // The bottom text opens the bottom section's target, and this handler leaves the
            // dialog open.
            textView7.setOnClickListener(view -> onBottomClick(this, bottom, view));
        }
        String url = (String) value;
        // Without a bottom section, a tap on the bottom text runs the share action.
        if (bottom == null) {
            textView7.setOnClickListener(view -> onShareClick(this, url, view));
        }
        // The close icon only dismisses, so nothing is tracked.
        imageView.setOnClickListener(view -> onCloseClick(this, view));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setAttributes(window.getAttributes());
            // Colour 0 is fully transparent, so only the layout's own background shows around the
            // content.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    /**
     * A null target key becomes "", and Navigator2.navigate is called with its default-argument
     * mask 124.
     */
    public static final void onBottomClick(ShareEventDialog shareEventDialog, Bottom bottom, View view) {
        String target;
        Navigator2 navigator = Navigator2.INSTANCE;
        FragmentActivity requireActivity = shareEventDialog.requireActivity();
        String targetKey = bottom.getTargetKey();
        if (targetKey == null) {
            target = "";
        } else {
            target = targetKey;
        }
        Navigator2.navigate(navigator, requireActivity, target, null, 0, 0, 0, 0, 124, null);
    }

    /**
     * Navigates to the given url, then records the share tap under the alias, and only after that
     * dismisses the dialog.
     */
    public static final void onShareClick(ShareEventDialog shareEventDialog, String url, View view) {
        Navigator2.navigate(Navigator2.INSTANCE, shareEventDialog.requireActivity(), url, null, 0, 0, 0, 0, 124, null);
        Bundle arguments = shareEventDialog.getArguments();
        Object aliasValue = null;
        if (arguments != null) {
            aliasValue = arguments.get("alias");
        }
        // Any value under "alias" that is not a String is treated as absent, so it is tracked as
        // "".
        if (!(aliasValue instanceof String)) {
            aliasValue = null;
        }
        String alias = (String) aliasValue;
        if (alias == null) {
            alias = "";
        }
        CardEventTracker.instance.trackDirectionalBonusPageWithType(alias);
        shareEventDialog.dismiss();
    }

    public static final void onCloseClick(ShareEventDialog shareEventDialog, View view) {
        shareEventDialog.dismiss();
    }

    @AutoTrackInstrumented
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        // Reports each resume, not just the first showing, both to AutoTrackHelper and, below, to
        // trackDirectionalBonusPage.
        AutoTrackHelper.trackFragmentResume(this);
        super.onResume();
        Bundle arguments = getArguments();
        String alias = null;
        Object aliasValue = arguments != null ? arguments.get("alias") : null;
        if (aliasValue instanceof String) {
            alias = (String) aliasValue;
        }
        String trackedAlias = alias;
        if (trackedAlias == null) {
            trackedAlias = "";
        }
        CardEventTracker.instance.trackDirectionalBonusPage(trackedAlias);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ShareEventDialog newInstance() {
            return new ShareEventDialog();
        }
    }
}
