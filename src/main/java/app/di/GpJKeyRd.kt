/*
 * Fixes GooglePayHelper as the generic supertype so it can serve as a type key.
 */
package app.di

import app.googlepay.GooglePayHelper
import org.kodein.di.TypeReference

internal class GpJKeyRd : TypeReference<GooglePayHelper>()
