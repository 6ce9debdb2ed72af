package ua.com.renritra.data.analytics

/**
 * Marks a class whose work is sending analytics events.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Analytics
