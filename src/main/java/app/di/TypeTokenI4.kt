package app.di

import app.nearby.DriverRepository
import di.core.TypeToken

class TypeTokenI4 : TypeToken<DriverRepository>()
