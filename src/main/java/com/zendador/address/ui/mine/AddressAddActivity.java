/*
 * Provides the full-screen form for creating an address. Intent extras choose the address type and
 * the editor's initial default state, and a non-"0" type switches the title. Tapping the title
 * view checks the input and saves through the activity-scoped view model. A successful add shows a
 * toast and returns the new addressId as RESULT_OK before finishing. Free-text parsing runs from
 * the editor through parseAddress to parsedAddressLiveData and back into the editor.
 */
package com.zendador.address.ui.mine;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.zendador.address.databinding.AdActivityMineAddressAddBinding;
import com.zendador.address.ui.AddressViewModel;
import com.zendador.address.widget.AddressEditView;
import com.zendador.max.common.ui.GuangBaseActivity;

import unnamed.AddressStrings;
import unnamed.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.ParseAddressListener;
import kotlin.jvm.internal.Reflection;
import unnamed.TitleBarBuilder;
import unnamed.ToastUtils;
import unnamed.ViewTouchKt;

public final class AddressAddActivity extends GuangBaseActivity<AdActivityMineAddressAddBinding>
        implements ParseAddressListener {

    /**
     * Read from the "addressType" extra in initView, with "0" when the extra is absent. It is sent
     * with each save.
     */
    public String addressType = "0";
    /**
     * Used only to set the editor's initial default state. The saved default flag comes from the
     * editor's result.
     */
    public String addressDefault = "0";
    public final Lazy viewModelLazy;

    public AddressAddActivity() {
        // The view model comes from this activity's own store and factory, and is created on first
        // access through getViewModel3.
        viewModelLazy = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(AddressViewModel.class),
                this::getViewModelStore,
                this::getDefaultViewModelProviderFactory
        );
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event != null) {
            // Every non-null event goes to the touch-outside helper first; the return value still
            // comes only from normal dispatch.
            ViewTouchKt.isTouchOutside(event, getCurrentFocus(), false, false, null, 14, null);
        }
        return super.dispatchTouchEvent(event);
    }

    public final void submitAddress() {
        final AddressEditView.AddressInfo info = getViewBinding().addressEditView.getResult();
        // Unlike the popup, this sends the intent's address type explicitly. Null fields become
        // "", and the default flag is 1 only when isDefault is non-null and true.
        getViewModel3().saveAddress(
                true,
                info.getName() == null ? "" : info.getName(),
                info.getTel() == null ? "" : info.getTel(),
                info.getProvince() == null ? "" : info.getProvince(),
                info.getCity() == null ? "" : info.getCity(),
                info.getArea() == null ? "" : info.getArea(),
                info.getDetailAddress() == null ? "" : info.getDetailAddress(),
                info.getHouseNumber() == null ? "" : info.getHouseNumber(),
                (info.isDefault() != null && info.isDefault()) ? 1 : 0,
                addressType,
                info.getAreaCode() == null ? "" : info.getAreaCode()
        );
    }

    public final AddressViewModel getViewModel3() {
        return (AddressViewModel) viewModelLazy.getValue();
    }

    @Override
    public void parseAddress(String address) {
        getViewModel3().parseAddress(address);
    }

    @Override
    public AdActivityMineAddressAddBinding initViewBinding() {
        return AdActivityMineAddressAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void startObserve() {
        super.startObserve();
        // Handled with observeEvent, while parsed addresses use plain observe. The result intent
        // carries the new addressId for the caller.
        getViewModel3().getAddResultLiveData().observeEvent(this, addResult -> {
            ToastUtils.show("新建成功");
            Intent intent = new Intent();
            intent.putExtra("addressId", addResult.getAddressId());
            AddressAddActivity.this.setResult(RESULT_OK, intent);
            AddressAddActivity.this.finish();
        });
        getViewModel3().getParsedAddressLiveData().observe(this, parsedAddress -> {
            getViewBinding().addressEditView.fillParsedAddress(parsedAddress);
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.create(this)
                .setTitle(AddressStrings.addAddressTitle);
    }

    @Override
    public void initView() {
        final String type = getIntent().getStringExtra("addressType");
        addressType = type == null ? "0" : type;

        final String defaultFlag = getIntent().getStringExtra("addressDefault");
        addressDefault = defaultFlag == null ? "0" : defaultFlag;

        // Only a type other than "0" changes the title set in onTitleBarCreate, and only if the
        // title bar builder exists.
        if (!Intrinsics.areEqual(addressType, "0")) {
            final TitleBarBuilder builder = getTitleBarBuilder();
            if (builder != null) {
                builder.setTitle(AddressStrings.addAddressAlternateTitle);
            }
        }

        final AdActivityMineAddressAddBinding binding = getViewBinding();
        binding.titleView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (binding.addressEditView.checkInput()) {
                    submitAddress();
                }
            }
        });
        // The editor starts as default only when the extra is exactly "1"; a missing extra becomes
        // "0" and gives false.
        binding.addressEditView.applyInitialState(addressType, Intrinsics.areEqual(addressDefault, "1"));
        binding.addressEditView.setParseAddressListener(this);
    }
}
