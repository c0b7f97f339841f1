/*
 * Shows a single order list for tab key 601 in a fragment container, under a title bar whose
 * search icon opens the search screen. initView binds the local cache, then adds the fragment only
 * if the container is empty. The TrackNode methods add this page's name to the tracking params and
 * otherwise forward to the default implementations.
 */
package com.zendador.business.order.ui.luckybag;

import android.content.Intent;
import android.view.View;

import com.zendador.business.order.databinding.BoActivityWaitPaymentBinding;
import com.zendador.business.order.ui.orderlist.OrderListFragment;
import com.zendador.business.order.ui.sample.SampleOrderSearchActivity;
import com.zendador.max.common.ui.GuangBaseActivity;

import java.util.HashMap;

import unnamed.DrawableIds;
import unnamed.LocalCacheManager;
import unnamed.ParamMap;
import unnamed.StringIds;
import unnamed.TitleBarBuilder;
import unnamed.TrackNode;
import unnamed.ViewIds;

public final class WaitPaymentActivity extends GuangBaseActivity<BoActivityWaitPaymentBinding> implements TrackNode {

    /**
     * Sent as LuckyPageName in fillTrackParams and returned by getPageName.
     */
    public final String pageName = "LuckyBagWaitingPayment";

    @Override
    public BoActivityWaitPaymentBinding initViewBinding() {
        return BoActivityWaitPaymentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // no-op
    }

    @Override
    public void initView() {
        // Runs on every initView call, even when a fragment already exists and the method returns
        // early.
        LocalCacheManager.INSTANCE.bind(this, this);
        // The fragment is added only when the container holds none, so a restored list is kept
        // rather than stacked with another.
        if (getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) != null) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .add(
                        ViewIds.fragment_container,
                        OrderListFragment.Companion.newInstance(601, null)
                )
                .commitAllowingStateLoss();
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion
                .with(this)
                .setTitle(StringIds.wait_payment_title)
                .showDivider(false)
                .setRightIcon(DrawableIds.ic_search)
                .setRightClickListener(view -> openSearchPage(this));
    }

    /**
     * Same extra as the list activity's search: styleType as the string "2".
     */
    private static void openSearchPage(WaitPaymentActivity activity) {
        Intent intent = new Intent(activity, SampleOrderSearchActivity.class);
        intent.putExtra("styleType", "2");
        activity.startActivity(intent);
    }

    @Override
    public String parseAsString(Object value, String defaultValue) {
        return TrackNode.DefaultImpls.parseAsString(this, value, defaultValue);
    }

    @Override
    public ParamMap fillTrackParams(ParamMap paramMap) {
        // Base params go in first, then the page name under LuckyPageName.
        paramMap.putAllParams(getBaseTrackParams());
        paramMap.putIfNotEmpty("LuckyPageName", pageName);
        return paramMap;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * This and the following TrackNode methods forward to the default implementations with this
     * activity as the node.
     */
    @Override
    public ParamMap returnTrackParams(View view) {
        return TrackNode.DefaultImpls.returnTrackParams(this, view);
    }

    public HashMap<String, Object> returnTrackParamsMap(View view) {
        return TrackNode.DefaultImpls.returnTrackParamsMap(this, view);
    }

    public HashMap<String, String> returnTrackParamsMapString(View view) {
        return TrackNode.DefaultImpls.returnTrackParamsMapString(this, view);
    }

    @Override
    public TrackNode getNodeParent(View view) {
        return TrackNode.DefaultImpls.getNodeParent(this, view);
    }

    @Override
    public View getNodeParentView(View view) {
        return TrackNode.DefaultImpls.getNodeParentView(this, view);
    }
}
