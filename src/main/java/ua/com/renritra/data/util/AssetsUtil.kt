package ua.com.renritra.data.util

import android.content.res.AssetManager

/**
 * Reads a whole asset file as UTF-8 text.
 */
fun AssetManager.fileAsString(path: String): String = open(path).bufferedReader().use { it.readText() }
