/*
 * Second Kodein type key, naming the same GetCreateOrderScreenTypeUseCase type as
 * RemoteConfigGatewayToken.
 */
package app.di

import app.orderitems.GetCreateOrderScreenTypeUseCase
import org.kodein.di.TypeReference

internal class RemoteConfigGatewayToken2 : TypeReference<GetCreateOrderScreenTypeUseCase>()
