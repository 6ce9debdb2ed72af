package app.di

import di.core.TypeToken
import growth.analytics.DoubleCancelGroupProvider

// Type token for DoubleCancelGroupProvider.
class StateTypeRef : TypeToken<DoubleCancelGroupProvider>()
