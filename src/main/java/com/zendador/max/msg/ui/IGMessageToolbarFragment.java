package com.zendador.max.msg.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.youzan.mobile.growinganalytics.auto.Page;
import com.youzan.mobile.zanim.frontend.msglist.customize.CustomMessageCell;
import com.youzan.mobile.zanim.frontend.msglist.online.MobileOnlineStatus;
import com.youzan.mobile.zanim.frontend.msglist.online.OnlineStatusFragment;
import com.youzan.mobile.zanim.frontend.msglist.tab.MessageToolbarFragment;

import java.util.List;

import unnamed.MenuRes;

@Page(name = "NewsPage")
public class IGMessageToolbarFragment extends MessageToolbarFragment {
    public OnlineStatusFragment onlineStatusFragment;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the items added by the superclass so that only toolbarMenu is shown.
        menu.clear();
        inflater.inflate(MenuRes.toolbarMenu, menu);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onlineStatusFragmentLoad(OnlineStatusFragment onlineStatusFragment) {
        this.onlineStatusFragment = onlineStatusFragment;
        // The status fragment is kept as a child but hidden; it is still used to set the status.
        this.getChildFragmentManager().beginTransaction()
                .hide(onlineStatusFragment)
                .commit();
        // Any reported status other than ONLINE is immediately set back to ONLINE.
        onlineStatusFragment.setOnOnlineStatusLiveCallBack(status -> ensureOnline(status));
    }

    public final void setOnlineStatus(MobileOnlineStatus onlineStatus) {
        // Calls made before onlineStatusFragmentLoad are silently dropped.
        if (this.onlineStatusFragment != null) {
            this.onlineStatusFragment.setOnlineStatus(onlineStatus);
        }

    }

    // 状态不是在线时, 重新设为在线
    private void ensureOnline(MobileOnlineStatus s) {
        MobileOnlineStatus status = MobileOnlineStatus.ONLINE;
        if (status != s) {
            this.setOnlineStatus(status);
        }
    }

    /**
     * The channel is stored in the arguments under the key "channel".
     */
    public static IGMessageToolbarFragment newInstance(String channel, List<CustomMessageCell> customMessageCells) {
        IGMessageToolbarFragment fragment = new IGMessageToolbarFragment();
        fragment.setCustomerCells(customMessageCells);
        Bundle bundle = new Bundle();
        bundle.putString("channel", channel);
        fragment.setArguments(bundle);
        return fragment;
    }

}
