package app.di

import di.core.TypeToken
import googlepay.GooglePayProvider

/**
 * Empty subclass keeping GooglePayProvider in the signature as a lookup key.
 */
internal class TypeKeyGooglePayProvider : TypeToken<GooglePayProvider>()
