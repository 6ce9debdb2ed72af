package app.di

import app.orderitems.GetCreateOrderScreenTypeUseCase
import org.kodein.di.TypeReference

/**
 * Captures GetCreateOrderScreenTypeUseCase as a reified type key for container lookups.
 */
internal class RemoteConfigGatewayToken : TypeReference<GetCreateOrderScreenTypeUseCase>()
