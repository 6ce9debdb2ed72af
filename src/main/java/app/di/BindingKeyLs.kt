package app.di

import app.orderitems.RemoteConfigGateway
import org.kodein.di.TypeReference

/**
 * Type token for [RemoteConfigGateway].
 **/
class BindingKeyLs : TypeReference<RemoteConfigGateway>()
