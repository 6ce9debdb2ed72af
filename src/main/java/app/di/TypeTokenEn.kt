/*
 * Captures TipsValueOptionsGroupProvider, the type that ProviderBindingFn builds.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.TipsValueOptionsGroupProvider

internal class TypeTokenEn : TypeReference<TipsValueOptionsGroupProvider>()
