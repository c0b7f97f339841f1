/*
 * Decides when to show an upgrade prompt based on the page being opened. After init supplies the
 * host and the version data, registerActivityCallbacks checks each newly created activity's simple
 * class name against the pages in the version's upgrade control. When no page matches, it hooks
 * that activity's fragment manager so fragments created there are checked the same way. A match
 * hands the page's description and update type, with the package id, file URL and version, to
 * ReportManager to show the prompt.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.youzan.apub.updatelib.model.PageInfo;
import com.youzan.apub.updatelib.model.VersionInfo;

public class UpdateManager {

    public ClientInfo dialogHost;

    public VersionInfo versionInfo;

    public UpdateManager() {
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, so getInstance returns the same object
         * every time.
         */
        public static UpdateManager instance = new UpdateManager();

        public static UpdateManager getInstance() {
            return instance;
        }
    }

    public static UpdateManager getInstance(){
        return InstanceHolder.getInstance();
    }

    public void init(@NonNull ClientInfo clientInfo,@NonNull VersionInfo versionInfo){
        this.dialogHost = clientInfo;
        this.versionInfo = versionInfo;
    }

    public void registerActivityCallbacks(Application application){
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Skips all checks until init has set version info, and also while its control
                // value is 0.
                if (versionInfo == null || versionInfo.getControl() == 0){
                    return;
                }

                String className = activity.getClass().getSimpleName();
                checkActivityUpgrade(className,activity);
            }

        });
    }

    /**
     * Expects init to have run, because versionInfo is read without a null check. Returns true
     * both when a page matched and when there is no upgrade control list, so the caller adds no
     * fragment hooks. Only a list with no match for pageName returns false. The first exact name
     * match wins.
     */
    public final boolean tryShowUpgrade(String pageName) {
        if (versionInfo.getParams() == null || versionInfo.getParams().getUpgradeControl() == null) {
            return true;
        }
        for (PageInfo pageInfo : versionInfo.getParams().getUpgradeControl()) {
            if (pageInfo.getPageName().equals(pageName)) {
                ReportManager.getInstance().showUpgrade(dialogHost.getContext(),versionInfo.getPackageId(),
                        pageInfo.getDescription(),versionInfo.getFileUrl(),versionInfo.getVersion(),pageInfo.getUpdateType(),pageName);
                return true;
            }
        }
        return false;
    }

    public final void registerFragmentCallbacks(Activity activity) {
        // The framework FragmentManager only offers lifecycle callbacks from API 26, so plain
        // fragments are not checked on older versions. Passing true also covers nested child
        // fragments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            activity.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                    String className = f.getClass().getSimpleName();
                    tryShowUpgrade(className);
                }
            }, true);
    }

    public final void registerSupportFragmentCallbacks(FragmentActivity activity) {
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull androidx.fragment.app.FragmentManager fm, @NonNull androidx.fragment.app.Fragment f, @Nullable Bundle savedInstanceState) {
                String className = f.getClass().getSimpleName();
                tryShowUpgrade(className);
            }
        }, true);
    }

    public final void checkActivityUpgrade(String pageName,Activity activity){
        if (tryShowUpgrade(pageName)){
            return;
        }
        registerCallbacks(activity);
    }

    public final void registerCallbacks(Activity activity){
        if (activity instanceof FragmentActivity){
            registerSupportFragmentCallbacks((FragmentActivity) activity);
        }else {
            registerFragmentCallbacks(activity);
        }
    }

    public static VersionInfo getVersionInfo(UpdateManager self) {
        return self.versionInfo;
    }

    public static void dispatchActivity(UpdateManager self, String paramString, Activity paramActivity) {
        self.checkActivityUpgrade(paramString, paramActivity);
    }

    public static boolean checkPageUpgrade(UpdateManager self, String paramString) {
        return self.tryShowUpgrade(paramString);
    }

}
