package app.di

import org.kodein.di.TypeReference
import growth.analytics.DoubleCancelGroupProvider

// Type token for DoubleCancelGroupProvider.
class StateTypeRef : TypeReference<DoubleCancelGroupProvider>()
