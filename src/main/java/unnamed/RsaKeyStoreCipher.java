/*
 * Creates an RSA key pair in the Android Keystore under a given alias. It encrypts with the
 * certificate's public key and decrypts with the private key. Both operations get an
 * RSA/ECB/PKCS1Padding cipher from the KeyPurpose, choosing the provider by the integer i. The
 * entry passed in must be a PrivateKeyEntry for that alias.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.CertificateExpiredException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

public class RsaKeyStoreCipher implements KeyStoreCrypto {

    @Override
    @SuppressLint({"InlinedApi", "TrulyRandom"})
    public void initialize(KeyStoreManager.KeyPurpose keyPurpose, String alias, Context context) throws Exception {
        Calendar instance = Calendar.getInstance();
        // The self-signed certificate is valid from now until one year ahead; after that, encrypt
        // fails its validity check.
        instance.add(Calendar.YEAR, 1);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        generator.initialize(new KeyPairGeneratorSpec.Builder(context).setAlias(alias).setSubject(new X500Principal("CN=" + alias)).setStartDate(new Date()).setEndDate(instance.getTime()).setSerialNumber(BigInteger.TEN).setKeySize(2048).build());
        generator.generateKeyPair();
    }

    @Override
    public byte[] decrypt(KeyStoreManager.KeyPurpose keyPurpose, int i, KeyStore.Entry entry, byte[] data) throws Exception {
        Cipher cipher = getCipher(keyPurpose, i);
        // Mode 2 is Cipher.DECRYPT_MODE; the 1 used in encrypt is Cipher.ENCRYPT_MODE.
        cipher.init(2, ((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
        return cipher.doFinal(data);
    }

    @Override
    public byte[] encrypt(KeyStoreManager.KeyPurpose keyPurpose, int i, KeyStore.Entry entry, byte[] data) throws Exception {
        Cipher cipher = getCipher(keyPurpose, i);
        // encrypt reads the public key from the entry's certificate, so the entry must be a
        // PrivateKeyEntry with an X509Certificate.
        X509Certificate x509Certificate = (X509Certificate) ((KeyStore.PrivateKeyEntry) entry).getCertificate();
        try {
            x509Certificate.checkValidity();
            cipher.init(1, x509Certificate.getPublicKey());
            return cipher.doFinal(data);
        } catch (CertificateExpiredException e) {
            throw new InvalidKeyException(e);
        }
    }

    public final Cipher getCipher(KeyStoreManager.KeyPurpose keyPurpose, int i) throws Exception {
        String provider;
        String transformation = "RSA/ECB/PKCS1Padding";
        // When i is 23 or above, the AndroidKeyStoreBCWorkaround provider is used; below that,
        // AndroidOpenSSL is used. For example, i = 22 gives AndroidOpenSSL.
        if (i >= 23) {
            provider = "AndroidKeyStoreBCWorkaround";
        } else {
            provider = "AndroidOpenSSL";
        }
        return keyPurpose.getCipher(transformation, provider);
    }

    @Override
    public String getAlias() {
        // Yields RSA/ECB/PKCS1Padding/2048, joining the transformation with the 2048-bit key size
        // used in initialize.
        return "RSA/ECB/PKCS1Padding/" + 2048;
    }
}
