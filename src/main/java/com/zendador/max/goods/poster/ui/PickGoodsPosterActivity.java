/*
 * Hosts a goods-picking fragment built from the PickGoodsConfig in the launching intent, and the
 * title bar's right icon sends the selection on to the pick-goods page. initView installs the
 * intent's config, or the default one, as this.config, hides select-all on it, and passes that
 * same object to the new fragment, which it keeps as pickFragment. onConfirmClick later changes
 * this shared config and reads the fragment's selected goods. If the intent is null, no fragment
 * is created and pickFragment stays null.
 */
package com.zendador.max.goods.poster.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.goods.databinding.GoodsActivityPickGoodsPosterBinding;
import com.zendador.max.pickgoods.data.PickGoodsConfig;
import com.zendador.max.pickgoods.data.PickGoodsInfo;
import com.zendador.max.pickgoods.ui.fragment.PickGoodsWithBottomBarFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DividerDrawables;
import unnamed.Navigator2;
import unnamed.PickGoodsContract;
import unnamed.TitleBarBuilder;
import unnamed.UrlConfig;
import unnamed.ViewIds5;

public final class PickGoodsPosterActivity extends GuangBaseActivity<GoodsActivityPickGoodsPosterBinding> {
    public static final Companion Companion = new Companion(null);
    public PickGoodsContract pickFragment;
    /**
     * Used unchanged when the intent carries no PickGoodsConfig under "config".
     */
    public PickGoodsConfig config =
        new PickGoodsConfig(); // 默认配置

    /**
     * Turns select-all on, then puts the shared config object into the bundle. Because a Bundle
     * keeps object references until it is written out, the alias list set below still reaches the
     * target. Single-pick mode skips the alias list, so the config keeps whatever alias list it
     * already had.
     */
    public static final void onConfirmClick(PickGoodsPosterActivity this$0, View it) {
        Bundle bundle = new Bundle();
        PickGoodsConfig pickGoodsConfig = this$0.config;
        pickGoodsConfig.setShowSelectALl(true);
        bundle.putSerializable("config", pickGoodsConfig);
        if (!this$0.config.getSinglePick()) {
            PickGoodsContract pickFragment = this$0.pickFragment;
            if (pickFragment != null) {
                LinkedHashMap<String, PickGoodsInfo> pickedGoods = pickFragment.getSelectedGoods();
                // A fragment that returns no selection map leaves the alias list untouched.
                if (pickedGoods != null) {
                    PickGoodsConfig pickGoodsConfig2 = this$0.config;
                    ArrayList<String> arrayList = new ArrayList<>();
                    Collection<String> nonEmptyAliases = new ArrayList<>();
                    for (String alias : pickedGoods.keySet()) {
                        // Empty keys are dropped while the map's insertion order is kept; for
                        // example, keys "a", "", "b" give the alias list ["a", "b"].
                        if (alias.length() > 0) {
                            nonEmptyAliases.add(alias);
                        }
                    }
                    arrayList.addAll(nonEmptyAliases);
                    pickGoodsConfig2.setAliasList(arrayList);
                }
            }
        }
        Navigator2.navigate(Navigator2.INSTANCE, this$0, UrlConfig.INSTANCE.getPickGoodsUrl(),
            bundle, 0, 0, 0, 0, 120, null);
    }

    @Override
    public GoodsActivityPickGoodsPosterBinding initViewBinding() {
        return GoodsActivityPickGoodsPosterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        PickGoodsConfig pickGoodsConfig;
        Intent it = getIntent();
        // Without an intent, no fragment is added; the null check in onConfirmClick covers that
        // case.
        if (it != null) {
            Serializable it2 = it.getSerializableExtra("config");
            if (it2 instanceof PickGoodsConfig) {
                pickGoodsConfig = (PickGoodsConfig) it2;
            } else {
                pickGoodsConfig = null;
            }
            if (pickGoodsConfig != null) {
                // The incoming config is shown without select-all here, and onConfirmClick
                // switches it back on before navigating.
                pickGoodsConfig.setShowSelectALl(false);
                this.config = pickGoodsConfig;
            }
            PickGoodsWithBottomBarFragment fragment = PickGoodsWithBottomBarFragment.Companion.newInstance(this.config);
            this.pickFragment = fragment;
            // Replace swaps out any fragment already in the container, and commitAllowingStateLoss
            // lets the commit go through even after the state has been saved.
            getSupportFragmentManager().beginTransaction().replace(ViewIds5.fragmentContainer,
                fragment, "PickGoodsPosterActivity").commitAllowingStateLoss();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        TitleBarBuilder titleBarBuilder = TitleBarBuilder.Companion.create(this)
            .setTitleRes(AppResourceIds.pickGoodsPosterTitle).setShowBack(true)
            .setRightIcon(DividerDrawables.pickGoodsIcon);
        // The right icon is the confirm action.
        return titleBarBuilder.setRightAction((View v) -> onConfirmClick(this, v));
    }

    public static final class
    Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
