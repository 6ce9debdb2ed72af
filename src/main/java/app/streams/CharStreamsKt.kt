/*
 * Extension helpers that copy a Reader into a Writer in fixed-size chunks and collect a whole
 * Reader into a String; neither one closes either stream.
 */
package app.streams

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * 将[Reader]输出到[Writer]
 *
 * @param out 目标输出
 * @param bufferSize 缓冲区大小
 * @return 输出的字符数
 */
fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0

    val buffer = CharArray(bufferSize)
    var chars = read(buffer)

    // read returns -1 at end of stream, and each non-negative count is written and added to the
    // total.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }

    return charsCopied
}

/**
 * 读取[Reader]为字符串
 *
 * @return 所有内容
 */
fun Reader.readText(): String {
    val buffer: StringWriter = StringWriter()
    // Reads until end of stream, so this blocks until the Reader is exhausted.
    copyTo(buffer)

    return buffer.toString()
}
