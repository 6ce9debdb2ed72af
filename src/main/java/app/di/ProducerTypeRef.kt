package app.di

import app.userprefs.PreferenceFetcher
import org.kodein.di.TypeReference

// Type token for PreferenceFetcher.
class ProducerTypeRef : TypeReference<PreferenceFetcher>()
