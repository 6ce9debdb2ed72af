package app.di

import app.orderitems.GetCreateOrderScreenTypeUseCase
import org.kodein.di.TypeReference

/**
 * Subclassing TypeReference keeps GetCreateOrderScreenTypeUseCase as the reified type.
 */
class RemoteConfigGatewayTypeToken : TypeReference<GetCreateOrderScreenTypeUseCase>()
