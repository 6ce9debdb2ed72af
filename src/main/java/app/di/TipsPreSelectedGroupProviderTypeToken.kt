/*
 * Keeps TipsPreSelectedGroupProvider as a runtime type key for Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.TipsPreSelectedGroupProvider

class TipsPreSelectedGroupProviderTypeToken : TypeReference<TipsPreSelectedGroupProvider>()
