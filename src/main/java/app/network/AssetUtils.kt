/*
 * Reads a whole asset into memory, decoding with the default charset.
 */
package app.network

import android.content.res.AssetManager
import java.nio.charset.Charset

fun AssetManager.readAsset(filename: String): String {
    return open(filename).use { it.readBytes().toString(Charset.defaultCharset()) }
}
