/*
 * Shows a dialog anchored to the bottom that lists publish options, loaded through a view model
 * scoped to the dialog itself. Each resume asks the view model to load publish data. The
 * popup-bean LiveData then fills the adapter and title text. A boolean flag LiveData shows one of
 * two toasts and triggers a reload, and a UI-state LiveData drives error and loading display.
 * Tapping an item either starts an auth flow or navigates by the item's target key, and in both
 * cases the popup closes.
 */
package com.zendador.max.goods.publish.widget.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.common.ui.GuangBaseDialogFragment;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.databinding.GoodsPopupPublishBinding;
import com.zendador.max.goods.publish.adapter.GuangShopPublishAdapter;
import com.zendador.max.goods.publish.data.GoodsPublishPopupBean;
import com.zendador.max.goods.publish.data.GoodsPublishPopupItem;
import com.zendador.max.goods.publish.vm.GuangShopVM;

import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.ErrorState;
import unnamed.GoodsPublishDialogs;
import unnamed.HideLoadingState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.LoadingState;
import unnamed.Navigator2;
import kotlin.jvm.internal.Reflection;
import unnamed.StyleIds;
import unnamed.ToastUtils;
import unnamed.UiState;

public final class GuangShopPublishPopup extends GuangBaseDialogFragment<GoodsPopupPublishBinding> {
    /**
     * Lazy view model, built on the first getViewModel call, which comes from autoInject or
     * onResume.
     */
    public final Lazy viewModel;
    /**
     * One adapter instance is shared: initView attaches it to the list and bindBean replaces its
     * data.
     */
    public final GuangShopPublishAdapter adapter;
    public static final GuangShopPublishPopup.Companion Companion = new GuangShopPublishPopup.Companion((DefaultConstructorMarker)null);

