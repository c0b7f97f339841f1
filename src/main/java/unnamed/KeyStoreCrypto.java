/*
 * Contract for ciphers over KeyStore entries: initialize takes a purpose, alias and context, while
 * encrypt and decrypt work on byte arrays with a given entry, purpose and level, and any of these
 * may throw.
 */
package unnamed;

import android.content.Context;

import java.security.KeyStore;

public interface KeyStoreCrypto {
    String getAlias();

    void initialize(KeyStoreManager.KeyPurpose purpose, String alias, Context context) throws Exception;

    byte[] encrypt(KeyStoreManager.KeyPurpose purpose, int level, KeyStore.Entry keyEntry, byte[] content) throws Exception;

    byte[] decrypt(KeyStoreManager.KeyPurpose purpose, int level, KeyStore.Entry keyEntry, byte[] ciphertext) throws Exception;
}
