/*
 * Dialog that embeds a WebviewFragment, sized and placed from the top-bar settings of the
 * H5Options given to Companion.showDialog. initView reads the parcelled options and dismisses at
 * once when no URL is set. Otherwise it places the fragment with a callback that closes this
 * dialog. The gravity, size and animation overrides all read the style type from those options.
 */
package com.zendador.max.common.webview.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.databinding.BaseWebviewDialogBinding;
import com.zendador.max.common.ui.GuangBaseDialogFragment;
import com.zendador.max.common.webview.H5Options;

import unnamed.DeviceUtils;
import unnamed.ResourceIds;
import unnamed.StyleResIds;
import kotlin.Unit;

public final class WebviewDialog extends GuangBaseDialogFragment<BaseWebviewDialogBinding> {

    public static final Companion Companion = new Companion();
    public WebviewFragment webviewFragment;

    @Override
    public BaseWebviewDialogBinding initViewBinding() {
        return BaseWebviewDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getThemeStyle() {
        return StyleResIds.dialogTheme;
    }

    @Override
    public int getWindowAnimations() {
        // Style type 1 slides in from the bottom; every other type uses the plain dialog
        // animation.
        if (getStyleType() == 1) {
            return StyleResIds.bottomDialogAnimation;
        }
        return StyleResIds.dialogAnimation;
    }

    @Override
    public int getGravity() {
        // 80 is Gravity.BOTTOM for style 1; other types get 0, no gravity flags.
        return getStyleType() == 1 ? 80 : getStyleType() == 2 ? 0 : 0;
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(0);
    }

    @Override
    public int getWidth() {
        // Style 2 uses a fraction of the screen width taken from the top bar, or 0.8 when the
        // options, top bar or width are missing; a 1080px screen then gives 864px. Other styles
        // return -1, match parent.
        return getStyleType() == 2 ? (int) (DeviceUtils.getScreenWidth() * ((this.options == null || this.options.getTopBar() == null || this.options.getTopBar().getWidth() == 0.0f) ? 0.8f : this.options.getTopBar().getWidth())) : getStyleType() == 1 ? -1 : -1;
    }

    @Override
    public int getHeight() {
        // Height is a fraction of screen height. A zero fraction becomes 0.8 for styles 1 and 2
        // (2000px gives 1600px) but stays 0 for any other style.
        float windowHei = this.options != null && this.options.getTopBar() != null ? this.options.getTopBar().getHeight() : 0.0f;
        if (windowHei == 0.0f) {
            if (getStyleType() == 1 || getStyleType() == 2) {
                windowHei = 0.8f;
            }
        }
        return (int) (DeviceUtils.getScreenHeight() * windowHei);
    }

    public H5Options options;

    public final int getStyleType() {
        // While options is null, as before initView runs, the style is 1.
        return (this.options == null || this.options.getTopBar() == null) ? 1 : this.options.getTopBar().getStyleType();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        this.options = bundle != null ? bundle.getParcelable("h5Options") : null;
        if (this.options == null) {
            this.options = new H5Options(null, 0, false, null, 15, null);
        }
        if (TextUtils.isEmpty(this.options.getUrl())) {
            dismiss();
            return;
        }
        WebviewFragment.Companion companion = WebviewFragment.Companion;
        H5Options h5Options = this.options;
        // The fragment's callback dismisses this dialog and returns Unit, as the Kotlin function
        // type requires.
        this.webviewFragment = companion.newInstance(h5Options, () -> {
            dismiss();
            return Unit.INSTANCE;
        });
        getChildFragmentManager().beginTransaction().replace(ResourceIds.dialogContainer, this.webviewFragment).commitAllowingStateLoss();
    }

    public static final class Companion {

        public Companion() {
        }

        public final void showDialog(FragmentManager fragmentManager, H5Options options) {
            WebviewDialog dialog = new WebviewDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("h5Options", options);
            dialog.setArguments(bundle);
            String url = options.getUrl();
            // The fragment tag is the URL in URL-safe Base64, so dialogs for the same URL share a
            // tag. options must not be null, since getUrl is called on it.
            dialog.show(fragmentManager, java.util.Base64.getUrlEncoder().encodeToString((url == null ? "" : url).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
    }
}
