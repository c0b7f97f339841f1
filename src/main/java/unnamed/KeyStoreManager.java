/*
 * Wraps the JCA factory lookups so a caller can get a KeyGenerator or a Cipher from a named
 * provider; KeyPurpose carries no state.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class KeyStoreManager {
    /**
     * What a key store cipher asks for its key generator and cipher, by algorithm and provider.
     */
    public static class KeyPurpose {
        public KeyGenerator getKeyGenerator(String algorithm, String provider) throws GeneralSecurityException {
            // Throws when the provider is not installed or does not offer the algorithm.
            return KeyGenerator.getInstance(algorithm, provider);
        }

        public Cipher getCipher(String transformation, String provider) throws GeneralSecurityException {
            return Cipher.getInstance(transformation, provider);
        }
    }
}
