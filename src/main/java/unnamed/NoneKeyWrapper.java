/*
 * Pass-through KeyStoreCrypto under the alias "None". initialize does nothing, and encrypt and
 * decrypt return the same input array, ignoring the purpose, the int argument and the key entry.
 */
package unnamed;

import android.content.Context;

import java.security.KeyStore;

public class NoneKeyWrapper implements KeyStoreCrypto {
    @Override
    public String getAlias() {
        return "None";
    }

    @Override
    public void initialize(KeyStoreManager.KeyPurpose keyPurpose, String str, Context context) {
    }

    @Override
    public byte[] encrypt(KeyStoreManager.KeyPurpose keyPurpose, int i, KeyStore.Entry entry, byte[] data) {
        return data;
    }

    @Override
    public byte[] decrypt(KeyStoreManager.KeyPurpose keyPurpose, int i, KeyStore.Entry entry, byte[] data) {
        return data;
    }
}
