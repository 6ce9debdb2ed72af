package ua.com.renritra.data.analytics

/**
 * Marks a class or function whose work is sending analytics events.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class Analytics
