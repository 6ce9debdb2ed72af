/*
 * Wraps another SSL socket factory so that each socket made through its five createSocket
 * overrides has only TLSv1.2 enabled, while cipher suite queries go straight through to the
 * wrapped factory.
 */
package tls

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class TlsSocketFactory(private var sslSocketFactory: SSLSocketFactory) : SSLSocketFactory() {

    /**
     * Layers TLS over an existing connected socket; autoClose decides whether closing the TLS
     * socket also closes s.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): SSLSocket {
        // The cast assumes the wrapped factory returns an SSLSocket and throws ClassCastException
        // if it does not.
        val socket = sslSocketFactory.createSocket(s, host, port, autoClose) as SSLSocket
        // Setting this before the handshake limits negotiation to TLSv1.2, so a peer that offers
        // only other versions fails the handshake.
        socket.enabledProtocols = arrayOf(TLS_SUPPORTED_VERSIONS)
        return socket
    }

    override fun createSocket(host: String, port: Int): Socket {
        val socket = sslSocketFactory.createSocket(host, port) as SSLSocket
        socket.enabledProtocols = arrayOf(TLS_SUPPORTED_VERSIONS)
        return socket
    }

    /**
     * Also binds the local side to localHost and localPort before connecting.
     */
    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ): Socket {
        val socket = sslSocketFactory.createSocket(host, port, localHost, localPort) as SSLSocket
        socket.enabledProtocols = arrayOf(TLS_SUPPORTED_VERSIONS)
        return socket
    }

    override fun createSocket(host: InetAddress, port: Int): Socket {
        val socket = sslSocketFactory.createSocket(host, port) as SSLSocket
        socket.enabledProtocols = arrayOf(TLS_SUPPORTED_VERSIONS)
        return socket
    }

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket {
        val socket = sslSocketFactory.createSocket(address, port, localAddress, localPort) as SSLSocket
        socket.enabledProtocols = arrayOf(TLS_SUPPORTED_VERSIONS)
        return socket
    }

    /**
     * Cipher suites are not filtered: the wrapped factory's own lists are reported as they are.
     */
    override fun getDefaultCipherSuites(): Array<String> {
        return sslSocketFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return sslSocketFactory.supportedCipherSuites
    }

    private companion object {
        private const val TLS_SUPPORTED_VERSIONS = "TLSv1.2"
    }
}
