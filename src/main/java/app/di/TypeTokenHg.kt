package app.di

import app.usecase.RiderWarningResolver
import di.core.TypeToken

class TypeTokenHg : TypeToken<RiderWarningResolver>()
