package app.di

import app.orderitems.RemoteConfigGateway
import di.core.e0_2

/**
 * Type token for [RemoteConfigGateway].
 **/
class BindingKeyLs : e0_2<RemoteConfigGateway>()
