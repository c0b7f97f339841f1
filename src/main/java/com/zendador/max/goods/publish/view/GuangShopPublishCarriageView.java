/*
 * A required form field for choosing a carriage template. Tapping the input opens the carriage
 * template popup with the currently selected template id, and the item picked there comes back
 * through CarriageItemListener into applyFreightInfo, which goes through setupView to store the
 * selection, notify the input listener and show the template description. selectedItem is the only
 * state; getData rebuilds a FreightInfo from it, and the check requires a selected item that is
 * not a custom template, showing a toast otherwise.
 */
package com.zendador.max.goods.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishCarriageBinding;
import com.zendador.max.goods.publish.data.FreightInfo;
import com.zendador.max.goods.publish.data.GoodsCarriageBeanItem;

import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ResultProducer;
import unnamed.GoodsPublishDialogs;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import kotlin.Unit;

public final class GuangShopPublishCarriageView extends GuangShopPublishBaseView<FreightInfo> {
    public final GoodsLayoutGuangShopPublishCarriageBinding binding;
    /**
     * The selected carriage item.
     */
    public GoodsCarriageBeanItem selectedItem;

    public GuangShopPublishCarriageView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
                                        DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public GuangShopPublishCarriageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public GuangShopPublishCarriageView(Context context, AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GoodsLayoutGuangShopPublishCarriageBinding inflateAndAttach =
                GoodsLayoutGuangShopPublishCarriageBinding.inflate(LayoutInflater.from(context), this, true);
        binding = inflateAndAttach;
        // Runs after binding is assigned because setupView writes to it; with null it leaves
        // selectedItem unset, skips the input listener and clears the text.
        setupView(null);
        inflateAndAttach.inputView.setOnClickListener(v -> onInputClick(context, this, v));
    }

    public final GoodsLayoutGuangShopPublishCarriageBinding getBinding() {
        return this.binding;
    }

    /**
     * Gets the data.
     *
     * @return the data
     */
    @Override
    public FreightInfo getData() {
        return buildFreightInfo();
    }

    public void applyFreightInfo(FreightInfo freightInfo) {
        setupView(freightInfo);
    }

    public static final void onInputClick(Context context, GuangShopPublishCarriageView view, View clicked) {
        GoodsPublishDialogs instance = GoodsPublishDialogs.INSTANCE;
        GoodsCarriageBeanItem goodsCarriageBeanItem = view.selectedItem;
        // With nothing selected yet, the popup receives a null template id.
        instance.showCarriageTempPopup(
                context,
                goodsCarriageBeanItem != null ? goodsCarriageBeanItem.getTemplateId() : null,
                new GuangShopPublishCarriageView$CarriageItemListener(view)
        );
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    public boolean hasValidTemplate() {
        GoodsCarriageBeanItem item = this.selectedItem;
        // Example: no selection gives false, a selected custom template gives false, and any other
        // selected item gives true.
        return (item == null || item.isCustomTemplate()) ? false : true;
    }

    private final void setupView(FreightInfo freightInfo) {
        String deliveryTemplateDesc;
        String displayText = null;

        if (freightInfo != null) {
            // A non-null freightInfo replaces the selection and notifies the input listener before
            // the text is updated; the selection is stored even when its description is null.
            this.selectedItem = freightInfo.toGoodsCarriageBeanItem();
            ResultProducer<Unit> inputListener = getInputListener();
            inputListener.invoke();
        }

        // Full-width brackets are shown as ASCII brackets
        if (freightInfo != null && (deliveryTemplateDesc = freightInfo.getDeliveryTemplateDesc()) != null) {
            // Example: a description of Standard（A） is shown as Standard(A); a null description,
            // or a null result from either replace, leaves displayText null, which clears the
            // text.
            String openReplaced = StringUtils2.replace(deliveryTemplateDesc, '（', '(', false, 4, null);
            if (openReplaced != null) {
                displayText = StringUtils2.replace(openReplaced, '）', ')', false, 4, null);
            }
        }
        this.binding.inputView.setText(displayText);
    }

    public final FreightInfo buildFreightInfo() {
        GoodsCarriageBeanItem goodsCarriageBeanItem = this.selectedItem;
        String name = goodsCarriageBeanItem != null ? goodsCarriageBeanItem.getName() : null;
        GoodsCarriageBeanItem goodsCarriageBeanItem2 = this.selectedItem;
        // Only the name and template id come from selectedItem; the third argument is always null,
        // and with no selection the first two are null as well.
        return new FreightInfo(name, goodsCarriageBeanItem2 != null ? goodsCarriageBeanItem2.getTemplateId() : null, null);
    }

    @Override
    public boolean checkWithToast() {
        boolean hasValidTemplate = hasValidTemplate();
        // The tip is shown only when the check fails; the same boolean is returned either way.
        if (!hasValidTemplate) {
            ToastUtils.showToast(AppResourceIds.carriageRequiredTip);
        }
        return hasValidTemplate;
    }

}
