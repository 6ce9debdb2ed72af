/*
 * Captures TipsPreSelectedGroupProvider as a reusable Kodein type reference.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.TipsPreSelectedGroupProvider

internal class TypeTokenEx : TypeReference<TipsPreSelectedGroupProvider>()