    public GuangShopPublishPopup() {
        // The owner producer returns this popup, so the store and factory producers both resolve
        // against this fragment rather than its activity.
        GuangShopPublishPopup$ParentFragmentProducer ownerProducer = new GuangShopPublishPopup$ParentFragmentProducer(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GuangShopVM.class),
                new GuangShopPublishPopup$ViewModelStoreProducer(ownerProducer),
                new GuangShopPublishPopup$ViewModelFactoryProducer(ownerProducer, this));
        this.adapter = new GuangShopPublishAdapter();
    }

    public static final void onCloseClick(GuangShopPublishPopup $this$onCloseClick, View it) {
        $this$onCloseClick.dismiss();
    }

    public static final void onDismissClick(GuangShopPublishPopup $this$onDismissClick, View it) {
        $this$onDismissClick.dismiss();
    }

    public static final void onItemClick(GuangShopPublishAdapter $this_apply, GuangShopPublishPopup this$0, BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the adapter's click callback and indexes straight into its
        // current data list.
        GoodsPublishPopupItem item = $this_apply.getData().get(position);
        // An item with auth data goes to the auth handler instead of being navigated by its target
        // key.
        if (item.getAuth() != null) {
            GoodsPublishDialogs.INSTANCE.handleAuth(this$0.requireActivity(), item.getAuth());
        } else {
            // Mask 124 is binary 1111100, which sets bits 2 through 6, so only the activity and
            // target key are taken as given and the five arguments after them use their defaults.
            Navigator2.navigate$default(Navigator2.INSTANCE, this$0.requireActivity(), item.getTargetKey(), (String)null, 0, 0, 0, 0, 124, (Object)null);
        }

        // Runs after either branch, so every item tap closes the popup.
        this$0.dismiss();
    }

    public static final void bindBean(GuangShopPublishPopup this$0, GoodsPublishPopupBean it) {
        // A null bean passes null both to the adapter list and to the title text.
        this$0.adapter.setList(it != null ? it.getItems() : null);
        this$0.getViewBinding().text.setText(it != null ? it.getTitle() : null);
    }

    public final GuangShopVM getViewModel() {
        return (GuangShopVM)this.viewModel.getValue();
    }

    public static final void onStatusChanged(GuangShopPublishPopup this$0, Boolean it) {
        // areEqual with true treats both null and false as the false case, so a null value shows
        // flagFalseToast.
        if (Intrinsics.areEqual(it, true)) {
            ToastUtils.show(AppResourceIds.flagTrueToast);
        } else {
            ToastUtils.show(AppResourceIds.flagFalseToast);
        }

        // Mask 1 means the first parameter uses its default value and the passed false is ignored;
        // this reload also runs after every flag change.
        GuangShopVM.loadPublishData$default(this$0.getViewModel(), false, 1, (Object)null);
    }

    /**
     * UiState values other than these three types are ignored.
     */
    public static final void onUiEvent(GuangShopPublishPopup this$0, UiState it) {
        if (it instanceof ErrorState) {
            this$0.commonError(((ErrorState)it).getError());
        } else if (it instanceof LoadingState) {
            this$0.showLoading(((LoadingState)it).getValue());
        } else if (it instanceof HideLoadingState) {
            this$0.hideLoading();
        }

    }

    @Override
    public int getWindowAnimations() {
        return StyleIds.publishPopupAnimation;
    }

    @Override
    public void autoInject() {
        super.autoInject();
        // The bean observer is tied to the view lifecycle because bindBean writes to the view
        // binding; the other two observers use the fragment's own lifecycle.
        this.getViewModel().getPopupBean().observe(this.getViewLifecycleOwner(), it -> GuangShopPublishPopup.bindBean(this, it));
        this.getViewModel().getFlagState().observe(this, it -> GuangShopPublishPopup.onStatusChanged(this, it));
        this.getViewModel().getStateLiveData().observe(this, it -> GuangShopPublishPopup.onUiEvent(this, it));
    }

    @Override
    public GoodsPopupPublishBinding initViewBinding() {
        return GoodsPopupPublishBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        GoodsPopupPublishBinding binding = this.getViewBinding();
        binding.image.setOnClickListener(it -> GuangShopPublishPopup.onCloseClick(this, it));
        binding.view.setOnClickListener(it -> GuangShopPublishPopup.onDismissClick(this, it));
        RecyclerView recyclerView = binding.recyclerView;
        GuangShopPublishAdapter publishAdapter = this.adapter;
        publishAdapter.setOnItemClickListener((adapter, view, position) ->
                GuangShopPublishPopup.onItemClick(publishAdapter, this, adapter, view, position));
        recyclerView.setAdapter(publishAdapter);
        // A vertical LinearLayoutManager, with 12 dp converted to pixels for both the vertical and
        // horizontal spacing between items.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        recyclerView.addItemDecoration(new AGDecoration.DecorationBuilder()
                .setVerticalSpace(DensityUtils.dpToPx(12))
                .setHorizontalSpace(DensityUtils.dpToPx(12))
                .build());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        // getWindow can return null, in which case the dialog is returned without dimming.
        if (dialogWindow != null) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Dims the content behind the dialog to half strength, on a scale where 0 means no dim
            // and 1 means full dim.
            dialogWindow.setDimAmount(0.5F);
        }

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, including the first show, so the list is refreshed whenever the
        // popup becomes active again.
        GuangShopVM.loadPublishData$default(this.getViewModel(), false, 1, (Object)null);
    }

    @Override
    public int getGravity() {
        // 80 is the value of Gravity.BOTTOM (0x50), which pins the dialog to the bottom of the
        // screen.
        return 80;
    }

    @Override
    public int getHeight() {
        // -1 is the same value as ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates a fresh popup with an empty argument bundle on each call and shows it under a
         * fixed tag on the given manager.
         */
        public final void show(FragmentManager manager) {
            GuangShopPublishPopup popup = new GuangShopPublishPopup();
            popup.setArguments(new Bundle());
            popup.show(manager, "GuangShopCarriageTempPopup");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
