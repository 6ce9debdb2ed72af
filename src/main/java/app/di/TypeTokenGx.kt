package app.di

import di.core.TypeToken
import growth.analytics.TipsVsUahGroupProvider

class TypeTokenGx : TypeToken<TipsVsUahGroupProvider>()
