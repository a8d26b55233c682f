package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal
import okhttp3.internal.tls.TrustRootIndex

/**
 * Maps a _specific_ set of trust anchors by their subject. The issuer of a certificate is the anchor
 * whose subject matches the certificate's issuer and whose public key verifies its signature.
 */
internal class TrustAnchorStore(vararg caCerts: X509Certificate) : TrustRootIndex {
    /**
     * Keyed by each anchor's subject. Several anchors may share a subject, so each key holds a
     * set.
     */
    private val anchorsByIssuer = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        for (certificate in caCerts) {
            anchorsByIssuer
                .getOrPut(certificate.subjectX500Principal) { mutableSetOf() }
                .add(certificate)
        }
    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val issuers = anchorsByIssuer[cert.issuerX500Principal]
            ?: return null

        // Returns the first same-subject anchor whose key verifies the signature. Any verification
        // exception counts as no match, and null is returned if none verify.
        return issuers.find { issuer ->
            try {
                cert.verify(issuer.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Two stores built from the same certificates are equal regardless of argument order.
     */
    override fun equals(other: Any?) =
        other === this || other is TrustAnchorStore && other.anchorsByIssuer == anchorsByIssuer

    override fun hashCode() = anchorsByIssuer.hashCode()
}
