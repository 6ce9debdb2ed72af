package app.di

import di.core.TypeToken
import growth.analytics.TipsSimplifyUxGroupProvider

/**
 * Type key for TipsSimplifyUxGroupProvider, held in the generic supertype.
 */
internal class XvQKeyRn : TypeToken<TipsSimplifyUxGroupProvider>()
