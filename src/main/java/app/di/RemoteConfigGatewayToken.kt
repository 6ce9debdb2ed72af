package app.di

import app.orderitems.RemoteConfigGateway
import di.core.TypeToken

/**
 * Captures RemoteConfigGateway as a reified type key for container lookups.
 */
internal class RemoteConfigGatewayToken : TypeToken<RemoteConfigGateway>()
