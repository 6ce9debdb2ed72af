/*
 * Captures TipsAllForDriverGroupProvider so it can be wrapped by TT.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.TipsAllForDriverGroupProvider

internal class TypeTokenFx : TypeReference<TipsAllForDriverGroupProvider>()
