/*
 * Maps each file operation onto java.io.File and Okio, turning a false result from a File call
 * into an IOException.
 */
package app.files

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.Sink
import okio.Source
import okio.appendingSink
import okio.sink
import okio.source

/**
 * The device's own file system: FileSystem.DEFAULT. A sink made for a file in a missing folder
 * makes the folder first.
 */
internal class SystemFileSystem : FileSystem {

    @Throws(FileNotFoundException::class)
    override fun source(file: File): Source = file.source()

    override fun size(file: File): Long = file.length()

    @Throws(FileNotFoundException::class)
    override fun sink(file: File): Sink = try {
        file.sink()
    } catch (_: FileNotFoundException) {
        file.parentFile?.mkdirs()
        file.sink()
    }

    @Throws(FileNotFoundException::class)
    override fun openSource(file: File): Sink = try {
        // Opens for appending, not truncating; a second failure after mkdirs propagates to the
        // caller.
        file.appendingSink()
    } catch (_: FileNotFoundException) {
        file.parentFile?.mkdirs()
        file.appendingSink()
    }

    @Throws(IOException::class)
    override fun delete(file: File) {
        // delete returns false for a missing file too, so that case succeeds quietly.
        if (!file.delete() && file.exists()) throw IOException("failed to delete $file")
    }

    @Throws(IOException::class)
    override fun move(from: File, to: File) {
        // Clearing the target first means the rename does not meet an existing file there.
        delete(to)
        if (!from.renameTo(to)) throw IOException("failed to rename $from to $to")
    }

    override fun exists(file: File): Boolean = file.exists()

    @Throws(IOException::class)
    override fun mkdirs(file: File) {
        // mkdirs returns false for an existing folder, which the isDirectory check lets through.
        if (!file.mkdirs() && !file.isDirectory) throw IOException("failed to make directory $file")
    }
}
