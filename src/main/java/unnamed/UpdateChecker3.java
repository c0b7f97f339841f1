/*
 * Asks an app-store update SDK for upgrade data on a package and forwards the outcome to a single
 * static UpgradeListener. setPackageName stores the package and starts the check;
 * UpdateCallback.onResult later reads the listener and the package, so both must be in place
 * before the response arrives.
 */
package unnamed;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测版本是否更新的工具类：
 * 通过华为AppStore更新SDK去获得更新数据
 */
@SuppressWarnings("ALL")
public class UpdateChecker3 {
    public static String APP_MARKET_PACKAGE = "com.huawei.appmarket";

    /**
     * Each result handler rereads this field, and a null listener silently drops the outcome.
     */
    public static UpgradeListener listener;

    /**
     * 设置检查更新的监听
     */
    public static void setListener(UpgradeListener me) {
        UpdateChecker3.listener = me;
    }

    /**
     * 获取检查更新监听
     */
    public static UpgradeListener getListener() {
        return listener;
    }

    public static void setPackageName(String pkg) {
        APP_MARKET_PACKAGE = pkg;
        UpdateSDKUtil.checkUpdate(UpgradeRequest.forPackage(pkg), new UpdateCallback());
    }

    public static ApkUpgradeInfo findUpgradeInfo(List<ApkUpgradeInfo> info) {
        return findMatchingUpgradeInfo(info);
    }

    /**
     * Returns the first entry whose Oooo0OO() equals APP_MARKET_PACKAGE, or null for a null list,
     * a null package or no match.
     */
    public static ApkUpgradeInfo findMatchingUpgradeInfo(List<ApkUpgradeInfo> info) {
        if (info == null) return null;
        ApkUpgradeInfo result = null;
        for (ApkUpgradeInfo ucInfo : info) {
            // 匹配包名
            if (APP_MARKET_PACKAGE != null && APP_MARKET_PACKAGE.equals(ucInfo.Oooo0OO())) {
                result = ucInfo;
                break;
            }
        }
        return result;
    }

    public static class UpdateCallback implements UpdateObserver {
        @Override
        public void onStart(UpdateRequestInfo request, BaseResponse2 response) {
        }

        /**
         * Success (both codes 0) with both lists empty reports onUpgradeStatus(0). Any other
         * success reports onUpgradeInfo with the match from upgradeInfoList only, which is null if
         * only otherUpgradeInfoList has entries or nothing matches. A non-zero code goes to
         * onDownloadStatus, and a response of another type goes to onUpgradeStatus.
         */
        @Override
        public void onResult(UpdateRequestInfo request, BaseResponse2 response) {
            if (response instanceof UpdateListResponse) {
                UpdateListResponse ucResponse = (UpdateListResponse) response;
                if (response.getResponseCode() == 0 && response.getRtnCode() == 0) {
                    // 没有检查到新版本
                    if ((ucResponse.upgradeInfoList == null || ucResponse.upgradeInfoList.size() == 0) &&
                            (ucResponse.otherUpgradeInfoList == null || ucResponse.otherUpgradeInfoList.size() == 0)) {
                        if (getListener() != null) {
                            getListener().onUpgradeStatus(response.getResponseCode());
                        }
                        return;
                    }

                    // 实现华为AppStore更新
                    ApkUpgradeInfo upgradeInfo = findUpgradeInfo(ucResponse.upgradeInfoList);
                    if (getListener() != null) {
                        getListener().onUpgradeInfo(upgradeInfo);
                    }
                } else {
                    if (getListener() != null) {
                        getListener().onDownloadStatus(response.getResponseCode());
                    }
                }
            } else {
                if (getListener() != null) {
                    getListener().onUpgradeStatus(response.getResponseCode());
                }
            }
        }
    }
}
