/*
 * Hosts the own-goods publish screen. It reads the alias extra from the launching intent, sets the
 * title bar, and places a GoodsOwnPublishFragment built from that alias into the fragment
 * container. Every non-null touch event is first passed to ViewTouchKt.isTouchOutside along with
 * the focused view, and then dispatched as usual.
 */
package com.zendador.max.goods.publish.activity;

import android.view.MotionEvent;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.goods.databinding.GoodsActivityGuangShopPublishBinding;
import com.zendador.max.goods.publish.fragment.GoodsOwnPublishFragment;

import unnamed.AppResourceIds;
import unnamed.ViewIds5;
import unnamed.TitleBarBuilder;
import unnamed.ViewTouchKt;

public final class GoodsOwnPublishActivity extends GuangBaseActivity<GoodsActivityGuangShopPublishBinding> {

    public String alias;

    public GoodsOwnPublishFragment fragment;

    /**
     * Intent extra name that callers must use to pass the alias to this screen.
     */
    public static final String KEY_ALIAS = "alias";

    public static final Companion Companion = new Companion();


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev != null){
            // Leaves the last three options at their defaults (mask 14)
            ViewTouchKt.isTouchOutside(ev, getCurrentFocus(), false, false, null, 14, null);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.of(this)
                .setTitleResId(AppResourceIds.goodsOwnPublishTitle);
    }

    @Override
    public void initView() {
        // Null when the intent carries no such extra, and that null is then handed to newInstance.
        this.alias = getIntent().getStringExtra(KEY_ALIAS);
        // A recreated activity reuses the fragment restored into the container instead of adding
        // a second copy.
        if (getSupportFragmentManager().findFragmentById(ViewIds5.fragmentContainer) instanceof GoodsOwnPublishFragment) {
            this.fragment = (GoodsOwnPublishFragment) getSupportFragmentManager().findFragmentById(ViewIds5.fragmentContainer);
            return;
        }
        this.fragment = GoodsOwnPublishFragment.Companion.newInstance(this.alias);
        // commit is asynchronous, so the fragment is not yet attached when initView returns.
        getSupportFragmentManager().beginTransaction().add(ViewIds5.fragmentContainer, fragment).commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public GoodsActivityGuangShopPublishBinding initViewBinding() {
        return GoodsActivityGuangShopPublishBinding.inflate(getLayoutInflater());
    }


    public static final class Companion {
        public Companion() {
        }
    }
}
