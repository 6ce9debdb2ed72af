package app.di

import app.analytics5.FlushTracker
import org.kodein.di.TypeReference

// Type token for FlushTracker.
class HelperTypeRef : TypeReference<FlushTracker>()
