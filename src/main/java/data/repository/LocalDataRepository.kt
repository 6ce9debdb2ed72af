/*
 * Supplies the injected UserSession through the DeliveryComponent2 interface.
 */
package data.repository

import android.content.Context

import app.delivery3.DeliveryComponent2

import app.repository.UserSession

import com.google.gson.Gson

import ua.com.renritra.data.local.sharedpreferences.SharedPreferencesPermanentProvider
import ua.com.renritra.data.local.sharedpreferences.SharedPreferencesProvider

class LocalDataRepository(
    private val baseLocalDataProvider: UserSession,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val sharedPreferencesPermanentProvider: SharedPreferencesPermanentProvider,
    private val context: Context,
    private val gson: Gson
) : DeliveryComponent2 {

    /**
     * Returns the very instance passed to the constructor, so every caller shares one session
     * object and sees the same changes.
     */
    override fun getUserSession(): UserSession = baseLocalDataProvider

    /**
     * The body is empty, so calling clearCache leaves all stored data as it is.
     */
    override fun clearCache() {
    }
}
