package app.di

import di.core.TypeToken
import growth.analytics.TipsValueOptionsGroupProvider

class TypeTokenHx : TypeToken<TipsValueOptionsGroupProvider>()
