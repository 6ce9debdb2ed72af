/*
 * Declares the file operations callers go through (okio sources and sinks, size, delete, move,
 * exists, mkdirs), with SystemFileSystem as the shared default implementation; failures surface as
 * FileNotFoundException or IOException.
 */
package app.files

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.Sink
import okio.Source

interface FileSystem {

    @Throws(FileNotFoundException::class)
    fun source(file: File): Source

    fun size(file: File): Long

    @Throws(FileNotFoundException::class)
    fun sink(file: File): Sink

    @Throws(FileNotFoundException::class)
    fun openSource(file: File): Sink

    @Throws(IOException::class)
    fun delete(file: File)

    @Throws(IOException::class)
    fun move(from: File, to: File)

    fun exists(file: File): Boolean

    @Throws(IOException::class)
    fun mkdirs(file: File)

    companion object {
        // @JvmField makes DEFAULT a static field, so Java code reads FileSystem.DEFAULT without
        // going through the companion.
        @JvmField
        val DEFAULT: FileSystem = SystemFileSystem()
    }
}
