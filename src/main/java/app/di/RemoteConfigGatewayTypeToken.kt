package app.di

import app.orderitems.RemoteConfigGateway
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps RemoteConfigGateway as the reified type.
 */
class RemoteConfigGatewayTypeToken : TypeReference<RemoteConfigGateway>()
