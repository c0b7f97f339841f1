/*
 * Lists the user's saved addresses and either hands one back to the caller or lets the user mark
 * one and confirm it, depending on the "selectType" extra. onTitleBarCreate stores that extra in
 * selectType, which initView and the row click listener read later. Each onResume asks the
 * AddressViewModel to reload the list. initData observes the result and drives both the adapter
 * and the lazily built state view attached to bottomLayout. A chosen address goes back to the
 * caller through returnAddress and setResult, and the screen then finishes.
 */
package com.zendador.address.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.address.data.MineAddressBean;
import com.zendador.address.data.MineAddressBeanWrapper;
import com.zendador.address.databinding.AdPopupViewAddressBinding;
import com.zendador.address.ui.AddressViewModel;
import com.zendador.address.ui.mine.adapter.AddressSelectAdapter;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.widget.state.view.EmptyView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.EmptyStateHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonTool;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import unnamed.Navigator2;
import kotlin.jvm.internal.Reflection;
import unnamed.SkeletonFactory;
import unnamed.SkeletonHelper;
import unnamed.StateViewFactory;
import unnamed.StringIds;
import unnamed.TitleBarBuilder;
import unnamed.ToastUtils;
import unnamed.ViewIds3;

/**
 * 地址选择页面：支持选择模式与修改模式。
 */
public final class AddressSelectActivity extends GuangBaseActivity<AdPopupViewAddressBinding> {

    public static final String PAGE_SELECT = "1";
    public static final String PAGE_MODIFY = "2";
    /**
     * Passed only by the row add buttons, so onActivityResult reacts only to results coming back
     * from that navigation; the edit screen and the title-text add action pass 0.
     */
    public static final int REQUEST_CODE = 10086;
    public static final Companion Companion = new Companion(null);

