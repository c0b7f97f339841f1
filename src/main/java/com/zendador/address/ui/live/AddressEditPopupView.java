/*
 * Shows a bottom popup for editing an existing address, and it offers two separate actions.
 * Tapping the title checks the input and sends the edited fields to queryAddressMapDefault.
 * Tapping the subtitle only marks this address as the default. Each action has its own LiveData
 * observer, and each observer reloads the list and closes the popup. The edited observer also
 * passes the original bean to the listener. The editor calls parseAddress with free text, the view
 * model parses it, and parsedAddressLiveData writes the result back into the editor. The fields
 * address, viewModelLazy and listener are set from outside, and all are read without null checks.
 */
package com.zendador.address.ui.live;

import android.annotation.SuppressLint;

import com.zendador.address.data.MineAddressBean;
import com.zendador.address.databinding.AdIncludePopupViewHeaderBinding;
import com.zendador.address.databinding.AdPopupViewAddressEditBinding;
import com.zendador.address.ui.AddressViewModel;
import com.zendador.address.widget.AddressEditView;
import com.zendador.max.common.ui.GuangBaseBottomPopView;

import unnamed.AddressStrings;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import unnamed.ParseAddressListener;
import unnamed.PopupHeights;
import kotlin.Unit;

@SuppressLint("ViewConstructor")
public final class AddressEditPopupView extends GuangBaseBottomPopView<AdPopupViewAddressEditBinding>
        implements ParseAddressListener {

    /**
     * The address being edited. It fills the editor in initView and supplies the id for both
     * actions, so it must be set before initView.
     */
    public MineAddressBean address;
    public Lazy viewModelLazy;
    public Function1<MineAddressBean, Unit> listener;

    protected AddressEditPopupView() {
        super(null);
    }

    public final void submitUpdate() {
        // Uses id 0 when the bean has no id. Mask 4 leaves the third argument, passed as null, at
        // its default.
        AddressViewModel.setDefaultAddressDefault(
                getViewModel(), true, address.getId() != null ? address.getId() : 0L, null, 4, null);
    }

    public final void refreshList() {
        AddressViewModel.fetchAddressDataDefault(getViewModel(), true, null, 2, null);
    }

    private AddressViewModel getViewModel() {
        return (AddressViewModel) viewModelLazy.getValue();
    }

    public final void saveChanges() {
        // Sends the id of the original bean with the edited fields. Null strings become "", and
        // the default flag is 1 only when isDefault is non-null and true.
        final AddressEditView.AddressInfo info = getViewBinding().addressEditor.getResult();
        // Mask 1024 leaves the address type to its default value
        AddressViewModel.queryAddressMapDefault(
                getViewModel(),
                true,
                address.getId() != null ? address.getId() : 0L,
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
                1024,
                null
        );
    }

    @Override
    public int getPopupHeight() {
        return PopupHeights.Companion.getHeight();
    }

    /**
     * Clears the observers registered in registerEvents, including the parsed-address
     * observer.
     */
    @Override
    public void unregisterEvents() {
        // Each removeObservers(owner) removes every observer on that LiveData bound to the
        // activity, not only the ones this popup added.
        super.unregisterEvents();
        getViewModel().getMapLiveData().removeObservers(getActivity());
        getViewModel().getSetDefaultLiveData().removeObservers(getActivity());
        getViewModel().getParsedAddressLiveData().removeObservers(getActivity());
    }

    @Override
    public void initView() {
        final AdPopupViewAddressEditBinding binding = getViewBinding();

        final AdIncludePopupViewHeaderBinding bind = binding.headerBinding;
        bind.iconText.setOnClickListener(v -> AddressEditPopupView.this.dismiss());
        bind.titleText.setText(getResources().getText(AddressStrings.editAddressTitle));

        // isDefault becomes a boolean here: only the value 1 counts as default, and both null and
        // 0 give false.
        final MineAddressBean _data = address;
        binding.addressEditor.fillAddressInfo(
                new AddressEditView.AddressInfo(
                        _data.getUserName(),
                        _data.getTel(),
                        "0",
                        _data.getAddressDetail(),
                        _data.getHouseNumber(),
                        (_data.isDefault() != null && _data.isDefault() == 1),
                        _data.getProvince(),
                        _data.getCity(),
                        _data.getCounty(),
                        _data.getAreaCode()
                )
        );
        // Sends free-text address input from the editor back through parseAddress on this popup.
        binding.addressEditor.setParseAddressListener(this);
        binding.titleText.setOnClickListener(v -> {
            if (binding.addressEditor.checkInput()) {
                saveChanges();
            }
        });
        // Skips checkInput: marking the address as default does not depend on the form contents.
        binding.subtitleText.setOnClickListener(v -> submitUpdate());
        binding.addressEditor.applyMode(false);
    }

    @Override
    public void initData() {
        // This is the only fetch that passes false as the first argument; refreshList passes true.
        AddressViewModel.fetchAddressDataDefault(getViewModel(), false, null, 2, null);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        getViewModel().getMapLiveData().observe(getActivity(), map -> {
            // Passes the bean held before editing, not the values just saved, so the caller learns
            // which address changed rather than its new contents.
            AddressEditPopupView.this.listener.invoke(address);
            AddressEditPopupView.this.refreshList();
            AddressEditPopupView.this.dismiss();
        });
        // Reached after subtitleText sets the default. It reloads and closes without calling the
        // listener.
        getViewModel().getSetDefaultLiveData().observe(getActivity(), b -> {
            AddressEditPopupView.this.refreshList();
            AddressEditPopupView.this.dismiss();
        });
        // Uses plain observe instead of observeEvent and is removed in unregisterEvents.
        getViewModel().getParsedAddressLiveData().observe(getActivity(), parsedAddress -> {
            // Completes the parse round trip that starts when the editor calls parseAddress.
            getViewBinding().addressEditor.fillParsedAddress(parsedAddress);
        });
    }

    @Override
    public AdPopupViewAddressEditBinding initViewBinding() {
        return AdPopupViewAddressEditBinding.inflate(getActivity().getLayoutInflater());
    }

    public final MineAddressBean getData() {
        return address;
    }

    public final Function1<MineAddressBean, Unit> getListener() {
        return listener;
    }

    @Override
    public void parseAddress(String address) {
        // Forwards the text unchanged; the result comes back through parsedAddressLiveData, which
        // registerEvents observes.
        getViewModel().parseAddress(address);
    }
}
