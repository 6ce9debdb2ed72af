/*
 * Declares a marker annotation that is kept only in source.
 */
package ua.com.renritra.screen.flow.autocomplete

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class AutocompleteSelectMode
