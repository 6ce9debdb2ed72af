package app.di

import app.orderitems.RemoteConfigGateway
import di.core.TypeToken

/**
 * Same type as RemoteConfigGatewayToken, so both look up one binding.
 */
internal class RemoteConfigGatewayToken2 : TypeToken<RemoteConfigGateway>()
