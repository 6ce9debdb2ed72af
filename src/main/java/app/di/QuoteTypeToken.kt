/*
 * Type token naming TipsSimplifyUxGroupProvider, for resolution through instance(token).
 */
package app.di

import growth.analytics.TipsSimplifyUxGroupProvider
import org.kodein.di.TypeReference

class QuoteTypeToken : TypeReference<TipsSimplifyUxGroupProvider>()
