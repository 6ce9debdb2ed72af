package app.io

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * Reports the first IOException from the delegate and then silently ignores all later calls;
 * bytes written after a failure are discarded.
 */
open class ExceptionSafeSink(delegate: Sink, private val onException: (IOException) -> Unit) : ForwardingSink(delegate) {

    /**
     * Set on the first IOException from any of close, flush or write; once true, every later call
     * is a no-op.
     */
    private var failed = false

    override fun close() {
        if (failed) return

        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        if (failed) return

        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // The bytes are still consumed from source so the caller sees them as written; they
            // are dropped.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
