/*
 * Wraps the platform's default X509 trust manager, built for the given key store, and passes every
 * certificate check and issuer query to it unchanged.
 */
package tls

import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class DelegatingTrustManager(store: KeyStore?) : X509TrustManager {

    private val standardTrustManager: X509TrustManager

    init {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null store makes the factory fall back to its default trusted certificates.
        factory.init(store)
        val trustManagers = factory.trustManagers
        // An empty result stops construction with NoSuchAlgorithmException; otherwise the first
        // manager is cast to X509TrustManager, and the cast throws ClassCastException if it is
        // another type.
        if (trustManagers.isEmpty()) {
            throw NoSuchAlgorithmException("no trust manager found")
        }
        standardTrustManager = trustManagers[0] as X509TrustManager
    }

    override fun checkServerTrusted(certificates: Array<out X509Certificate>, authType: String) {
        standardTrustManager.checkServerTrusted(certificates, authType)
    }

    override fun checkClientTrusted(certificates: Array<out X509Certificate>, authType: String) {
        standardTrustManager.checkClientTrusted(certificates, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return standardTrustManager.acceptedIssuers
    }
}
