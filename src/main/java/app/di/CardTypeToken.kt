/*
 * Type token naming RemoteConfigAccessor, for resolution through instance(token).
 */
package app.di

import app.carclass2.RemoteConfigAccessor
import org.kodein.di.TypeReference

class CardTypeToken : TypeReference<RemoteConfigAccessor>()
