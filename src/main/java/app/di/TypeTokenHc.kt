package app.di

import app.settings.DebugMenuChecker
import di.core.TypeToken

class TypeTokenHc : TypeToken<DebugMenuChecker>()
