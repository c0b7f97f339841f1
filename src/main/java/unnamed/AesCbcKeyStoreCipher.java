/*
 * Encrypts and decrypts byte arrays with a 256-bit AES key generated inside the Android Keystore,
 * using CBC mode with PKCS7 padding. initialize must run first to create the key under the given
 * alias. encrypt and decrypt then take that key's entry, which must be a KeyStore.SecretKeyEntry
 * or the cast throws. Output is the IV followed by the ciphertext, so decrypt accepts only what
 * encrypt produced.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import java.security.KeyStore;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

@RequiresApi(23)
public class AesCbcKeyStoreCipher implements KeyStoreCrypto {
    @Override
    public void initialize(KeyStoreManager.KeyPurpose keyPurpose, String alias, Context context) throws Exception {
        Calendar instance = Calendar.getInstance();
        // The key may encrypt only until one year from now; this end date does not limit
        // decryption.
        instance.add(Calendar.YEAR, 1);
        KeyGenerator keyGenerator = keyPurpose.getKeyGenerator(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // Purpose 3 combines encrypt and decrypt.
        keyGenerator.init(new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("CBC").setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).setKeySize(256).setKeyValidityForOriginationEnd(instance.getTime()).build());
        keyGenerator.generateKey();
    }

    @Override
    public byte[] decrypt(KeyStoreManager.KeyPurpose keyPurpose, int i, KeyStore.Entry entry, byte[] data) throws Exception {
        Cipher cipher = keyPurpose.getCipher("AES/CBC/PKCS7Padding", "AndroidKeyStoreBCWorkaround");
        int blockSize = cipher.getBlockSize();
        // The IV is stored in front of the payload
        IvParameterSpec ivParameterSpec = new IvParameterSpec(data, 0, blockSize);
        cipher.init(2, ((KeyStore.SecretKeyEntry) entry).getSecretKey(), ivParameterSpec);
        // With a 16-byte block and 48 bytes of input, bytes 0 to 15 are the IV and the 32 bytes
        // from offset 16 are decrypted.
        return cipher.doFinal(data, blockSize, data.length - blockSize);
    }

    @Override
    public byte[] encrypt(KeyStoreManager.KeyPurpose keyPurpose, int i, KeyStore.Entry entry, byte[] data) throws Exception {
        Cipher cipher = keyPurpose.getCipher("AES/CBC/PKCS7Padding", "AndroidKeyStoreBCWorkaround");
        // No IV is passed, so the provider generates a random one, which is read back on the next
        // line.
        cipher.init(1, ((KeyStore.SecretKeyEntry) entry).getSecretKey());
        byte[] iv = cipher.getIV();
        byte[] encrypted = cipher.doFinal(data);
        byte[] result = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
        return result;
    }

    @Override
    public String getAlias() {
        return "AES/CBC/PKCS7Padding/256";
    }
}
