package app.di

import app.analytics5.PropertyEventTracker
import org.kodein.type.TypeReference

/**
 * Same type OrdersHistoryViewModelBinding requests explicitly.
 */
class PropertyEventTrackerTypeToken : TypeReference<PropertyEventTracker>()
