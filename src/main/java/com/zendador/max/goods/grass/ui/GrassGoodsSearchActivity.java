/*
 * Search screen that reads a goodsChannel extra and, for channel 0, fills its container with an
 * add-goods fragment; every touch event is first passed to ViewTouchKt.isTouchOutside and then
 * dispatched normally.
 */
package com.zendador.max.goods.grass.ui;

import android.view.MotionEvent;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.goods.databinding.GoodsActivityPromoteGoodsSearchBinding;
import com.zendador.max.goods.grass.ui.fragment.GrassAddGoodsFragment;
import com.zendador.max.goods.manager.data.GoodsStatus;

import unnamed.NumberUtils;
import unnamed.ViewIds5;
import unnamed.ViewTouchKt;

/**
 * desc   : 商品搜索页
 */
public final class GrassGoodsSearchActivity extends GuangBaseActivity<GoodsActivityPromoteGoodsSearchBinding> {
    public Integer channelType = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The result of this check is ignored, and super still dispatches every event.
        ViewTouchKt.isTouchOutside(event, getCurrentFocus(), false, false, null, 14, null);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // With 0 as the default, a channel of 0, whether parsed or defaulted, shows the fragment;
        // any other value leaves the container empty.
        channelType = NumberUtils.toIntOrDefault(getIntent().getStringExtra("goodsChannel"), 0);
        if (channelType != null && channelType == 0) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(ViewIds5.fragmentContainer, GrassAddGoodsFragment.Companion.create(GoodsStatus.SELL, 1, false, -1), "GrassGoodsSearchActivity")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public GoodsActivityPromoteGoodsSearchBinding initViewBinding() {
        return GoodsActivityPromoteGoodsSearchBinding.inflate(getLayoutInflater());
    }
}
