/*
 * Byte-stream counterparts of the char helpers: copy an InputStream into an OutputStream chunk by
 * chunk, or read a whole stream into a byte array.
 */
package app.streams

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

fun InputStream.copyTo(
    out: OutputStream,
    bufferSize: Int = DEFAULT_BUFFER_SIZE
): Long {
    var bytesCopied: Long = 0

    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)

    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }

    return bytesCopied
}

fun InputStream.readBytes(): ByteArray {
    // available() is only an estimate, so it just presizes the buffer: with 100 bytes available
    // the capacity is still DEFAULT_BUFFER_SIZE, 8192.
    val bufferSize = Math.max(DEFAULT_BUFFER_SIZE, available())

    val buffer = ByteArrayOutputStream(bufferSize)
    copyTo(buffer)

    return buffer.toByteArray()
}
