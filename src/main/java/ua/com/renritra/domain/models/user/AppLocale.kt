package ua.com.renritra.domain.models.user

/**App-specific class for locale representation.*/
data class AppLocale(val locale: String)
