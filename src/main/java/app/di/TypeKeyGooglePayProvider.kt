/*
 * Records GooglePayProvider as a Kodein type key by subclassing.
 */
package app.di

import org.kodein.di.TypeReference
import googlepay.GooglePayProvider

internal class TypeKeyGooglePayProvider : TypeReference<GooglePayProvider>()
