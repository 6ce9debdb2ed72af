package app.di

import app.analytics5.ScreenTracker
import di.core.TypeToken

/**
 * The Two and Three variants share this type and differ only as classes.
 */
class ScreenTrackerTypeToken : TypeToken<ScreenTracker>()
