/*
 * Small helpers for reading the device's Android ID and checking email format.
 */
package app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns

@SuppressLint("HardwareIds")
fun getAndroidId(context: Context): String =
    Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )

/**
 * Empty input fails early; otherwise the whole text must match the platform email pattern.
 */
fun isValidEmail(target: CharSequence): Boolean =
    !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
