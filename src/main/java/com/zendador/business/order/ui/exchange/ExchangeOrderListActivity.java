/*
 * Shows the exchange record page: a title bar without a back button, a search entry and an
 * embedded order list. initView wires the search text to open SampleOrderSearchActivity with
 * styleType "1". It also places an OrderListFragment built with type 501 into the fragment
 * container.
 */
package com.zendador.business.order.ui.exchange;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zendador.business.order.databinding.BoAcitvityExchangeListBinding;
import com.zendador.business.order.ui.orderlist.OrderListFragment;
import com.zendador.business.order.ui.sample.SampleOrderSearchActivity;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.ResIds;
import unnamed.StringIds;
import unnamed.TitleBarBuilder;

public final class ExchangeOrderListActivity extends GuangBaseActivity<BoAcitvityExchangeListBinding> {
    public static final void openSearchPage(ExchangeOrderListActivity activity, View view) {
        Intent intent = new Intent(activity, SampleOrderSearchActivity.class);
        intent.putExtra("styleType", "1");
        activity.startActivity(intent);
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.with(this).setTitle(StringIds.exchangeRecordTitle).setBackEnabled(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        final ExchangeOrderListActivity exchangeOrderListActivity = this;
        getViewBinding().exchangeText.setOnClickListener(view -> ExchangeOrderListActivity.openSearchPage(exchangeOrderListActivity, view));
        getViewBinding().exchangeText.setText(StringIds.exchangeSearchText);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the replace go through even after state has been saved,
        // though then the change can be lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(ResIds.fragmentContainer, OrderListFragment.Companion.newInstance(501, null)).commitAllowingStateLoss();
    }

    @Override
    public String getPageName() {
        return "ExchangeRecordPage";
    }

    @Override
    public BoAcitvityExchangeListBinding initViewBinding() {
        return BoAcitvityExchangeListBinding.inflate(getLayoutInflater());
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        // Only reports the click to auto tracking. The search entry's own listener does the
        // navigation.
        AutoTrackHelper.trackViewOnClick(view);
    }
}
