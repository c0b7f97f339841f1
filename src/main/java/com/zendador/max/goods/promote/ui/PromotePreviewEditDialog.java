/*
 * A bottom-sheet dialog for editing three promotion text values and publishing them through the
 * shared PromoteViewModel. The caller sets firstHint, secondHint and thirdHint before the view is
 * built, and initView shows them as the three fields' hints. When textTips is tapped, each
 * non-empty field replaces its stored value, and the three values are posted as a PromoteEditObj
 * to the view model's edit LiveData before the dialog closes. The reported view-model store owner
 * is the host activity when the dialog is attached, so observers scoped to that activity can
 * receive the edit.
 */
package com.zendador.max.goods.promote.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;
import com.zendador.max.goods.databinding.GoodsDialogPromoteEditBinding;
import com.zendador.max.goods.promote.data.PromoteEditObj;
import com.zendador.max.goods.promote.vm.PromoteViewModel;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.ViewModelHost;
import unnamed.ViewTouchKt;

/**
 * Describe:修改文字内容dialog
 */
public final class PromotePreviewEditDialog extends GuangBaseBottomDialogFragment<GoodsDialogPromoteEditBinding> implements View.OnClickListener {


    /**
     * Resolved on the first getViewModel call rather than at construction, so it is only read once
     * the fragment is attached.
     */
    public final Lazy viewModel$delegate =
            ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, PromoteViewModel.class, null,null, 6, null);

    /**
     * These must be assigned before initView runs, because they are copied into the fields only
     * once; they also serve as the fallback when a field is left blank.
     */
    public String firstHint = "";
    public String secondHint = "";
    public String thirdHint = "";

    static {
        new Companion(null);
    }

    @Override
    public GoodsDialogPromoteEditBinding initViewBinding() {
        return GoodsDialogPromoteEditBinding.inflate(getLayoutInflater());
    }

    public final PromoteViewModel getViewModel() {
        return (PromoteViewModel) viewModel$delegate.getValue();
    }

    @Override
    public ViewModelStoreOwner getMViewModelStoreOwner() {
        // getActivity is null while the dialog is detached, so it falls back to the dialog itself
        // as the store owner.
        FragmentActivity activity = getActivity();
        return activity != null ? activity : this;
    }


    @Override
    public void initView() {
        getViewBinding().textTips.setOnClickListener(this);
        getViewBinding().iconClose.setOnClickListener(this);
        getViewBinding().getRoot().setOnClickListener(this);
         // Set as hint rather than text, so the fields start empty and a field left untouched
         // keeps its previous value.
         getViewBinding().textPrice.setHint(firstHint);
        getViewBinding().textCount.setHint(secondHint);
        getViewBinding().textExtend.setHint(thirdHint);
    }

    @Override
    public void initData() {

    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        if (Intrinsics.areEqual(v, getViewBinding().textTips)) {
            // An empty field keeps the earlier value: with secondHint "2", typing "9.9" in price
            // and leaving count blank posts ("9.9", "2", thirdHint).
            if (String.valueOf(getViewBinding().textPrice.getText()).length() == 0) {
            } else {
                firstHint = String.valueOf(getViewBinding().textPrice.getText());
            }
            if (String.valueOf(getViewBinding().textCount.getText()).length() == 0) {
            } else {
                secondHint = String.valueOf(getViewBinding().textCount.getText());
            }
            if (String.valueOf(getViewBinding().textExtend.getText()).length() == 0) {
            } else {
                thirdHint = String.valueOf(getViewBinding().textExtend.getText());
            }
            // Posted before dismissal, so observers of the LiveData still get the values even
            // though the dialog closes straight after.
            getViewModel().getEditLiveData().postValue(new PromoteEditObj(firstHint, secondHint, thirdHint, "", true));
            dismissAllowingStateLoss();
        } else if (Intrinsics.areEqual(v, getViewBinding().iconClose)) {
            dismissAllowingStateLoss();
        } else if (Intrinsics.areEqual(v, getViewBinding().getRoot())) {
            // Tapping the background only hides the keyboard and keeps the dialog open.
            ViewTouchKt.hideKeyboard(v);
        }
    }


    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
