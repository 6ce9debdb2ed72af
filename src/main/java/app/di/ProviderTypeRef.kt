package app.di

import app.map.HomeMapStateReader
import di.core.TypeToken

// Type token for HomeMapStateReader.
class ProviderTypeRef : TypeToken<HomeMapStateReader>()
