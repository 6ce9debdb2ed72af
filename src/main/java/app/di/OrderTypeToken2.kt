/*
 * Type token naming DoubleCancelGroupProvider, for resolution through instance(token).
 */
package app.di

import growth.analytics.DoubleCancelGroupProvider
import org.kodein.di.TypeReference

class OrderTypeToken2 : TypeReference<DoubleCancelGroupProvider>()
