/*
 * Encrypts text with the stored key, IV and cipher transformation and returns the result as
 * Base64. It returns null when any of the three settings is empty or when the cipher step fails.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    public String key;
    public String iv;
    public String transformation;

    /**
     * 使用算法进行初始化
     */
    public AesEncryptor(String key, String iv, String transformation) {
        this.key = key;
        this.iv = iv;
        this.transformation = transformation;
    }

    public String encrypt(String text) {
        // The cipher is tried only when key, iv and transformation are all non-empty. Otherwise
        // the method returns null at once.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(iv) && !TextUtils.isEmpty(transformation)) {
            try {
                Cipher cipher = Cipher.getInstance(transformation);
                // Key and IV bytes come from the default charset. The key must come to 16, 24 or
                // 32 bytes for AES.
                byte[] raw = key.getBytes();
                SecretKeySpec key = new SecretKeySpec(raw, "AES");
                IvParameterSpec param = new IvParameterSpec(iv.getBytes());
                cipher.init(Cipher.ENCRYPT_MODE, key, param);
                byte[] encryptedBytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
                // Base64.DEFAULT inserts line breaks every 76 characters and ends with a newline.
                return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
            } catch (Exception ex) {
                return null;
            }
        } else {
            return null;
        }
    }
}
