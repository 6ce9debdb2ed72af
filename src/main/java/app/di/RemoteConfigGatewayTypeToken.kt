package app.di

import app.orderitems.RemoteConfigGateway
import org.kodein.di.TypeReference

/**
 * Subclassing TypeReference keeps RemoteConfigGateway as the reified type.
 */
class RemoteConfigGatewayTypeToken : TypeReference<RemoteConfigGateway>()
