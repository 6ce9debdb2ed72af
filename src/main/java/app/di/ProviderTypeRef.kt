package app.di

import app.map.HomeMapStateReader
import org.kodein.di.TypeReference

// Type token for HomeMapStateReader.
class ProviderTypeRef : TypeReference<HomeMapStateReader>()
