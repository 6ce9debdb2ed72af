/*
 * Type key for GooglePayGateway, held in the generic supertype signature.
 */
package app.di

import org.kodein.di.TypeReference
import googlepay.GooglePayGateway

internal class TypeKeyGooglePayGateway : TypeReference<GooglePayGateway>()
