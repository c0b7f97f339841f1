/*
 * Puts one list fragment into the activity's fragment container, picked from the "goodsChannel"
 * intent extra parsed as an integer, with 0 as the fallback handed to the parser. Channel 0 gets
 * the commerce list fragment and any other value gets the own-goods list fragment. Touch events go
 * through a touch-outside helper before normal dispatch.
 */
package com.zendador.max.goods.promote.ui.goods;

import android.view.MotionEvent;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.goods.databinding.GoodsActivityPromoteGoodsSearchBinding;
import com.zendador.max.goods.manager.data.GoodsStatus;

import unnamed.ParseUtils;
import unnamed.ViewTouchKt;
import unnamed.ViewIds5;

public final class PromoteLinkSearchActivity extends GuangBaseActivity<GoodsActivityPromoteGoodsSearchBinding> {

    /**
     * Starts at 0 and is overwritten with the parsed channel in initView.
     */
    public Integer channelType = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        ViewTouchKt.isTouchOutside(motionEvent, getCurrentFocus(), false, false, null, 14, null);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        Integer channel = ParseUtils.parseInt(getIntent().getStringExtra("goodsChannel"), 0);
        this.channelType = channel;
        if (channel != null && channel.intValue() == 0) {
            // The return keeps the second replace from also running. Both branches reuse the same
            // tag, so only one fragment holds it.
            getSupportFragmentManager().beginTransaction().replace(ViewIds5.fragmentContainer, PromoteLinkCommerceListFragment.Companion.newInstance(GoodsStatus.SELL, 1, false, -1), "PromoteLinkSearchActivity").commitAllowingStateLoss();
            return;
        }
        // Reached for any non-zero or null channel.
        getSupportFragmentManager().beginTransaction().replace(ViewIds5.fragmentContainer, PromoteLinkGoodsOwnListFragment.Companion.newInstance(GoodsStatus.SELL, 1, false), "PromoteLinkSearchActivity").commitAllowingStateLoss();
    }

    @Override
    public GoodsActivityPromoteGoodsSearchBinding initViewBinding() {
        return GoodsActivityPromoteGoodsSearchBinding.inflate(getLayoutInflater());
    }
}
