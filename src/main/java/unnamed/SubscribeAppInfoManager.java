/*
 * Keeps the set of subscribed app entries by serialising each as name, target state and current
 * state joined by commas, with entries separated by '@#'. cleanUp drops entries whose target and
 * current states are both 2 under the shared BaseAppInfoManager lock and saves the set only when
 * something was removed. stringToClients parses the same text format back, skipping malformed
 * segments.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class SubscribeAppInfoManager extends BaseAppInfoManager<SubscribeAppInfo> {
    public SubscribeAppInfoManager(Context paramContext) {
        super(paramContext);
    }

    @Override
    public void cleanUp() {
        super.cleanUp();
        synchronized (BaseAppInfoManager.LOCK) {
            boolean bool = false;
            Iterator<SubscribeAppInfo> localIterator = clients.iterator();
            while (localIterator.hasNext()) {
                SubscribeAppInfo localSubscribeAppInfo = localIterator.next();
                if ((localSubscribeAppInfo.getTargetState() == 2) && (localSubscribeAppInfo.getCurrentState() == 2)) {
                    localIterator.remove();
                    bool = true;
                }
            }
            if (bool) {
                // Saving is skipped when no entry matched, so an unchanged set is not rewritten.
                saveClients(clients);
            }
            return;
        }
    }

    @Override
    public String clientsToString(Set<SubscribeAppInfo> paramSet) {
        if ((paramSet == null) || (paramSet.size() == 0)) {
            return "";
        }
        Iterator<SubscribeAppInfo> localIterator = paramSet.iterator();
        StringBuffer localStringBuffer = new StringBuffer();
        while (localIterator.hasNext()) {
            SubscribeAppInfo localSubscribeAppInfo = localIterator.next();
            localStringBuffer.append(localSubscribeAppInfo.getName());
            localStringBuffer.append(",");
            localStringBuffer.append(localSubscribeAppInfo.getTargetState());
            localStringBuffer.append(",");
            localStringBuffer.append(localSubscribeAppInfo.getCurrentState());
            localStringBuffer.append("@#");
        }
        // Drops the trailing '@#' left by the last entry; one app named a with target 1 and
        // current 2 gives a,1,2.
        String str = localStringBuffer.substring(0, localStringBuffer.length() - 2);
        return str;
    }


    @Override
    public Set<SubscribeAppInfo> stringToClients(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            // Empty or null input returns null, not an empty set.
            return null;
        }
        Set<SubscribeAppInfo> localHashSet = new HashSet<>();
        if (!TextUtils.isEmpty(paramString)) {
            paramString = paramString.trim();
            String[] arrapp = paramString.split("@#");
            for (String app : arrapp) {
                app = app.trim();
                app = app.trim();
                String[] arrapp2 = app.split(",");
                // Segments with fewer than three parts are skipped and any parts past the third
                // are ignored; a state that fails to parse is logged and that entry skipped.
                if (arrapp2.length >= 3) {
                    try {
                        localHashSet.add(new SubscribeAppInfo(arrapp2[0], Integer.parseInt(arrapp2[1]), Integer.parseInt(arrapp2[2])));
                    } catch (Exception e) {
                        Logger.trace("SubscribeAppInfoManager", "str2Clients E: " + e);
                    }
                }
            }
        }
        return localHashSet;
    }

}
