package app.di

import growth.analytics.TipsSimplifyUxGroupProvider
import di.core.e0_2

/**
 * Type token naming TipsSimplifyUxGroupProvider as the binding to resolve.
 */
class QuoteTypeToken : e0_2<TipsSimplifyUxGroupProvider>()
