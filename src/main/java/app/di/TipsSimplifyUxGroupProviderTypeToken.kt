/*
 * Captures TipsSimplifyUxGroupProvider as a Kodein lookup key via a generic subclass.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.TipsSimplifyUxGroupProvider

class TipsSimplifyUxGroupProviderTypeToken : TypeReference<TipsSimplifyUxGroupProvider>()
