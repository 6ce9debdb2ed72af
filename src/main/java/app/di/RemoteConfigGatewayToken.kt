package app.di

import app.orderitems.RemoteConfigGateway
import org.kodein.di.TypeReference

/**
 * Captures RemoteConfigGateway as a reified type key for container lookups.
 */
internal class RemoteConfigGatewayToken : TypeReference<RemoteConfigGateway>()
