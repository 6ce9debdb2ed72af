package ua.com.renritra.data.util

import com.google.gson.Gson
import io.reactivex.Single
import java.net.URLEncoder
import ua.com.renritra.data.models.AddCardResponse

/**
 * The add-card parameters as the payment page's form body: each field under its JSON name,
 * URL-encoded in UTF-8 and joined with '&'.
 */
fun toUtf8(params: AddCardResponse): Single<String> = Single.fromCallable {
    Gson().toJsonTree(params).asJsonObject.entrySet()
        .filter { !it.value.isJsonNull }
        .joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.asString, "UTF-8")
        }
}
