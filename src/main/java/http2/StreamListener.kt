/*
 * Defines callbacks for per-stream HTTP/2 events (request and response headers, resets and data),
 * plus one shared NO_OP listener that accepts all of them.
 */
package http2

import java.io.IOException
import okio.BufferedSource
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header

interface StreamListener {
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean
    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean

    companion object {
        // Accepts every stream event and discards incoming data.
        @JvmField
        val NO_OP: StreamListener = NoOpListener()

        /**
         * Every callback returns true and none keeps state, so the single NO_OP instance can be
         * shared.
         */
        private class NoOpListener : StreamListener {
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>) = true

            override fun onResponseHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                inFinished: Boolean
            ) = true

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {}

            @Throws(IOException::class)
            override fun onData(
                streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean
            ): Boolean {
                // Skipping exactly byteCount bytes consumes this payload from the source, so the
                // next read starts after it even though the data is discarded.
                source.skip(byteCount.toLong())
                return true
            }
        }
    }
}
