package app.di

import di.core.TypeToken
import growth.analytics.TipsSimplifyUxGroupProvider

/**
 * Type key for TipsSimplifyUxGroupProvider, built by ProvideTipsSimplifyUxGroupProvider.
 */
class TipsSimplifyUxGroupProviderTypeToken : TypeToken<TipsSimplifyUxGroupProvider>()
