@file:JvmName("AppLocaleKt")

package ua.com.renritra.domain.models.user

import java.util.Locale

/**Creates Java's locale from app's locale representation.*/
fun AppLocale.toLocale(): Locale {
    // Passes the string as the language argument only, so no country part is set.
    return Locale(locale)
}
