/*
 * Captures TipsVsUahGroupProvider as a reusable Kodein type token for binding lookup.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.TipsVsUahGroupProvider

class TypeTokenGx : TypeReference<TipsVsUahGroupProvider>()
