/*
 * Shows a bottom-sheet dialog with an introduction text and a fixed web page, sized to 70% of the
 * screen height. Companion.newInstance creates the dialog, stores the text in introText and only
 * then shows it. initData later copies that field into the text view, so the text must be set
 * before the view is built. Tapping the close icon dismisses the dialog.
 */
package com.zendador.max.goods.grass.widget;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;
import com.zendador.max.goods.databinding.GoodsFragmentGrassListIntroduceBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ScreenMetrics;

public final class GrassListIntroduceDialog extends GuangBaseBottomDialogFragment<GoodsFragmentGrassListIntroduceBinding> {

    public static final Companion companion = new Companion(null);

    /**
     * Starts empty, so a dialog shown without going through newInstance displays an empty text.
     */
    public String introText = "";

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final GrassListIntroduceDialog newInstance(FragmentManager fragmentManager, String introText) {
            GrassListIntroduceDialog bottomDialog = new GrassListIntroduceDialog();
            // Must come before show, because initData reads introText when the view is created.
            // The string passed to show is the fragment tag.
            GrassListIntroduceDialog.setIntroText(bottomDialog, introText);
            bottomDialog.show(fragmentManager, "GrassListIntroduceDialog");
            return bottomDialog;
        }
    }

    public static final void setIntroText(GrassListIntroduceDialog dialog, String introText) {
        dialog.introText = introText;
    }

    @Override
    public int getHeight() {
        // For example, a 2000 px screen gives 2000 × 0.7 = 1400. The int cast drops any fraction.
        return (int) (ScreenMetrics.getScreenHeight(requireContext()) * 0.7d);
    }

    @Override
    public GoodsFragmentGrassListIntroduceBinding initViewBinding() {
        return GoodsFragmentGrassListIntroduceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

        getViewBinding().textView.setText(this.introText);

        // The same fixed page is loaded every time the data is initialised, whatever introText
        // holds.
        getViewBinding().webview.loadUrl("https://h5.shop.example/live/grass-list/description");

    }

    @Override
    public void initView() {

        GrassListIntroduceDialog dialog = this;
        getViewBinding().iconText.setOnClickListener((view) -> {

            // The dialog is captured from initView, so the click closes this instance whatever
            // view fired.
            dismissDialog(dialog, view);

        });
    }

    public static final void dismissDialog(GrassListIntroduceDialog dialog, View view) {

        dialog.dismiss();

    }
}
