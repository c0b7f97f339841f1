/*
 * Shows a full-height dialog built from a ShortChainObj and a password string, which
 * Companion.newInstance stores on the fragment before showing it. initView copies the header name
 * and logo, the activity name and the first button's text into the layout. It also lists the
 * content pictures in a horizontal row of square items sized so four fit across. When that button
 * has a target key, tapping it closes the dialog, navigates to the key and reports a tracking
 * event. Each resume reports an exposure event with the same password and list id.
 */
package com.zendador.max.goods.shortchain.ui;

import unnamed.ImageLoader2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendador.max.common.ui.GuangBaseDialogFragment;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.databinding.GoodsClipboardFragmentGrassPasswordDialogBinding;
import com.zendador.max.goods.shortchain.data.PopButtonResult;
import com.zendador.max.goods.shortchain.data.PopupContentResult;
import com.zendador.max.goods.shortchain.data.PopupHeaderResult;
import com.zendador.max.goods.shortchain.data.ShortChainObj;
import com.youzan.yzimg.YzImgView;

import java.util.ArrayList;

import unnamed.ViewIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.CardEventTracker;
import unnamed.ScreenMetrics;
import unnamed.Navigator2;
import unnamed.ImageLoader;
import unnamed.StyleIds;

public final class GrassPasswordDialogFragment extends GuangBaseDialogFragment<GoodsClipboardFragmentGrassPasswordDialogBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once by Companion.newInstance; every read below treats it as possibly null.
     */
    public ShortChainObj shortChainObj;
    /**
     * Sent to both tracking calls, with null replaced by an empty string.
     */
    public String password;

    /**
     * Used by Companion.newInstance to fill the fields before the dialog is shown.
     */
    public static final void access$setShortChainObj$p(GrassPasswordDialogFragment grassPasswordDialogFragment, ShortChainObj shortChainObj) {
        grassPasswordDialogFragment.shortChainObj = shortChainObj;
    }

    public static final void access$setPassword$p(GrassPasswordDialogFragment grassPasswordDialogFragment, String value) {
        grassPasswordDialogFragment.password = value;
    }

    @Override
    public GoodsClipboardFragmentGrassPasswordDialogBinding initViewBinding() {
        return GoodsClipboardFragmentGrassPasswordDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The close icon only dismisses the dialog and sends no tracking event.
        getViewBinding().iconView.setOnClickListener(view -> GrassPasswordDialogFragment.onCloseClick(this, view));
    }

    public static final void onCloseClick(GrassPasswordDialogFragment grassPasswordDialogFragment, View view) {
        grassPasswordDialogFragment.dismiss();
    }

    @Override
    public void initView() {
        PopupContentResult popupContentResult;
        TextView textView = getViewBinding().confirmText;
        ShortChainObj shortChainObj = this.shortChainObj;
        ArrayList<String> showPics = null;
        // A missing object or header result leaves the name text and the logo source as null.
        PopupHeaderResult popupHeaderResult = shortChainObj != null ? shortChainObj.getPopupHeaderResult() : null;
        textView.setText(popupHeaderResult == null ? null : popupHeaderResult.getName());
        YzImgView yzImgView = getViewBinding().imageView;
        ShortChainObj shortChainObj2 = this.shortChainObj;
        PopupHeaderResult popupHeaderResult2 = shortChainObj2 != null ? shortChainObj2.getPopupHeaderResult() : null;
        ImageLoader2.DefaultImpls.loadResource(yzImgView, popupHeaderResult2 != null ? popupHeaderResult2.getLogo() : null, 0, 0, null, false, 30, null);
        // The activity name is null when either the object or its content result is absent.
        getViewBinding().titleText.setText((shortChainObj2 == null || (popupContentResult = shortChainObj2.getPopupContentResult()) == null) ? null : popupContentResult.getActivityName());
        ShortChainObj shortChainObj3 = this.shortChainObj;
        ArrayList<PopButtonResult> popButtonResults = shortChainObj3 != null ? shortChainObj3.getPopButtonResults() : null;
        // This starts as true and becomes false only for a non-null, non-empty target key on the
        // first button.
        boolean isTargetKeyEmpty = true;
        if (!(popButtonResults == null || popButtonResults.isEmpty())) {
            ShortChainObj shortChainObj4 = this.shortChainObj;
            ArrayList<PopButtonResult> popButtonResults2 = shortChainObj4 != null ? shortChainObj4.getPopButtonResults() : null;
            // Only the first button is used; any later entries in the list are ignored.
            PopButtonResult popButtonResult = popButtonResults2 != null ? popButtonResults2.get(0) : null;
            getViewBinding().messageText.setText(popButtonResult != null ? popButtonResult.getButtonDesc() : null);
            String targetKey = popButtonResult != null ? popButtonResult.getTargetKey() : null;
            if (targetKey != null && targetKey.length() != 0) {
                isTargetKeyEmpty = false;
            }
            // Without a target key the button text is still shown but has no click listener.
            if (!isTargetKeyEmpty) {
                getViewBinding().messageText.setOnClickListener(view -> GrassPasswordDialogFragment.onButtonClick(this, targetKey, view));
            }
        }
        // Item size: four images across the content area
        int availableWidth = ScreenMetrics.getWidth(getContext()) - (getViewBinding().headerLayout.getPaddingRight() + getViewBinding().headerLayout.getPaddingLeft());
        ViewGroup.LayoutParams layoutParams = getViewBinding().headerLayout.getLayoutParams();
        // If the header's params are not MarginLayoutParams, both margins count as 0.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        int leftMargin = marginLayoutParams != null ? marginLayoutParams.leftMargin : 0;
        ViewGroup.LayoutParams layoutParams2 = getViewBinding().headerLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
        // Example: screen 1080, header padding 24+24 gives 1032, margins 16+16 give 1000, content
        // padding 20+20 gives 960, divided by 4 gives 240, minus 6 dp (18 px at 3x) gives 222; the
        // division truncates.
        int itemWidth = (availableWidth - (leftMargin + (marginLayoutParams2 != null ? marginLayoutParams2.rightMargin : 0))
                - (getViewBinding().contentLayout.getPaddingRight() + getViewBinding().contentLayout.getPaddingLeft())) / 4
                - DensityUtils.dpToPx(6);
        ShortChainObj shortChainObj5 = this.shortChainObj;
        if (shortChainObj5 != null) {
            PopupContentResult popupContentResult2 = shortChainObj5.getPopupContentResult();
            if (popupContentResult2 != null) {
                // showPics stays null when the object or its content result is missing.
                showPics = popupContentResult2.getShowPics();
            }
        }
        GrassPasswordDialogFragment$initView$quickAdapter$1 quickAdapter = new GrassPasswordDialogFragment$initView$quickAdapter$1(showPics, itemWidth, ViewIds.goods_layout_avatar_item);
        getViewBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getViewBinding().recyclerView.setAdapter(quickAdapter);
        // The horizontal space is the same 6 dp subtracted from each item's width above.
        getViewBinding().recyclerView.addItemDecoration(new AGDecoration.DecorationBuilder().setHorizontalSpace(DensityUtils.dpToPx(6)).setBottomSpace(DensityUtils.dpToPx(3)).setTopSpace(DensityUtils.dpToPx(3)).build());
    }

    public static final void onButtonClick(GrassPasswordDialogFragment grassPasswordDialogFragment, String targetKey, View view) {
        PopupContentResult popupContentResult;
        Integer grassListId;
        // Dismisses first, then navigates; mask 124 leaves the activity and target key explicit
        // and the remaining five arguments at their defaults.
        grassPasswordDialogFragment.dismiss();
        Navigator2.navigate$default(Navigator2.INSTANCE, grassPasswordDialogFragment.requireActivity(), targetKey, null, 0, 0, 0, 0, 124, null);
        CardEventTracker tracker = CardEventTracker.instance;
        ShortChainObj shortChainObj = grassPasswordDialogFragment.shortChainObj;
        // -1 is sent when the object, its content result or its grass list id is missing.
        int grassListIdValue = -1;
        if (shortChainObj != null && (popupContentResult = shortChainObj.getPopupContentResult()) != null && (grassListId = popupContentResult.getGrassListId()) != null) {
            grassListIdValue = grassListId.intValue();
        }
        String passwordValue = grassPasswordDialogFragment.password;
        // Takes the list id first and the password second, the reverse of the order in
        // trackGrassLinkPopUp.
        tracker.trackGrassLinkPopUpWithType(grassListIdValue, passwordValue == null ? "" : passwordValue);
    }

    @Override
    public void onResume() {
        PopupContentResult popupContentResult;
        Integer grassListId;
        super.onResume();
        CardEventTracker tracker = CardEventTracker.instance;
        String passwordText = this.password;
        if (passwordText == null) {
            passwordText = "";
        }
        ShortChainObj shortChainObj = this.shortChainObj;
        int grassListIdValue = -1;
        if (shortChainObj != null && (popupContentResult = shortChainObj.getPopupContentResult()) != null && (grassListId = popupContentResult.getGrassListId()) != null) {
            grassListIdValue = grassListId.intValue();
        }
        // Runs on every resume, so the exposure event can fire more than once for the same dialog.
        tracker.trackGrassLinkPopUp(passwordText, grassListIdValue);
    }

    @Override
    public int getHeight() {
        // -1 is the same value as ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    public int getWindowAnimations() {
        return StyleIds.baseDialogFragment;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Fills the fields directly rather than through arguments, shows the dialog at once on the
         * activity's support manager, and returns it.
         */
        public final GrassPasswordDialogFragment newInstance(FragmentActivity activity, ShortChainObj shortChainObj, String password) {
            GrassPasswordDialogFragment fragment = new GrassPasswordDialogFragment();
            GrassPasswordDialogFragment.access$setShortChainObj$p(fragment, shortChainObj);
            GrassPasswordDialogFragment.access$setPassword$p(fragment, password);
            fragment.show(activity.getSupportFragmentManager(), "GrassPasswordDialogFragment");
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
