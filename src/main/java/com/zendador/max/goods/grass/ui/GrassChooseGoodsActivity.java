/*
 * Hosts an add-goods fragment and turns the shared SelectionCache into this screen's result. On
 * start it copies the cache's selected list into its result aliases, empties its result goods,
 * then shows the fragment. Event-bus messages with code 0 and an Integer payload relabel the
 * confirm button with a count. Confirming returns RESULT_OK only when result aliases is non-empty.
 * The bus registration made in initView is released in onDestroy.
 */
package com.zendador.max.goods.grass.ui;

import unnamed.AppEventBus;

import android.app.Activity;
import android.view.View;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.goods.databinding.GoodsActivityGrassChooseBinding;
import com.zendador.max.goods.grass.ui.fragment.GrassAddGoodsFragment;
import com.zendador.max.goods.manager.data.GoodsStatus;

import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;

import unnamed.DensityUtils;
import unnamed.AppResourceIds;
import unnamed.EventMessage;
import unnamed.SelectionCache;
import unnamed.TitleBarBuilder;
import unnamed.ToastUtils;
import unnamed.ViewIds5;

/**
 * 种草选择商品页面
 */
public final class GrassChooseGoodsActivity extends GuangBaseActivity<GoodsActivityGrassChooseBinding> {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        AppEventBus.INSTANCE.register(this);
        // Result aliases start as a copy of the current selection, so the label and the confirm
        // check reflect earlier choices before any event arrives; clearing first stops old entries
        // from staying in the collection.
        SelectionCache.getResultAliases().clear();
        SelectionCache.getResultAliases().addAll(SelectionCache.getSelectedList());
        SelectionCache.getResultGoods().clear();
        getSupportFragmentManager().beginTransaction().replace(ViewIds5.fragment_container, GrassAddGoodsFragment.Companion.create(GoodsStatus.SELL, 4, true, 100), "GrassChooseGoodsActivity").commitAllowingStateLoss();

        getViewBinding().textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                confirmSelection();

            }
        });
        // The first label uses the seeded alias count; for example, 3 copied entries give the
        // formatted confirm text with 3.
        updateSelectedCount(SelectionCache.getResultAliases().size());
    }

    /**
     * 确定选中商品
     */
    private final void confirmSelection() {
        Collection collection = SelectionCache.getResultAliases();
        // A null or empty alias collection keeps the screen open with a tip instead of returning
        // an empty result.
        boolean flag = collection == null || collection.isEmpty();
        if (flag) {
            ToastUtils.showToast(AppResourceIds.choose_one_goods_tips);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * 更新选中数
     */
    public final void updateSelectedCount(Integer selected) {
        // Exactly 0 shows the plain confirm text; any other value, null included, goes to the
        // format string.
        if (selected != null && selected == 0) {
            getViewBinding().textView.setText(DensityUtils.getString(AppResourceIds.confirm_select));
        } else {
            getViewBinding().textView.setText(DensityUtils.getStringFormat(AppResourceIds.confirm_select_format, selected));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppEventBus.INSTANCE.unregister(this);
    }

    @Subscribe
    public final void onEvent(EventMessage<Object> eventMessage) {
        // Only code 0 with an Integer payload counts as a new selected count; other messages are
        // ignored.
        boolean flag = eventMessage.getCode() == 0;
        if (flag) {
            Object data = eventMessage.getData();
            if (data instanceof Integer) {
                updateSelectedCount((Integer) eventMessage.getData());
            }
        }
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.create(this).setTitleRes(AppResourceIds.choose_goods_tips).setBackVisible(false);
    }

    @Override
    public GoodsActivityGrassChooseBinding initViewBinding() {
        return GoodsActivityGrassChooseBinding.inflate(getLayoutInflater());
    }
}