    public final AddressSelectAdapter addressAdapter = new AddressSelectAdapter();
    /**
     * Resolved on first getViewModel call from this activity's ViewModelStore and default factory,
     * through the two provider objects.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AddressViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
    /**
     * Built on first getLoadService call; building it also reaches the lazy emptyView.
     */
    public final Lazy loadService = LazyKt.lazy(new LoadServiceCreator());
    public final Lazy emptyView = LazyKt.lazy(new EmptyViewCreator());
    /**
     * Holds PAGE_SELECT until onTitleBarCreate copies the intent extra in.
     */
    public String selectType = PAGE_SELECT;

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        // The intent value is read here, so initView and the item click listener see it only after
        // this method has run.
        selectType = getIntent().getStringExtra("selectType");
        if (selectType == null) selectType = PAGE_SELECT;
        // Any value other than "1", not only PAGE_MODIFY, gets the update title.
        int titleRes = Intrinsics.areEqual(selectType, PAGE_SELECT)
                ? StringIds.my_address
                : StringIds.address_update;
        return TitleBarBuilder.Companion.create(this).setTitleRes(titleRes);
    }

    @Override
    public AdPopupViewAddressBinding initViewBinding() {
        return AdPopupViewAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // A null list is ignored, so the current rows and state stay on screen.
        getViewModel().getAddressListLiveData().observe(this, addressList -> {
            if (addressList == null) return;
            if (addressList.isEmpty()) {
                // The empty list still goes to the adapter so rows from an earlier load are
                // cleared before the empty state appears.
                addressAdapter.setList(addressList);
                getLoadService().showState(4);
                return;
            }
            getLoadService().showState(1);
            addressAdapter.setList(addressList);
        });
    }

    @Override
    public void initView() {
        AddressSelectActivity activity = this;
        // Only these three child view ids reach the child click listener below.
        addressAdapter.addChildClickViewIds(ViewIds3.detail_icon, ViewIds3.addButton, ViewIds3.addEntryButton);

        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == ViewIds3.detail_icon) {    // 点击修改地址
                // Rows that are not MineAddressBeanWrapper, or have no bean, do nothing when the
                // edit icon is tapped.
                Object item = adapter.getData().get(position);
                MineAddressBeanWrapper wrapper = item instanceof MineAddressBeanWrapper ? (MineAddressBeanWrapper) item : null;
                MineAddressBean bean = (wrapper != null) ? wrapper.getBean() : null;
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EDIT_KEY", wrapper.getBean());
                    Navigator2.navigate(
                            Navigator2.instance,
                            addressAdapter.getContext(),
                            "/address/edit",
                            bundle,
                            0, 0, 0, 0,
                            120,
                            null
                    );
                }
            } else if (viewId == ViewIds3.addEntryButton || viewId == ViewIds3.addButton) {       // 点击添加地址
                Bundle bundle = new Bundle();
                bundle.putString("addressType", "0");
                Navigator2.navigate(
                        Navigator2.instance,
                        AddressSelectActivity.this,
                        "/address/add",
                        bundle,

                        // requestCode
                        AddressSelectActivity.REQUEST_CODE,
                        0,
                        0,
                        0,
                        112,
                        null
                );
            }
        });
        // Rows whose bean refuses modification are ignored in both modes. In modify mode a tap
        // only marks the row, and the confirm action returns it. In any other mode the tap returns
        // the address and closes at once.
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object item = adapter.getData().get(position);
            MineAddressBeanWrapper wrapper = item instanceof MineAddressBeanWrapper ? (MineAddressBeanWrapper) item : null;
            MineAddressBean bean = (wrapper != null) ? wrapper.getBean() : null;
            if (bean == null || !bean.isAllowModifyAddress()) return;
            if (Intrinsics.areEqual(selectType, PAGE_MODIFY)) {
                addressAdapter.selectItem(position);
            } else {
                returnAddress(bean);
                finish();
            }
        });
        RecyclerView recyclerView = getViewBinding().recyclerView;
        recyclerView.addItemDecoration(new AGDecoration.DecorationBuilder().setSpacing(DensityUtils.dp(12)).build());
        recyclerView.setAdapter(addressAdapter);
        // In select mode the title text is an add action; otherwise it confirms the marked row.
        if (Intrinsics.areEqual(selectType, PAGE_SELECT)) {
            getViewBinding().titleText.setText(DensityUtils.getString(StringIds.add_address));
            getViewBinding().titleText.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("addressType", "0");
                // When the list is empty, the new address is flagged with addressDefault "1", so
                // the first address a user adds carries that flag.
                if (addressAdapter.getData().size() == 0) {
                    bundle.putString("addressDefault", "1");
                }
                Navigator2.navigate(
                        Navigator2.instance,
                        activity,
                        "/address/add",
                        bundle,
                        0, 0, 0, 0, 120, null
                );
            });
        } else {
            getViewBinding().titleText.setText(DensityUtils.getString(StringIds.confirmText));
            getViewBinding().titleText.setOnClickListener(v -> {
                // Confirming without a marked row shows a toast and keeps the screen open.
                if (addressAdapter.getSelectedAddress() == null) {
                    ToastUtils.showToast(StringIds.noAddress);
                    return;
                }
                returnAddress(addressAdapter.getSelectedAddress());
                finish();
            });
        }
    }

    /**
     * 页面返回处理
     *
     * @param requestCode 请求码
     * @param resultCode 返回结果
     * @param data 返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // A missing result intent sends 0L, the same as a missing "addressId" extra.
            long addressId = data != null ? data.getLongExtra("addressId", 0L) : 0L;
            getViewModel().updateSelectedAddressId(addressId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets addresses added or edited on other screens show up when
        // the user comes back.
        getViewModel().loadAddressList(true);
    }

    /**
     * Only sets the result; each caller calls finish itself. The result carries the whole bean as
     * JSON plus separate contact and region fields, and adds orderNo only when the view model has
     * a non-empty one.
     */
    public final void returnAddress(MineAddressBean bean) {
        if (bean == null) return;
        Intent intent = new Intent();
        intent.putExtra("address", JsonTool.INSTANCE.toJson(bean));
        String orderNo = getViewModel().getOrderNo();
        if (orderNo != null && !orderNo.isEmpty()) {
            intent.putExtra("orderNo", orderNo);
        }
        intent.putExtra("userName", bean.getUserName());
        intent.putExtra("tel", bean.getTel());
        intent.putExtra("country", bean.getCountry());
        intent.putExtra("province", bean.getProvince());
        intent.putExtra("city", bean.getCity());
        intent.putExtra("county", bean.getCounty());
        intent.putExtra("addressDetail", bean.getAddressDetail());
        setResult(RESULT_OK, intent);
    }

    public final AddressViewModel getViewModel() {
        return (AddressViewModel) viewModel.getValue();
    }

    /**
     * The first call creates the state view and attaches it to bottomLayout; later calls return
     * that same instance.
     */
    public final SkeletonHelper getLoadService() {
        return (SkeletonHelper) loadService.getValue();
    }

    public final EmptyView getEmptyView$AddressModule_release() {
        return (EmptyView)this.emptyView.getValue();
    }

    private final class LoadServiceCreator extends Lambda<SkeletonHelper> implements Function0<SkeletonHelper> {
        LoadServiceCreator() {
            super(0);
        }

        @Override
        public final SkeletonHelper invoke() {
            return SkeletonFactory.Companion.create(new StateViewFactory(null, 1, null) {
                @Override
                public View createDividerView(Context context) {
                    // The lazily created empty view is handed to the state factory here, so it is
                    // built only when the state view first asks for it.
                    return getEmptyView$AddressModule_release();
                }

            }).attach((View)(AddressSelectActivity.this.getViewBinding()).bottomLayout);
        }
    }

    private final class EmptyViewCreator extends Lambda<EmptyView> implements Function0<EmptyView> {
        EmptyViewCreator() {
            super(0);
        }

        @Override
        public final EmptyView invoke() {
            EmptyStateHelper.Companion companion = EmptyStateHelper.Companion;
            // The description is set right after creation, replacing the one the helper chose for
            // this page type.
            EmptyView view = companion.createEmptyViewWithDesc(AddressSelectActivity.this, companion.getPageType2());
            view.setDesc(DensityUtils.getString(StringIds.emptyDescRes));
            return view;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
