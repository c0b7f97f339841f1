/*
 * Hosts an IM message list for one channel under a notice cell with pull-to-refresh. Callers build
 * it through Factory.create, which puts the channel in the arguments bundle and stores the custom
 * message cells and an unread-count callback on the instance. onCreate reads the channel back, and
 * initView creates or reuses a MessageListFragment for it. The latest notice is loaded on every
 * resume and on each pull. autoInject's observer shows that notice in noticeCell, reports its
 * unread count to the callback and ends the refresh.
 */
package com.zendador.max.msg.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.msg.databinding.MsgZanImFragmentBinding;
import com.zendador.max.msg.viewmodel.MsgViewModel;
import com.youzan.mobile.zanim.frontend.msglist.customize.CustomMessageCell;
import com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.MsgRoutes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.IdRes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.Navigator2;
import unnamed.TrackingClient;
import kotlin.Unit;
import unnamed.ViewModelHost;

public final class ZanIMFragment
        extends GuangBaseFragment<MsgZanImFragmentBinding> {

    public static final Factory FACTORY = new Factory(null);

    public final Lazy viewModelDelegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, MsgViewModel.class, null, null, 6, null);

    public final MsgViewModel getViewModel() {
        Lazy lazy = this.viewModelDelegate;
        return (MsgViewModel) lazy.getValue();
    }

    /**
     * Read from the arguments in onCreate, and an empty string when missing. initView throws if
     * this was never assigned.
     */
    public String channel;
    public MessageListFragment messageListFragment;
    /**
     * Filled by Factory.create and handed to the list fragment only when that fragment is first
     * created.
     */
    public final List<CustomMessageCell> messageCells = new ArrayList<>();
    public Function1<? super Integer, Unit> unreadCountListener;

    @Override
    public MsgZanImFragmentBinding initViewBinding() {
        MsgZanImFragmentBinding it = MsgZanImFragmentBinding.inflate(this.getLayoutInflater());
        return it;
    }

    @Override
    public String getPageName() {
        return "NewsPage";
    }

    @Override
    public void autoInject() {
        this.getViewModel().getLatestNotice().observe(this, (dto) -> {
            this.getViewBinding().noticeCell.setData(dto);
            Function1 listener;
            if ((listener = this.unreadCountListener) != null) {
                // Reports 0 when the notice is null.
                listener.invoke(dto != null ? dto.getUnReadCount() : 0);
            }

            // Ends a pull-to-refresh started in setupRefresh. It is also called after loads
            // started from onResume.
            this.getViewBinding().refreshLayout.finishRefresh();
        });
    }

    public final void setupRefresh() {
        this.getViewBinding().refreshLayout.setOnRefreshListener((event) -> this.getViewModel().loadLatestNotice());
    }

    @Override
    public void initView() {
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        // Reuses a list fragment already attached under this tag, for example after the child
        // manager restores state, instead of adding a second one.
        Fragment it = this.getChildFragmentManager().findFragmentByTag("listFragment");
        if (it == null) {
            MessageListFragment.Companion companion = MessageListFragment.Companion;
            String channelName;
            if ((channelName = this.channel) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("channel");
            }

            it = companion.newInstance(channelName, this.messageCells, false, false);
            transaction.add(IdRes.listContainer, it, "listFragment");
        }

        MessageListFragment listFragment = (MessageListFragment) it;
        this.messageListFragment = listFragment;
        if (listFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listFragment");
        }

        listFragment.setErrorStopReceptionText("");
        // commitNow applies the add at once, so the child fragment is attached before initView
        // goes on.
        transaction.commitNow();
        this.getViewBinding().noticeCell.setOnClickListener((view) -> {
            Navigator2.navigate(Navigator2.INSTANCE, this.requireContext(), MsgRoutes.INSTANCE.getAllNoticesPath(), null, 0, 0, 0, 0, 124, null);
            TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "OtherNews", "NewsPage", null, null, null, null, 60, null);
        });
        // Load-more is turned off, so the refresh layout only handles pull-to-refresh.
        this.getViewBinding().refreshLayout.setEnableLoadMore(false);
        this.setupRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle it = this.getArguments();
        String channelArg;
        if (it == null || (channelArg = it.getString("channel")) == null) {
            channelArg = "";
        }

        this.channel = channelArg;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the notice each time the fragment resumes, so the cell and unread count stay
        // current.
        this.getViewModel().loadLatestNotice();
    }

    @Override
    public void initData() {
    }

    public static final class Factory {
        /**
         * Only the channel is put in the arguments bundle, while the listener and cells are kept
         * in fields. The cells are copied into the fragment's own list, so later changes to the
         * caller's list do not reach it.
         */
        public final ZanIMFragment create(String channel, List<CustomMessageCell> messageCells, Function1<? super Integer, Unit> unreadCountListener) {
            ZanIMFragment fragment = new ZanIMFragment();
            fragment.unreadCountListener = unreadCountListener;
            Bundle args = new Bundle();
            args.putString("channel", channel);
            fragment.setArguments(args);
            fragment.messageCells.clear();
            fragment.messageCells.addAll(messageCells);
            return fragment;
        }

        public Factory() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
