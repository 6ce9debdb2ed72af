/*
 * Type key for TipsPreSelectedGroupProvider, the type that XvPProvider builds.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.TipsPreSelectedGroupProvider

internal class XvPKeyRm : TypeReference<TipsPreSelectedGroupProvider>()
