package app.di

import driverheader.DriverHeaderModel
import di.core.e0_2

/**
 * The subclass fixes DriverHeaderModel as its superclass type argument.
 */
class TypeTokenCa : e0_2<DriverHeaderModel>()
