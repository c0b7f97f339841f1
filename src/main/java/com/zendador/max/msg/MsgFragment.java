package com.zendador.max.msg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.component.Login;
import com.zendador.max.msg.api.vo.NoticeListDTO;
import com.zendador.max.msg.databinding.MsgFragmentBinding;
import com.zendador.max.msg.ui.ZanIMFragment;
import com.zendador.max.msg.ui.ZanIMToolbarFragment;
import com.zendador.max.msg.viewmodel.MsgViewModel;
import com.zendador.mobile.component.Router;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;
import com.youzan.mobile.zanim.frontend.msglist.customize.CustomMessageCell;
import com.youzan.mobile.zanim.frontend.msglist.notice.NoticeCheckFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEventBus;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventMessage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.MsgRoutes;
import unnamed.MsgType;
import unnamed.Navigator2;
import kotlin.Pair;
import unnamed.StatusBarUtils;
import unnamed.TrackingClient;
import kotlin.Unit;
import unnamed.ViewIds;
import unnamed.ViewModelHost;

/**
 * 我的消息页
 */
public final class MsgFragment extends GuangBaseFragment<MsgFragmentBinding> implements View.OnClickListener {
    public static final MsgFragment.Companion Companion = new MsgFragment.Companion(null);
    public final Lazy viewModel = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, MsgViewModel.class, null, null, 6, null);
    public final Login login = Router.INSTANCE.getComponent(Login.class);

    public static final void refreshUnreadStatic(MsgFragment fragment) {
        fragment.refreshUnread();
    }

    public static final void sendRefreshEventStatic(MsgFragment fragment) {
        fragment.sendRefreshEvent();
    }

    public static final void updateBadges(MsgFragment fragment, List list) {
        for (NoticeListDTO dto : (List<NoticeListDTO>) list) {
            int type = dto.getType();
            if (type == MsgType.ORDER.getType()) {
                fragment.setBadge(fragment.getViewBinding().tvFensiTip, dto.getUnReadCount());
                continue;
            }
            if (type == MsgType.GOODS.getType()) {
                fragment.setBadge(fragment.getViewBinding().tvGoodTip, dto.getUnReadCount());
                continue;
            }
            if (type == MsgType.AFTERSALE.getType()) {
                fragment.setBadge(fragment.getViewBinding().tvBadge, dto.getUnReadCount());
                continue;
            }
            if (type == MsgType.ACTIVITIES.getType()) {
                fragment.setBadge(fragment.getViewBinding().tvMsgTitle, dto.getUnReadCount());
            }
        }
    }

    @Override
    public void autoInject() {
        MsgFragment fragment = this;
        getViewModel().getNoticeListData().observe(this, list -> updateBadges(fragment, list));
    }

    /**
     * 创建im 消息 tool
     */
    public final ZanIMToolbarFragment createToolbarFragment() {
        ArrayList<CustomMessageCell> cells = new ArrayList<>();
        return ZanIMToolbarFragment.Companion.newInstance("dkf", cells);
    }

    public final void refreshUnread() {
        getViewModel().loadNoticeList();
    }

    public final MsgViewModel getViewModel() {
        return (MsgViewModel) viewModel.getValue();
    }

    /**
     * 创建im 消息列表
     */
    public final ZanIMFragment createZanIMFragment() {
        ArrayList<CustomMessageCell> cells = new ArrayList<>();
        // Invoked by the IM list; refreshes the unread counts and notifies listeners
        final class RefreshAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke(((Number) o).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int it) {
                MsgFragment.refreshUnreadStatic(MsgFragment.this);
                MsgFragment.sendRefreshEventStatic(MsgFragment.this);
            }

            public RefreshAction() {
                super(1);
            }
        }
        return ZanIMFragment.FACTORY.create("dkf", cells, new RefreshAction());
    }

    public final void openNewsList(int type) {
        Navigator2.navigate(Navigator2.INSTANCE, requireContext(), MsgRoutes.INSTANCE.getNoticeListPath(),
                BundleKt.bundleOf(new Pair("msg_type", Integer.valueOf(type))), 0, 0, 0, 0, 120, null);
    }

    @Override
    public MsgFragmentBinding initViewBinding() {
        return MsgFragmentBinding.inflate(getLayoutInflater());
    }

    public final void setBadge(AppCompatTextView view, int number) {
        view.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        view.setText(String.valueOf(number > 99 ? 99 : number));
    }

    public final void sendRefreshEvent() {
        AppEventBus.INSTANCE.post(new EventMessage<>(19, Boolean.TRUE));
    }

    @Override
    public void initData() {
        sendRefreshEvent();
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        getViewBinding().clTopContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(requireContext()), 0, 0);
        getViewBinding().flFensi.setOnClickListener(this);
        getViewBinding().flGood.setOnClickListener(this);
        getViewBinding().flComment.setOnClickListener(this);
        getViewBinding().flVoice.setOnClickListener(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment toolbar = getChildFragmentManager().findFragmentByTag("ZanIMToolbarFragment");
        if (toolbar == null) {
            toolbar = createToolbarFragment();
            transaction.add(getViewBinding().flNotice.getId(), toolbar, "ZanIMToolbarFragment");
        }
        ZanIMToolbarFragment toolbarFragment = (ZanIMToolbarFragment) toolbar;
        Fragment noticeCheck = getChildFragmentManager().findFragmentByTag("noticeCheckFragment");
        if (noticeCheck == null) {
            noticeCheck = new NoticeCheckFragment();
            transaction.add(ViewIds.noticeCheckContainer, noticeCheck, "noticeCheckFragment");
        }
        NoticeCheckFragment noticeCheckFragment = (NoticeCheckFragment) noticeCheck;
        Fragment imList = getChildFragmentManager().findFragmentByTag("ZanIMFragment");
        if (imList == null) {
            imList = createZanIMFragment();
            transaction.add(getViewBinding().flChat.getId(), imList, "ZanIMFragment");
        }
        ZanIMFragment zanIMFragment = (ZanIMFragment) imList;
        transaction.commitNow();
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        AutoTrackHelper.trackViewOnClick(view);
        if (Intrinsics.areEqual(view, getViewBinding().flFensi)) {
            openNewsList(MsgType.ORDER.getType());
            TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "OrderNews", "NewsPage", null, null, null, null, 60, null);
        } else if (Intrinsics.areEqual(view, getViewBinding().flGood)) {
            openNewsList(MsgType.GOODS.getType());
            TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "GoodsNews", "NewsPage", null, null, null, null, 60, null);
        } else if (Intrinsics.areEqual(view, getViewBinding().flComment)) {
            openNewsList(MsgType.AFTERSALE.getType());
            TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "AfterSalesNews", "NewsPage", null, null, null, null, 60, null);
        } else if (Intrinsics.areEqual(view, getViewBinding().flVoice)) {
            openNewsList(MsgType.ACTIVITIES.getType());
            TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "ActivityNews", "NewsPage", null, null, null, null, 60, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().loadNoticeList();
        refreshUnread();
    }

    @Override
    public String getPageName() {
        return "NewsPage";
    }

    public static final class Companion {
        public Companion() {
        }

        public final MsgFragment newInstance(String param1, String param2) {
            MsgFragment fragment = new MsgFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", param1);
            bundle.putString("param2", param2);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
