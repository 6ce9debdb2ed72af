package app.security

import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.TlsVersion
import java.util.Collections

fun getConnectionSpecs(): List<ConnectionSpec> {

    return Collections.singletonList(
        ConnectionSpec.Builder(ConnectionSpec.h)

            .tlsVersions(TlsVersion.TLS_1_0, TlsVersion.TLS_1_1, TlsVersion.TLS_1_2)

            .cipherSuites(

                CipherSuite.e1, CipherSuite.W0, CipherSuite.L0, CipherSuite.l0, CipherSuite.X, CipherSuite.M,

                CipherSuite.c0, CipherSuite.j0, CipherSuite.Q, CipherSuite.K,

                CipherSuite.a0, CipherSuite.d1, CipherSuite.V0, CipherSuite.K0, CipherSuite.k0, CipherSuite.V,

                CipherSuite.I, CipherSuite.U, CipherSuite.i0, CipherSuite.P, CipherSuite.S, CipherSuite.G)

            .build()

    )

}
