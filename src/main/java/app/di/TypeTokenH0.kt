package app.di

import app.ride2.RateTripNotificationSource
import di.core.TypeToken

class TypeTokenH0 : TypeToken<RateTripNotificationSource>()
