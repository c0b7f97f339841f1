/*
 * A bottom sheet that shows a title and loads a web page. Companion.show packs title and h5Url
 * into the fragment arguments. initView copies them back into the fields and wires the close
 * button. initData then puts the title on screen and loads the URL into the web view, so it
 * depends on initView having run first.
 */
package com.zendador.max.common.widget;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.databinding.BaseDialogH5BottomBinding;
import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ScreenMetrics;

public final class H5BottomDialog extends GuangBaseBottomDialogFragment<BaseDialogH5BottomBinding> {

  public static final Companion Companion = new Companion(null);

  public String title = "";
  public String h5Url;

  @Override
  public int getHeight() {
    // The sheet height is 70% of the screen height, truncated: a 1921 px screen gives 1344.7, so
    // 1344.
    return (int) (ScreenMetrics.getScreenHeight(this.requireContext()) * 0.7);
  }

  @Override
  public BaseDialogH5BottomBinding initViewBinding() {
    return BaseDialogH5BottomBinding.inflate(this.getLayoutInflater());
  }

  @Override
  public void initData() {
    this.getViewBinding().title.setText(this.title);
    this.getViewBinding().webView.loadUrl(this.h5Url);
  }

  public static final void onCloseClick(H5BottomDialog dialog, View view) {
    dialog.dismiss();
  }

  @Override
  public void initView() {
    Bundle args = this.getArguments();
    if (args != null) {
      // A missing title falls back to an empty string and a missing h5Url stays null. With no
      // arguments at all, both fields keep their defaults.
      this.title = args.getString("title", "");
      this.h5Url = args.getString("h5Url");
    }

    this.getViewBinding().close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onCloseClick(H5BottomDialog.this,view);
      }
    });
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final H5BottomDialog show(FragmentManager fragmentManager, String title, String h5Url) {
      H5BottomDialog dialog = new H5BottomDialog();
      dialog.setArguments(BundleKt.bundleOf(new kotlin.Pair("title", title), new kotlin.Pair("h5Url", h5Url)));
      dialog.show(fragmentManager, "GoodsRecommendEditDialog");
      return dialog;
    }
  }
}
