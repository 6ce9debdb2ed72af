package app.di

import app.analytics5.ScreenTracker
import di.core.TypeToken

class TypeTokenHe : TypeToken<ScreenTracker>()
