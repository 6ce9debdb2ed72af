package app.di

import app.carclass2.RemoteConfigAccessor
import di.core.e0_2

/**
 * Type token naming RemoteConfigAccessor as the binding to resolve.
 */
class CardTypeToken : e0_2<RemoteConfigAccessor>()
