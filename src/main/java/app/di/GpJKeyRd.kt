package app.di

import app.googlepay.GooglePayHelper
import di.core.TypeToken

/**
 * Type key for GooglePayHelper, held in the generic supertype.
 */
internal class GpJKeyRd : TypeToken<GooglePayHelper>()
