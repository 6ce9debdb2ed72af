/*
 * Wraps another SSLSocketFactory so that sockets from its overridden createSocket overloads allow
 * only TLSv1.2. Cipher-suite queries are passed straight to the wrapped factory. Each createSocket
 * overload asks the wrapped factory for a socket, casts it to SSLSocket and sets its protocol list
 * before returning it.
 */
package ua.com.renritra.data.remote.netsecurity

import java.net.InetAddress
import java.net.Socket

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

@Suppress("TooManyFunctions")
class TLSSupportSSLSocketFactory(
    private val sslSocketFactory: SSLSocketFactory
) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> {
        return sslSocketFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return sslSocketFactory.supportedCipherSuites
    }

    /**
     * The layered form wraps the already connected socket s, and autoClose decides whether closing
     * the SSL layer also closes s. The other overloads open a new connection by host name or
     * address, with an optional local bind address and port.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): SSLSocket {
        return (sslSocketFactory.createSocket(s, host, port, autoClose) as SSLSocket).apply {
            // Assigning a one-element array replaces the socket's whole enabled-protocol list, so
            // a peer that cannot negotiate TLSv1.2 fails at the handshake. The cast throws
            // ClassCastException if the wrapped factory returns a plain Socket.
            enabledProtocols = arrayOf("TLSv1.2")
        }
    }

    override fun createSocket(host: String, port: Int): Socket {
        return (sslSocketFactory.createSocket(host, port) as SSLSocket).apply {
            enabledProtocols = arrayOf("TLSv1.2")
        }
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        return (sslSocketFactory.createSocket(host, port, localHost, localPort) as SSLSocket).apply {
            enabledProtocols = arrayOf("TLSv1.2")
        }
    }

    override fun createSocket(host: InetAddress, port: Int): Socket {
        return (sslSocketFactory.createSocket(host, port) as SSLSocket).apply {
            enabledProtocols = arrayOf("TLSv1.2")
        }
    }

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return (sslSocketFactory.createSocket(address, port, localAddress, localPort) as SSLSocket).apply {
            enabledProtocols = arrayOf("TLSv1.2")
        }
    }
}
