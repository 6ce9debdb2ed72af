/*
 * Names the preferences file and the key under which PrefsAppIdProvider keeps the id.
 */
@file:JvmName("PrefsAppIdProviderKt")

package ua.com.evrivel.analytics.app

internal const val ID_PREFERENCES_NAME = "id"

internal const val CLIENT_ID = "app_id"
