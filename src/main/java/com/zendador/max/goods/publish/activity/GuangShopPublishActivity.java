/*
 * Hosts a single GuangShopPublishFragment in the fragmentContainer view, created with the alias
 * string taken from the intent. initView reuses a fragment already in the container, such as one
 * restored after the activity is recreated, and otherwise creates and adds a new one, so only one
 * is added. Touch events go to isTouchOutside before the usual dispatch.
 */
package com.zendador.max.goods.publish.activity;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.goods.databinding.GoodsActivityGuangShopPublishBinding;
import com.zendador.max.goods.publish.fragment.GuangShopPublishFragment;

import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TitleBarBuilder;
import unnamed.ViewIds5;
import unnamed.ViewTouchKt;

public final class GuangShopPublishActivity extends GuangBaseActivity<GoodsActivityGuangShopPublishBinding> {
    public static final String KEY_ALIAS = "alias";
    public static final GuangShopPublishActivity.Companion Companion = new GuangShopPublishActivity.Companion(null);
    /**
     * Alias from the intent, null when the extra is absent; it is only stored here.
     */
    public String alias;
    public GuangShopPublishFragment fragment;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        String stringExtra = getIntent().getStringExtra(KEY_ALIAS);
        this.alias = stringExtra;
        // Restored fragments are found by container id, so this lookup must come before a new
        // fragment is created.
        Fragment restored = getSupportFragmentManager().findFragmentById(ViewIds5.fragmentContainer);
        if (restored instanceof GuangShopPublishFragment) {
            this.fragment = (GuangShopPublishFragment) restored;
            return;
        }
        this.fragment = GuangShopPublishFragment.Companion.newInstance(stringExtra);
        GuangShopPublishFragment guangShopPublishFragment = null;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        int id = ViewIds5.fragmentContainer;
        GuangShopPublishFragment guangShopPublishFragment2 = this.fragment;
        if (guangShopPublishFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
        } else {
            guangShopPublishFragment = guangShopPublishFragment2;
        }
        // The fragment is added only when none was already restored into the container.
        beginTransaction.add(id, guangShopPublishFragment).commit();
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.of(this).setTitleResId(AppResourceIds.publish_title);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event != null) {
            // No hit callback is given, unlike GoodsPublishSpecActivity, so no view is excluded
            // from the outside-touch test.
            ViewTouchKt.isTouchOutside(event, getCurrentFocus(), false, false, null, 14, null);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public GoodsActivityGuangShopPublishBinding initViewBinding() {
        return GoodsActivityGuangShopPublishBinding.inflate(getLayoutInflater());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
