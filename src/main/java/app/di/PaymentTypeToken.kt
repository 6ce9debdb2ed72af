/*
 * A Kodein type reference that captures RideOnlineCameraProvider as its generic argument.
 */
package app.di

import org.kodein.di.TypeReference
import ride.RideOnlineCameraProvider

internal class PaymentTypeToken : TypeReference<RideOnlineCameraProvider>()
