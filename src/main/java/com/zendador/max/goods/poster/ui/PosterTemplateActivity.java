/*
 * Lists poster templates in a staggered grid, loads them through PosterToolsVm, and on a tap opens
 * the template's target. The adapter and the view model are both lazy. The adapter's list is the
 * view model's posterTemplates, so the first getAdapter call also creates the view model. The base
 * activity drives loading: ready starts a refresh, showEmpty adds a placeholder template to the
 * same list, and getLoadMore exposes the adapter. The page is annotated for EventBus, and a
 * SavePosterSucceedEvent closes it.
 */
package com.zendador.max.goods.poster.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.zendador.max.common.ui.v2.BaseActivity;
import com.zendador.max.common.ui.v2.BaseVm;
import com.zendador.max.common.widget.H5BottomDialog;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.ext.RecyclerViewExt;
import com.zendador.max.goods.databinding.GoodsActivityTemplatePosterListBinding;
import com.zendador.max.goods.poster.data.PosterToolsModel;
import com.zendador.max.goods.poster.data.event.SavePosterSucceedEvent;
import com.zendador.max.goods.poster.vm.PosterToolsVm;
import com.zendador.max.widget.recycleview.StateStaggeredGridLayoutManager;
import com.zendador.mobile.adapter.MutableAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppResourceIds;
import unnamed.BindEventBus;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.OnItemClickListener;
import kotlin.collections.MapsKt;
import unnamed.Navigator2;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import unnamed.TitleBarBuilder;
import unnamed.Tracker;
import kotlin.TuplesKt;

@BindEventBus
public final class PosterTemplateActivity extends BaseActivity<GoodsActivityTemplatePosterListBinding> implements OnItemClickListener {
    public static final PosterTemplateActivity.Companion Companion = new PosterTemplateActivity.Companion(null);
    public final Lazy adapter$delegate;
    public final Lazy viewModel$delegate;

    public PosterTemplateActivity() {
        // invoke runs only on the first getAdapter call, so referring to
        // PosterTemplateActivity.this from inside the constructor is deferred until then.
        final class AdapterProvider extends Lambda<MutableAdapter> implements Function0<MutableAdapter> {
            @Override
            public final MutableAdapter invoke() {
                // Passing this activity as the listener routes taps to onItemClick.
                MutableAdapter adapter = new MutableAdapter(PosterTemplateActivity.this.getViewModel().getPosterTemplates(), null,
                        PosterTemplateActivity.this, null);
                // Maps PosterTemplate items to the card holder creator.
                adapter.registerItemType(PosterToolsModel.PosterTemplate.class,
                        PosterTemplateActivity$AdapterProvider$CardViewHolderCreator.INSTANCE);
                return adapter;
            }

            public AdapterProvider() {
                super(0);
            }
        }
        adapter$delegate = LazyKt.lazy(new AdapterProvider());
        PosterTemplateActivity$ViewModelFactoryProvider factoryProducer = new PosterTemplateActivity$ViewModelFactoryProvider(this);
        // The store and factory providers are called only on the first getViewModel call, not when
        // the activity is constructed.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PosterToolsVm.class),
                new PosterTemplateActivity$ViewModelStoreProvider(this), factoryProducer);
    }

    /**
     * A static bridge for the title bar's right-icon action.
     */
    public static final void onExplainClick(PosterTemplateActivity activity, View view) {
        activity.showExplainDialog();
    }

    public final MutableAdapter getAdapter() {
        return (MutableAdapter) adapter$delegate.getValue();
    }

    public final PosterToolsVm getViewModel() {
        return (PosterToolsVm) viewModel$delegate.getValue();
    }

    public final void showExplainDialog() {
        // Opens a bottom dialog that shows a fixed explanation page under a localized title.
        H5BottomDialog.Companion.show(getSupportFragmentManager(), DensityUtils.getString(AppResourceIds.posterExplainTitle),
                "https://h5.example/live/shop/poster-tool/explain");
    }

    @Override
    public BaseVm getObservableVm() {
        // The base class observes the same view model that supplies the adapter's list.
        return getViewModel();
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return getViewBinding().refreshLayout;
    }

    @Override
    public void initView() {
        // Spacing uses 7dp between spans, 12dp on the left and right, and no top space.
        RecyclerViewExt.setupRecyclerViewWithDefaults(getViewBinding().posterList, getAdapter(),
                new StateStaggeredGridLayoutManager(2, 0, 2, null), false, null,
                new AGDecoration.Builder().setTopSpace(DensityUtils.dp2px(0)).setSpanSpace(DensityUtils.dp2px(7))
                .setLeftSpace(DensityUtils.dp2px(12)).setRightSpace(DensityUtils.dp2px(12)).build(),
                null, getLifecycle(), null, null, 424, null);
    }

    @Override
    public void loadData(boolean isRefresh, boolean isLoadMore) {
        // The refresh and load-more flags are passed unchanged to the view model.
        getViewModel().loadPosterTemplates(isRefresh, isLoadMore);
    }

    @Override
    public View getSkeletonView(Context context) {
        return null;
    }

    @Override
    public View getEmptyView(Context context) {
        return null;
    }

    @Override
    public void onItemClick(Object viewData, View view, int position) {
        PosterToolsModel.PosterTemplate template;
        // Taps on anything that is not a PosterTemplate are ignored.
        if (viewData instanceof PosterToolsModel.PosterTemplate) {
            template = (PosterToolsModel.PosterTemplate) viewData;
        } else {
            template = null;
        }
        if (template != null) {
            CharSequence targetKey = template.getTargetKey();
            // A template with a null or empty target key does nothing when tapped: there is no
            // tracking and no navigation.
            if (targetKey != null && targetKey.length() != 0) {
                Tracker tracker = Tracker.instance;
                Pair[] params = new Pair[1];
                String templateCode = template.getTemplateCode();
                // A missing template code is tracked as an empty string.
                params[0] = TuplesKt.to("templateCode", templateCode == null ? "" : templateCode);
                tracker.trackClick("posterTemplateItem", "PosterTemplatePage", MapsKt.mapOf(params));
                Navigator2.navigate(Navigator2.INSTANCE, this, template.getTargetKey(), null, 0, 0, 0, 0, 124, null);
            }
        }
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.create(this)
                .setTitle(DensityUtils.getString(AppResourceIds.posterTemplateTitle))
                .setRightIcon(DividerDrawables.explainIcon)
                .setRightAction(view -> onExplainClick(this, view));
    }

    /**
     * Runs on the main thread, so the page closes when a poster is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void savePosterSucceedEvent(SavePosterSucceedEvent event) {
        finish();
    }

    @Override
    public void ready() {
        // The first load after setup is a refresh, not a load-more.
        loadData(true, false);
    }

    @Override
    public void showEmpty() {
        // The modal is hidden first, and then a placeholder template is added to the list instead
        // of showing an empty view.
        hideModal();
        getViewModel().addPlaceholderTemplate();
    }

    @Override
    public String getPageName() {
        return "PosterTemplatePage";
    }

    @Override
    public MutableAdapter getLoadMore() {
        // The same adapter receives the load-more results.
        return getAdapter();
    }

    @Override
    public void showSkeleton() {
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
