package app.di

import di.core.TypeToken
import growth.analytics.DriverSearchStatusVideoGroupProvider

class TypeTokenHm : TypeToken<DriverSearchStatusVideoGroupProvider>()
