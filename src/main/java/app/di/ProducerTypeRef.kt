package app.di

import app.userprefs.PreferenceFetcher
import di.core.TypeToken

// Type token for PreferenceFetcher.
class ProducerTypeRef : TypeToken<PreferenceFetcher?>()
