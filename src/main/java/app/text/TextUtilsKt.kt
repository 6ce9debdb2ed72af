/*
 * Reads asset text and turns an AddCardResponse into a URL-encoded query string by reflecting over
 * its getters. The pairs are gathered synchronously, then folded into one string on the io
 * scheduler from SchedulerProvider.
 */
package app.text

import android.content.res.AssetManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import app.repository.SchedulerProvider
import ua.com.renritra.base.data.remote.rest.response.AddCardResponse
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.lang.RuntimeException

/**
 * Reads the whole asset with the platform default charset; use closes the stream even when reading
 * throws.
 */
@Throws(IOException::class)
fun AssetManager.readAssetText(filename: String): String =
	open(filename).use { it.readBytes().toString(Charset.defaultCharset()) }

// Collects the non-null getter values into an URL-encoded query string
fun AddCardResponse.buildQueryString(): Single<String> {
	val set = HashSet<Pair<String, String>>()
	// declaredMethods covers only methods declared on AddCardResponse itself, not inherited ones.
	val methods = AddCardResponse::class.java.declaredMethods
	for (method in methods) {
		if (!method.name.startsWith("get")) {
			continue
		}
		if (method.name.startsWith("getClass")) {
			continue
		}
		var result: Any? = null
		try {
			result = method.invoke(this)
		} catch (e: Exception) {
			throw RuntimeException(e)
		}

		// The key is the method name without get, first letter lowercased: getCardId gives cardId.
		val key = method.name.substring(3).toCharArray()
		key[0] = key[0].lowercaseChar()
		if (result != null) {
			set.add(Pair(String(key), result.toString()))
		}
	}

	// HashSet order is unspecified, so the pair order varies; each pair is prepended, with & added
	// only when the accumulator is non-empty, and an empty set yields an empty string.
	return Observable.fromIterable(set)
		.reduce("") { s, pair -> encodePair(s, pair) }
		.subscribeOn(SchedulerProvider.io())
}

@Throws(UnsupportedEncodingException::class)
private fun encodePair(s: String, pair: Pair<String, String>): String =
	StringBuilder().append(URLEncoder.encode(pair.first, "utf-8"))
		.append('=')
		.append(URLEncoder.encode(pair.second, "utf-8"))
		.append(if (s.isEmpty()) "" else "&").append(s)
		.toString()
