package com.zendador.max.msg.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.youzan.mobile.growinganalytics.ITrackPage;
import com.youzan.mobile.zanim.frontend.settings.IMSettingsFragment;

import java.util.Map;

import unnamed.MsgRoutes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.IdRes;
import unnamed.LayoutRes3;
import unnamed.TrackingClient;
import unnamed.Navigator2;
import unnamed.Storage;
import unnamed.StatusBarUtils;

/**
 * IM设置页
 *
 */
public final class IMSettingsActivity extends AppCompatActivity implements ITrackPage {
    /**
     * Same value that getPageName() returns and that the click tracking below reports as its page.
     */
    public static final String PAGE_NAME = "NewsSetPage";

    @Override
    public String getPageName() {
        return "NewsSetPage";
    }

    @Override
    public Map<String, String> getTrackParams() {
        // This page reports no extra tracking parameters.
        return null;
    }

    /**
     * An empty holder with no members.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final IMSettingsActivity.Companion Companion = new IMSettingsActivity.Companion((DefaultConstructorMarker)null);

    public static final void onConnectCustomServiceClick(IMSettingsActivity activity, View view) {
        // If "key_customService" is not stored, navigation is attempted with an empty target.
        String target = Storage.INSTANCE.get("key_customService");
        Navigator2.navigate(
                Navigator2.INSTANCE,
                activity,
                target == null ? "" : target,
                null, 0, 0, 0, 0, 124, null);
        // The click is tracked after navigation is requested, even when the target is empty.
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "CustomerService", "NewsSetPage", null, null, null, null, 60, null);
    }

    public static final void onSystemSettingClick(IMSettingsActivity activity, View view) {
        Navigator2.navigate(
                Navigator2.INSTANCE,
                activity,
                MsgRoutes.INSTANCE.getSysNoticeSettingsPath(),
                null, 0, 0, 0, 0, 124, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarStyle(this, false, false,true);
        this.setContentView(LayoutRes3.settingsLayout);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        int containerId = IdRes.fragmentContainer;
        // On recreation the restored fragment is kept, and given the listeners again.
        IMSettingsFragment restored = (IMSettingsFragment) this.getSupportFragmentManager().findFragmentById(containerId);
        IMSettingsFragment fragment = restored != null ? restored : IMSettingsFragment.Companion.newInstance("dkf", true);
        IMSettingsActivity activity = this;
        // Both listeners are set before the transaction commits, so they are already in place when
        // the fragment's view is created.
        fragment.setConnectCSListener(v -> onConnectCustomServiceClick(activity, v));

        fragment.setSystemSettingListener(v -> onSystemSettingClick(activity, v));

        if (restored == null) {
            transaction.add(containerId, fragment).commit();
        }
    }
}
