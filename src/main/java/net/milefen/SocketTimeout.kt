/*
 * Closes a socket when its timeout fires, so I/O blocked on it is aborted, and reports the timeout
 * as a SocketTimeoutException that wraps any cause given.
 */
package net.milefen

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import java.util.logging.Logger

internal class SocketTimeout(private val socket: Socket) : AsyncTimeout() {
    private val logger = Logger.getLogger("okio.Okio")
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Only the Android getsockname assertion is logged and swallowed like other close
            // failures; any other AssertionError is rethrown.
            if (e.isAndroidGetsocknameError) {
                logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
