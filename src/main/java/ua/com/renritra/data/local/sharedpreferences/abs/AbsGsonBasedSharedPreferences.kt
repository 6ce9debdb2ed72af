/*
 * Adds Gson JSON (de)serialization on top of the base provider's string storage, so subclasses can
 * save and load whole objects under one key. Writes serialize to JSON and pass it to saveEncrypt,
 * and reads take the string from getStringDecrypt and parse it.
 */
package ua.com.renritra.data.local.sharedpreferences.abs

import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ua.com.renritra.data.local.sharedpreferences.AbsEncryptPreferencesProvider
import ua.com.renritra.data.util.GsonUtil

abstract class AbsGsonBasedSharedPreferences(sharedPreferences: SharedPreferences) :
    AbsEncryptPreferencesProvider(sharedPreferences) {

    val gson: Gson = GsonUtil.provideGson()

    protected inline fun <reified T> Gson.fromJson(json: String): T = fromJson<T>(json, object : TypeToken<T>() {}.type)

    protected inline fun <reified T> objectFromJsonByKey(key: String): T? {
        var obj: T? = null
        val json = getStringDecrypt(key)
        // A null or empty stored string yields null without parsing.
        if (!TextUtils.isEmpty(json)) obj = objectFromJson<T?>(json)
        return obj
    }

    /**
     * Parses with a TypeToken of the full reified type, so generic arguments such as List<City>
     * keep their element type, which the Class-based objectFromJson drops.
     */
    protected inline fun <reified T> getGenericObject(key: String): T? {
        var obj: T? = null
        val json = getStringDecrypt(key)
        if (!TextUtils.isEmpty(json)) obj = gson.fromJson<T?>(json)
        return obj
    }

    inline fun <reified T> objectFromJson(json: String): T? = gson.fromJson<T>(json, T::class.java)

    protected fun saveNullableObjectAsJson(key: String, o: Any?, sync: Boolean = false) {
        // Gson writes a null object as the text "null", which reads back as null.
        saveEncrypt(key, gson.toJson(o), sync)
    }

    protected fun saveObjectAsJson(key: String, o: Any?, sync: Boolean = false) {
        saveEncrypt(key, gson.toJson(o), sync)
    }
}
