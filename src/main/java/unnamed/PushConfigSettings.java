/*
 * Reads push configuration entries and looks them up by name. The base class holds the shared
 * clients list, its lock, and the key and IV. This subclass parses text into name/value clients,
 * decrypts Base64 data, and reads the push mode entry as an integer. isLogEnabled decides logging
 * from a mode value or, when the value is -1, from a system property.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PushConfigSettings extends PushConfigBase<PushClient> {
    private static final String PUSH_MODE_KEY = "push_mode";
    private static final String TAG = "AppConfigSettings";

    /**
     * Any value other than -1 decides by bit 0, so 3 enables logging and 2 disables it. -1 defers
     * to the property, which enables logging only when it equals "yes".
     */
    public static boolean isLogEnabled(int i) {
        boolean z = false;
        if (i != -1) {
            return (i & 1) != 0;
        }
        if (SystemProperties.get("persist.sys.log.ctrl", "no").equals("yes")) {
            z = true;
        }
        return z;
    }

    public PushConfigSettings(Context context) {
        super(context);
    }

    @Override // unnamed.PushConfigBase
    public String getConfigKey() {
        return "com.vivo.pushservice.back_up";
    }

    @Override
    public List<PushClient> parseClients(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        List<PushClient> arrayList = new ArrayList();
        if (!TextUtils.isEmpty(str)) {
            // Entries are separated by "@#" and split at the first comma, so a value may itself
            // contain commas: "push_mode,1@#a,b,c" yields (push_mode, 1) and (a, b,c). Entries
            // without a comma are skipped, and null or empty input returns null rather than an
            // empty list.
            for (String str2 : str.trim().split("@#")) {
                String trim = str2.trim();
                String[] split = trim.trim().split(",");
                if (split.length >= 2) {
                    try {
                        arrayList.add(new PushClient(split[0], (String) trim.substring(split[0].length() + 1)));
                    } catch (Exception e) {
                        Logger2.trace(TAG, "str2Clients E: " + e);
                    }
                }
            }
        }

        return arrayList;
    }

    @Override
    public String decrypt(String data) throws Exception {
        // Base64 flag 2 is NO_WRAP, and the decrypted bytes are read as UTF-8.
        return new String((byte[]) CipherUtils.decrypt(CipherUtils.toBytes(PushConfigBase.KEY), CipherUtils.toBytes(PushConfigBase.IV), Base64.decode(data, 2)), "utf-8");
    }

    /**
     * Returns -1 when the entry is missing, empty or not an integer, which is the same value
     * isLogEnabled takes as the cue to read the system property.
     */
    public int getPushMode() {
        int parseInt;
        PushClient find0Client = findClient(PUSH_MODE_KEY);
        if (find0Client == null || TextUtils.isEmpty(find0Client.getValue())) {
            return -1;
        }
        try {
            parseInt = Integer.parseInt(find0Client.getValue());
        } catch (Exception e) {
            parseInt = -1;
        }

        return parseInt;
    }


    public PushClient findClient(String name) {
        // Iterates while holding the shared lock, and the first client with that exact name wins.
        synchronized (PushConfigBase.LOCK) {
            Iterator it = clients.iterator();
            while (it.hasNext()) {
                PushClient cloneVar = (PushClient) it.next();
                if (!TextUtils.isEmpty(cloneVar.getName()) && cloneVar.getName().equals(name)) {
                    return cloneVar;
                }
            }
            return null;
        }
    }
}
