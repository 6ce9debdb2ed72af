package app.di

import app.ride2.RiderAccountDeleter
import di.core.TypeToken

class TypeTokenGg : TypeToken<RiderAccountDeleter>()
