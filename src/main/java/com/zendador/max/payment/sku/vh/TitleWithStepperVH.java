/*
 * Binds a title row that can hold a quantity stepper. It sets the title, its color and the
 * description, and when stepper data is present it shows the stepper with its min, max and current
 * value. Stepper changes are reported through the callback as (bound position, new value).
 */
package com.zendador.max.payment.sku.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.payment.databinding.PaySkuBottomTitleWithStepperItemBinding;
import com.zendador.max.widget.text.stepper.AGStepper;
import com.zendador.mobile.adapter.BindingViewHolder;

import java.util.HashMap;

import unnamed.ColorIds;
import unnamed.DensityUtils;
import kotlin.jvm.functions.Function2;
import unnamed.StepperData;
import unnamed.TitleWithStepper;
import kotlin.Unit;

public final class TitleWithStepperVH extends BindingViewHolder<TitleWithStepper> {

    private final Function2<Integer, Integer, Unit> stepperCallback;
    private final PaySkuBottomTitleWithStepperItemBinding binding;

    public TitleWithStepperVH(ViewBinding binding, Function2<? super Integer, ? super Integer, Unit> stepperCallback) {
        super(binding);
        // Unchecked cast that narrows the wildcard parameters; here the callback is only ever
        // invoked with Integer arguments.
        this.stepperCallback = (Function2<Integer, Integer, Unit>) stepperCallback;
        this.binding = (PaySkuBottomTitleWithStepperItemBinding) binding;
    }

    @Override
    public void onBind(Context context, TitleWithStepper skuPrice, int position, RecyclerView recycleView, HashMap<String, Object> dataExtra) {
        PaySkuBottomTitleWithStepperItemBinding binding = this.binding;
        binding.titleText.setText(skuPrice.getTitle());

        TextView titleText = binding.titleText;
        // A null text color falls back to the normal text color resource.
        Integer textColor = skuPrice.getTextColor();
        titleText.setTextColor(
                null != textColor ? textColor : DensityUtils.getColor(ColorIds.textNormal)
        );

        binding.textView2.setText(skuPrice.getDesc());
        boolean hasStepper = null != skuPrice.getStepperData();
        // Without stepper data the stepper is hidden, and this bind sets none of its values.
        if (!hasStepper) {
            binding.quantityStepper.setVisibility(View.GONE);
        }else{
            binding.quantityStepper.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, so it reports the position this bind received;
            // position is the onBind argument, captured when the row is bound.
            binding.quantityStepper.setListener(new AGStepper.OnValueChangeListener() {
                @Override
                public void onValueChanged(int newValue) {
                    getStepperCallback().invoke(position, newValue);
                }
            });
            // The range is set before the current value. Each field is read from the stepper data
            // checked above, with 1 as the fallback.
            StepperData minData = skuPrice.getStepperData();
            binding.quantityStepper.setMin(minData != null ? minData.getMin() : 1);
            StepperData maxData = skuPrice.getStepperData();
            binding.quantityStepper.setMax(maxData != null ? maxData.getMax() : 1);
            StepperData valueData = skuPrice.getStepperData();
            binding.quantityStepper.setData(valueData != null ? valueData.getNum() : 1);
        }
    }

    /**
     * Exposes the callback to the stepper listener created in onBind.
     */
    public final Function2<Integer, Integer, Unit> getStepperCallback() {
        return stepperCallback;
    }

    public TitleWithStepperVH(@NonNull ViewGroup parent, Function2<? super Integer,? super Integer, Unit> stepperCallBack) {
        this(PaySkuBottomTitleWithStepperItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), stepperCallBack);
    }
}
