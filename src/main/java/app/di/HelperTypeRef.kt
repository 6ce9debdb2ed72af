package app.di

import app.analytics5.FlushTracker
import di.core.TypeToken

// Type token for FlushTracker.
class HelperTypeRef : TypeToken<FlushTracker>()
