/*
 * Keeps one process-wide key string. getKey returns the cached value or loads it from preferences,
 * where it is stored AES-encrypted under an IV that getIv creates once per instance. refreshKey
 * and loadKey generate new keys through KeyCryptoFactory, and refreshLocalKey2 writes the
 * encrypted form and a timestamp back to the same preferences entries.
 */
package unnamed;

import android.text.TextUtils;

public class RootKeyManager {

    public static RootKeyManager instance = null;

    public String aesKey;
    public String iv;

    /**
     * Lazy creation; init checks again under the class lock, so concurrent first calls create one
     * instance.
     */
    public static RootKeyManager getInstance() {

        if (instance == null) {
            init();
        }
        return instance;
    }

    public static synchronized void init() {
        if (instance == null) {
            instance = new RootKeyManager();
        }
    }

    /**
     * Writes nothing and returns false if encryption yields an empty string; otherwise it stores
     * the encrypted key and the current time in milliseconds.
     */
    public final boolean refreshLocalKey2(String realKey) {

        LogUtils2.info("RootKeyManager", "refresh sp aes key");
        String encryptKey = KeyCryptoFactory.getInstance().getCryptor(KeyCryptoFactory.Algorithm.AES)
                .encrypt(getIv(), realKey);
        if (TextUtils.isEmpty(encryptKey)) {
            LogUtils2.info("RootKeyManager", "refreshLocalKey(): encrypted key is empty");
            return false;
        }

        PrefsStore.putString(CurrentProcess.getContext(),
                "Privacy_MY", "PrivacyData", encryptKey);
        PrefsStore.putLong(CurrentProcess.getContext(),
                "Privacy_MY", "flashKeyTime", System.currentTimeMillis());
        return true;
    }

    public void refreshKey() {
        String realKey = KeyCryptoFactory.getInstance().generateKey(KeyCryptoFactory.Algorithm.AES);

        // The cached key changes only after the new key was stored, so a failed write keeps the
        // old key in use.
        if (refreshLocalKey2(realKey)) {
            aesKey = realKey;
        }
    }

    public String getKey() {
        // A null or empty cache triggers a load, and the loaded value then stays cached.
        if (TextUtils.isEmpty(aesKey)) {
            aesKey = loadKey();
        }
        return aesKey;
    }

    public final String loadKey() {
        String encryptKey = PrefsStore.getString(CurrentProcess.getContext(), "Privacy_MY", "PrivacyData", "");
        KeyCryptoFactory wb = KeyCryptoFactory.getInstance();
        // A missing entry, or one that decrypts to empty, is replaced by a newly generated key,
        // which is returned whether or not storing it succeeded.
        if (TextUtils.isEmpty(encryptKey)) {
            String realKey = wb.generateKey(KeyCryptoFactory.Algorithm.AES);
            refreshLocalKey2(realKey);
            return realKey;
        }
        String realKey = wb.getCryptor(KeyCryptoFactory.Algorithm.AES).decrypt(getIv(), encryptKey);
        if (TextUtils.isEmpty(realKey)) {
            realKey = wb.generateKey(KeyCryptoFactory.Algorithm.AES);
            refreshLocalKey2(realKey);
        }

        return realKey;
    }

    public final String getIv() {

        if (TextUtils.isEmpty(iv)) {
            IvProvider b = new IvProvider();
            iv = b.createIv();
        }
        return iv;
    }
}
