package app.di

import di.core.TypeToken
import googlepay.GooglePayGateway

/**
 * Empty subclass keeping GooglePayGateway in the signature as a lookup key.
 */
internal class TypeKeyGooglePayGateway : TypeToken<GooglePayGateway>()
