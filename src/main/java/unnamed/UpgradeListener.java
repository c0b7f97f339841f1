/*
 * Callbacks for an app upgrade flow: download status, upgrade info as an ApkUpgradeInfo, and
 * upgrade status.
 */
package unnamed;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

public interface UpgradeListener {
   void onDownloadStatus(int status);

   void onUpgradeInfo(ApkUpgradeInfo info);

   void onUpgradeStatus(int state);
}
