/*
 * Backs an address picker list that mixes section titles and wrapped addresses. getItemType turns
 * each item into a type number, and the base adapter matches that number against the four
 * registered providers to draw the row. Selection is stored as a flag on each wrapper. selectItem
 * clears every flag and then sets one, and getSelectedAddress reads the first flagged wrapper
 * back, so selectItem leaves at most one address selected.
 */
package com.zendador.address.ui.mine.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zendador.address.data.MineAddressBean;
import com.zendador.address.data.MineAddressBeanWrapper;

import java.util.List;

import unnamed.AddressItemProvider;
import unnamed.AddressSectionTitle;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DisabledAddressItemProvider;
import unnamed.HeaderItemProvider;
import unnamed.SubHeaderItemProvider;

public final class AddressSelectAdapter extends BaseProviderMultiAdapter<Object> {

    static {
        new Companion(null);
    }


    public AddressSelectAdapter() {
        super(null);
        addItemProvider(new HeaderItemProvider());
        addItemProvider(new SubHeaderItemProvider());
        addItemProvider(new AddressItemProvider());
        addItemProvider(new DisabledAddressItemProvider());
    }

    /**
     * Scans in list order and returns the bean of the first wrapper whose flag is set. Returns
     * null when nothing is selected, the list is empty, or it holds only titles.
     */
    public final MineAddressBean getSelectedAddress() {
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            Object item = getData().get(i);
            if (item instanceof MineAddressBeanWrapper) {
                MineAddressBeanWrapper mineAddressBeanWrapper = (MineAddressBeanWrapper) item;
                if (mineAddressBeanWrapper.getSelected()) {
                    return mineAddressBeanWrapper.getBean();
                }
            }
        }
        return null;
    }

    @Override
    public int getItemType(List<? extends Object> list, int i) {
        // getOrNull gives null for an index outside the list, so such a position falls through to
        // -1 instead of throwing.
        Object item = CollectionsKt.getOrNull(list, i);
        if (item instanceof AddressSectionTitle) {
            // A title whose type is 1 maps to 1; any other title type, for example 5, maps to 2.
            return ((AddressSectionTitle) item).getType() == 1 ? 1 : 2;
        }
        if (item instanceof MineAddressBeanWrapper) {
            // The same wrapper class is split into two row types by its enabled flag: 3 when
            // enabled and 4 when disabled.
            return ((MineAddressBeanWrapper) item).getEnabled() ? 3 : 4;
        }
        return -1;
    }

    /**
     * Only the type of the item at position is checked, not its enabled flag, so a disabled
     * address can still be selected. A full redraw is needed because the row that was selected
     * before may be anywhere in the list.
     */
    public final void selectItem(int position) {
        int size = getData().size();
        MineAddressBeanWrapper mineAddressBeanWrapper = null;
        for (int index = 0; index < size; index++) {
            Object item = getData().get(index);
            MineAddressBeanWrapper mineAddressBeanWrapper2 = item instanceof MineAddressBeanWrapper ? (MineAddressBeanWrapper) item : null;
            if (mineAddressBeanWrapper2 != null) {
                mineAddressBeanWrapper2.setSelected(false);
            }
        }
        // If position points at a header or is out of range, nothing ends up selected, since all flags
        // were already cleared.
        Object selectedItem = CollectionsKt.getOrNull(getData(), position);
        if (selectedItem instanceof MineAddressBeanWrapper) {
            mineAddressBeanWrapper = (MineAddressBeanWrapper) selectedItem;
        }
        if (mineAddressBeanWrapper != null) {
            mineAddressBeanWrapper.setSelected(true);
        }
        notifyDataSetChanged();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
