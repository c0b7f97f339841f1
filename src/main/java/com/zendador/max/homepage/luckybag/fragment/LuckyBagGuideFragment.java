/*
 * Shows the lucky bag guide as a bottom dialog. The constructor wires a lazy view model and a lazy
 * list adapter. initView hooks up the icon click and the RecyclerView. ready calls loadData, which
 * asks the view model to load guide content. The adapter reads the view model's content LiveData
 * and maps each item class to a holder factory. Companion.show creates and displays a new
 * instance.
 */
package com.zendador.max.homepage.luckybag.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.zendador.max.common.ui.v2.BaseBottomDialogFragment;
import com.zendador.max.common.ui.v2.BaseVm;
import com.zendador.max.ext.RecyclerViewExt;
import com.zendador.max.homepage.databinding.HomeFragmentLuckyBagGuideBinding;
import com.zendador.max.homepage.luckybag.data.HomeLuckyBagContent;
import com.zendador.max.homepage.luckybag.data.HomeLuckyBagImage;
import com.zendador.max.homepage.luckybag.data.HomeLuckyBagTitle;
import com.zendador.max.homepage.luckybag.data.HomeLuckyBagVideo;
import com.zendador.max.homepage.luckybag.viewmodel.LuckyBagGuideFragmentVm;
import com.zendador.mobile.adapter.MutableAdapter;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.LazyFactory;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultProducer;
import unnamed.ScreenMetrics;

/**
 * 福袋指引弹窗
 *
 */

public final class LuckyBagGuideFragment extends BaseBottomDialogFragment<HomeFragmentLuckyBagGuideBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * Resolved on the first getViewModel call; the store and the default factory both come from
     * this fragment through the producers built in the constructor.
     */
    public final Lazy viewModel$delegate;
    /**
     * Built on the first getAdapter call by AdapterProducer, which itself reads the view model.
     */
    public final Lazy adapter$delegate;

    // Accessor used by the adapter lambda
    public static final LuckyBagGuideFragmentVm access$getViewModel(LuckyBagGuideFragment fragment) {
        return fragment.getViewModel();
    }

    public final MutableAdapter getAdapter() {
        return (MutableAdapter) this.adapter$delegate.getValue();
    }

    public final LuckyBagGuideFragmentVm getViewModel() {
        return (LuckyBagGuideFragmentVm) this.viewModel$delegate.getValue();
    }

    @Override
    public void loadData(boolean z, boolean z2) {
        // Both flags are ignored; every call reloads the guide content in the same way.
        getViewModel().loadGuideContent();
    }

    // 70% of the screen size
    @Override
    public int getDialogHeight() {
        // Derived from the screen width. For example, a width of 1080 gives (int)(1080 * 0.7) =
        // 756, with the cast dropping any fraction.
        return (int) (ScreenMetrics.getScreenWidth(requireContext()) * 0.7d);
    }

    public LuckyBagGuideFragment() {
        // One owner producer feeds both the store producer and the factory producer, so the store
        // and the default factory come from the same fragment.
        ResultProducer<Fragment> ownerProducer = new LuckyBagGuideFragment$FragmentOwnerProducer(this);
        final LuckyBagGuideFragment$ViewModelStoreProducer storeProducer = new LuckyBagGuideFragment$ViewModelStoreProducer(ownerProducer);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LuckyBagGuideFragmentVm.class), storeProducer, new LuckyBagGuideFragment$DefaultFactoryProducer(ownerProducer, this));
        this.adapter$delegate = LazyFactory.lazy(new AdapterProducer());
    }
    @Override
    public BaseVm getObservableVm() {
        return getViewModel();
    }

    @Override
    public void initView() {
        // Registers this fragment's listener on the icon text so that onClick receives its taps.
        setClickListeners(getBinding().iconText);
        // Passing getAdapter here forces the lazy adapter to be created if it does not exist yet.
        RecyclerViewExt.setupRecyclerViewWithDefaults(getBinding().list, getAdapter(), null, false, null, null, null, null, null, null, 510, null);
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view2) {
        // Tracking runs before the check, so every click is recorded, including clicks on views
        // other than the icon.
        AutoTrackHelper.trackViewOnClick(view2);
        // Only the icon text dismisses the dialog; clicks on other views do nothing further.
        if (Intrinsics.areEqual(view2, getBinding().iconText)) {
            dismiss();
        }
    }

    @Override
    public void ready() {
        // Starts the initial load; the flag values have no effect because loadData ignores them.
        loadData(true, false);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion( DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LuckyBagGuideFragment show(FragmentManager manager) {
            LuckyBagGuideFragment $this$apply = new LuckyBagGuideFragment();
            $this$apply.show(manager, $this$apply.getClassName());
            return $this$apply;
        }
    }

    final class AdapterProducer extends Lambda<MutableAdapter> implements ResultProducer<MutableAdapter> {
        @Override
        public final MutableAdapter invoke() {
            // The adapter is backed by the view model's content LiveData instead of a list filled
            // in here.
            MutableAdapter $this$apply = new MutableAdapter(access$getViewModel(LuckyBagGuideFragment.this).getContentLiveData(), null, null, null);
            $this$apply.registerItemType(HomeLuckyBagContent.class, LuckyBagGuideFragment$AdapterProducer$ContentHolderFactory.INSTANCE);
            $this$apply.registerItemType(HomeLuckyBagImage.class, LuckyBagGuideFragment$AdapterProducer$ImageHolderFactory.INSTANCE);
            $this$apply.registerItemType(HomeLuckyBagTitle.class, LuckyBagGuideFragment$AdapterProducer$TitleHolderFactory.INSTANCE);
            final LuckyBagGuideFragment $fragment = LuckyBagGuideFragment.this;
            // The video factory needs the fragment's lifecycle, so it receives a fresh instance
            // rather than a shared singleton.
            $this$apply.registerItemType(HomeLuckyBagVideo.class, new LuckyBagGuideFragment$AdapterProducer$VideoHolderFactory($fragment));
            return $this$apply;
        }
        public AdapterProducer() {
            super(0);
        }
    }
}
