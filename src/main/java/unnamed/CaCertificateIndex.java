/*
 * Indexes CA certificates by subject name so a certificate's issuer can be found. The constructor
 * groups the given certificates under their subject principal. A lookup takes the group keyed by
 * the certificate's issuer principal and returns the first member whose public key verifies the
 * certificate's signature. It returns null when no group matches or no member verifies.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.TrustRootIndex;

public final class CaCertificateIndex implements TrustRootIndex {
    /**
     * Maps each subject principal to the certificates with that subject, kept in insertion order;
     * equal certificates collapse into one set entry.
     */
    public final Map<X500Principal, Set<X509Certificate>> certificatesByIssuer;

    public CaCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        Map map = new LinkedHashMap();
        for (X509Certificate certificate : caCerts) {
            X500Principal x500Principal = certificate.getSubjectX500Principal();
            // Several certificates can share a subject name, so each principal keeps a set and all
            // of them stay findable.
            Object object = map.get(x500Principal);
            if (object == null) {
                Object linkedHashSet = new LinkedHashSet();
                map.put(x500Principal, linkedHashSet);
                object = linkedHashSet;
            }
            ((Set) object).add(certificate);
        }
        this.certificatesByIssuer = map;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        // An issuer principal with no group yields null at once, and no signature is checked.
        Iterable $this$firstOrNull$iv = this.certificatesByIssuer.get(cert.getIssuerX500Principal());
        if ($this$firstOrNull$iv == null) {
            return null;
        }
        for (Object element$iv : $this$firstOrNull$iv) {
            X509Certificate it = (X509Certificate) element$iv;
            // The first candidate whose public key verifies the signature is the issuer
            boolean verified;
            try {
                // Any exception from verify, such as a failed signature or an unsupported key,
                // counts as a mismatch, and the loop tries the next candidate.
                cert.verify(it.getPublicKey());
                verified = true;
            } catch (Exception e) {
                verified = false;
            }
            if (verified) {
                return (X509Certificate) element$iv;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        // Two indexes are equal when their maps are equal, meaning the same principals map to
        // equal certificate sets.
        return other == this || ((other instanceof CaCertificateIndex) && Intrinsics.areEqual(((CaCertificateIndex) other).certificatesByIssuer, this.certificatesByIssuer));
    }

    @Override
    public int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
