/*
 * Kodein type reference capturing ObserveDeliveryDataStreamUseCase for explicit container lookups.
 */
package app.di

import app.geo2.ObserveDeliveryDataStreamUseCase
import org.kodein.di.TypeReference

public class ObserveDeliveryDataStreamUseCaseTypeToken : TypeReference<ObserveDeliveryDataStreamUseCase>()
