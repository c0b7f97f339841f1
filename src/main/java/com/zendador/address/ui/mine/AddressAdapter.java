/*
 * Binds address beans to list rows and reports row actions through one callback taking an action
 * code and the bean. Tapping the row sends 0, tapping the phone text sends 1, and tapping the
 * default toggle sends 2. Tapping the name opens "/address/edit" with the bean as the argument.
 * The adapter passes its callback to each holder before binding. The adapter also handles the
 * default toggle itself, clearing every other item so that at most one stays marked before it
 * notifies the callback.
 */
package com.zendador.address.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.address.data.MineAddressBean;
import com.zendador.address.databinding.AdItemMineAddressBinding;

import unnamed.AddressStrings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds6;
import unnamed.Navigator2;
import kotlin.Unit;

public final class AddressAdapter extends BaseQuickAdapter<MineAddressBean, AddressAdapter.MineAddressHolder> {
    /**
     * Action callback shared by all rows. It may be null, in which case every action except the
     * local default toggle and the edit navigation is ignored.
     */
    public Function2<? super Integer, Object, Unit> onAction;

    static {
        new AddressAdapter.Companion(null);
    }

    public AddressAdapter() {
        this(null, 1, null);
    }

    // Default-argument constructor: bit 1 of the mask leaves the action callback null
    public AddressAdapter(Function2 function2, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : function2);
    }

    public AddressAdapter(Function2<? super Integer, Object, Unit> function2) {
        super(LayoutIds6.adItemMineAddress);
        this.onAction = function2;
    }

    @Override
    public void convert(MineAddressHolder holder, final MineAddressBean item) {
        // Set on every bind, so recycled holders always carry the current callback.
        holder.setCallback(onAction);
        holder.bind(item);
        holder.getItemBinding().divider.setOnClickListener(v -> {
            // Clears every item first, so after this click at most one item has default 1.
            for (MineAddressBean _item : getData()) {
                _item.setDefault(0);
            }
            final int index = getItemPosition(item);
            // Inverts the switch shown in the row. A checked switch sets 0, which leaves no
            // default at all; an unchecked one sets 1, making this item the only default.
            getData().get(index).setDefault(
                    holder.getItemBinding().defaultSwitch.isChecked() ? 0 : 1
            );
            Function2<? super Integer, Object, Unit> function2 = onAction;
            if (function2 != null) {
                function2.invoke(2, item);
            }
            // Redraws all rows so every switch and default tag matches the cleared flags.
            AddressAdapter.this.notifyDataSetChanged();
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class MineAddressHolder extends BaseViewHolder {

        /**
         * Bound once per holder from the row view and reused across binds.
         */
        public final AdItemMineAddressBinding binding;
        public Function2<? super Integer, Object, Unit> callback;
        public Context context;

        public MineAddressHolder(View view) {
            super(view);
            this.binding = AdItemMineAddressBinding.bind(view);
            this.context = view.getContext();
        }

        @SuppressLint("SetTextI18n")
        public final void bind(final MineAddressBean data) {
            final AdItemMineAddressBinding binding = this.binding;
            // The same title view serves two roles: its visibility shows whether the address is
            // default, and its text shows the address type tag.
            binding.titleText.setVisibility((data.isDefault() != null && data.isDefault() == 1) ? View.VISIBLE : View.GONE);
            // Only the exact string "0" picks the first tag; null or any other value gets the
            // other tag.
            if (Intrinsics.areEqual(data.getAddressType(), "0")) {
                binding.titleText.setText(DensityUtils.getString(AddressStrings.addressTypeZeroTag));
            } else {
                binding.titleText.setText(DensityUtils.getString(AddressStrings.addressTypeOtherTag));
            }
            binding.tagText.setText(data.getUserName() + " " + data.getTel());
            // The parts are joined with no separator, in the order province, city, county, detail.
            binding.detailText.setText(data.getProvince() + data.getCity() + data.getCounty() + data.getAddressDetail());
            binding.nameText.setOnClickListener(v -> {
                final Navigator2 navigator = Navigator2.instance;
                final Context container = MineAddressHolder.this.context;
                final Bundle bundle = new Bundle();
                bundle.putSerializable("EDIT_KEY", data);
                // Mask 120 sets bits 3 to 6, so the four zero arguments after the bundle are left
                // at their defaults.
                Navigator2.navigateWithDefaultArgs(navigator, container, "/address/edit", bundle, 0, 0, 0, 0, 120, null);
            });
            // Uses the same rule as the tag above: only isDefault == 1 turns the switch on.
            binding.defaultSwitch.setChecked(data.isDefault() != null && data.isDefault() == 1);
            binding.phoneText.setOnClickListener(v -> {
                Function2<? super Integer, Object, Unit> function2 = MineAddressHolder.this.callback;
                if (function2 != null) {
                    function2.invoke(1, data);
                }
            });
            binding.getRoot().setOnClickListener(v -> {
                Function2<? super Integer, Object, Unit> function2 = MineAddressHolder.this.callback;
                if (function2 == null) {
                    return;
                }
                function2.invoke(0, data);
            });
        }

        public final AdItemMineAddressBinding getItemBinding() {
            return binding;
        }

        public final void setCallback(Function2<? super Integer, Object, Unit> function2) {
            this.callback = function2;
        }
    }
}
