/*
 * Fixes TipsSimplifyUxGroupProvider as the generic supertype so it can serve as a type key.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.TipsSimplifyUxGroupProvider

internal class XvQKeyRn : TypeReference<TipsSimplifyUxGroupProvider>()
