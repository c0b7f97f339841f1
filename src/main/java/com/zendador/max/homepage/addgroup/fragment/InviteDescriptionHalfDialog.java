/*
 * Shows a bottom sheet sized to 70% of the screen height, with a 16dp rounded corner on its inner
 * container and an image that closes it when tapped. The nested Companion creates a new instance,
 * shows it on the given FragmentManager under the tag "HalfAddDialog", and returns it so the
 * caller can keep a handle.
 */
package com.zendador.max.homepage.addgroup.fragment;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;
import com.zendador.max.homepage.databinding.HomeDialogInviteDescriptionAddGroupBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;

public final class InviteDescriptionHalfDialog extends GuangBaseBottomDialogFragment<HomeDialogInviteDescriptionAddGroupBinding> {

    public static final Companion Companion = new Companion(null);

    @Override
    public int getHeight() {
        // The scaled height is truncated toward zero by the cast; for example, a 2400-pixel screen
        // gives 1680 and a 2401-pixel screen gives 1680.
        return (int) (DeviceUtils.getScreenHeight() * 0.7);
    }

    @Override
    public HomeDialogInviteDescriptionAddGroupBinding initViewBinding() {
        return HomeDialogInviteDescriptionAddGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        getViewBinding().rootView2.getRoundViewDelegate().setCornerRadius(DensityUtils.dp2px(16));
        // dismissAllowingStateLoss still closes the sheet after the host's state has been saved,
        // where plain dismiss would throw.
        getViewBinding().imageView.setOnClickListener((it) -> dismissAllowingStateLoss());
    }

    @Override
    public void initData() {

    }

    public static final class Companion {

        public Companion() {
        }

        public final InviteDescriptionHalfDialog showDialog(FragmentManager fm) {
            InviteDescriptionHalfDialog dialog = new InviteDescriptionHalfDialog();
            dialog.show(fm, "HalfAddDialog");
            return dialog;
        }

        public Companion(DefaultConstructorMarker p1) {
            this();
        }
    }
}
