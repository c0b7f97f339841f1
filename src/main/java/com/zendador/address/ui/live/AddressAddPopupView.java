/*
 * Shows a bottom popup with an address editor for creating a new address. When the header title is
 * tapped, the input is checked and then handed to the view model's save call. The popup listens
 * for the add result on the same view model. When it arrives, the popup reports the new id through
 * the listener, reloads the address list and closes. The view model is supplied from outside
 * through viewModelLazy, and the listener is supplied the same way; both must be set before the
 * base class builds or registers the view.
 */
package com.zendador.address.ui.live;

import android.annotation.SuppressLint;
import android.view.View;

import com.zendador.address.data.MineAddressBean;
import com.zendador.address.databinding.AdIncludePopupViewHeaderBinding;
import com.zendador.address.databinding.AdPopupViewAddressAddBinding;
import com.zendador.address.ui.AddressViewModel;
import com.zendador.address.widget.AddressEditView;
import com.zendador.max.common.ui.GuangBaseBottomPopView;

import unnamed.AddressStrings;
import unnamed.DebouncedClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import unnamed.PopupHeights;
import kotlin.Unit;

@SuppressLint("ViewConstructor")
public final class AddressAddPopupView extends GuangBaseBottomPopView<AdPopupViewAddressAddBinding> {
    /**
     * Called with no null check when an add result arrives, so it must be set before
     * registerEvents runs.
     */
    public Function1<MineAddressBean, Unit> listener;
    /**
     * Every view model access goes through this lazy without a null check, so it must be assigned
     * before initView, registerEvents or submitAddress.
     */
    public Lazy viewModelLazy;

    protected AddressAddPopupView() {
        super(null);
    }

    public final void refreshList() {
        // Reloads the address list after a successful add; mask 2 leaves the second argument,
        // passed as null, at its default.
        AddressViewModel.fetchAddressDataDefault(getViewModel(), true, null, 2, null);
    }

    public final void submitAddress() {
        // Each null field from the editor is sent as "", so the view model never gets null
        // strings. The default flag becomes 1 only when isDefault is non-null and true; for
        // example, null gives 0.
        final AddressEditView.AddressInfo info = getViewBinding().addressEditor.getResult();
        // Mask 512 leaves the address type to its default value
        AddressViewModel.saveAddressDefault(
                getViewModel(),
                true,
                info.getName() == null ? "" : info.getName(),
                info.getTel() == null ? "" : info.getTel(),
                info.getProvince() == null ? "" : info.getProvince(),
                info.getCity() == null ? "" : info.getCity(),
                info.getArea() == null ? "" : info.getArea(),
                info.getDetailAddress() == null ? "" : info.getDetailAddress(),
                info.getHouseNumber() == null ? "" : info.getHouseNumber(),
                (info.isDefault() != null && info.isDefault()) ? 1 : 0,
                null,
                info.getAreaCode() == null ? "" : info.getAreaCode(),
                512,
                null
        );
    }

    private AddressViewModel getViewModel() {
        return (AddressViewModel) viewModelLazy.getValue();
    }

    @Override
    public int getPopupHeight() {
        return PopupHeights.Companion.getHeight();
    }

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        // removeObservers(owner) drops every observer of this LiveData bound to that activity,
        // including any registered elsewhere with the same activity.
        getViewModel().getAddResultLiveData().removeObservers(getActivity());
    }

    @Override
    public void initView() {
        final AdPopupViewAddressAddBinding binding = getViewBinding();

        final AdIncludePopupViewHeaderBinding bind = binding.headerBinding;
        bind.iconText.setOnClickListener(v -> AddressAddPopupView.this.dismiss());
        bind.titleText.setText(getResources().getText(AddressStrings.addAddressTitle));

        binding.titleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Invalid input stops here, so the view model only sees forms that passed the
                // editor's own check.
                if (binding.addressEditor.checkInput()) {
                    submitAddress();
                }
            }
        });
        binding.addressEditor.applyMode(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Order on each result: notify the caller, reload the list, then close the popup.
        getViewModel().getAddResultLiveData().observe(getActivity(), addResult -> {
            // Only the id is set; the remaining fields keep their defaults
            AddressAddPopupView.this.listener.invoke(new MineAddressBean(
                    Long.valueOf(addResult.getAddressId()),
                    null, null, null, null, "0", null,
                    null, null, null, null, null, null, null,
                    null, null, null, null, null, null,
                    true
            ));
            AddressAddPopupView.this.refreshList();
            AddressAddPopupView.this.dismiss();
        });
    }

    @Override
    public AdPopupViewAddressAddBinding initViewBinding() {
        return AdPopupViewAddressAddBinding.inflate(getActivity().getLayoutInflater());
    }

    public final Function1<MineAddressBean, Unit> getListener() {
        return listener;
    }
}
