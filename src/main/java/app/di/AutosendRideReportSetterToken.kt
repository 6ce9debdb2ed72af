package app.di

import app.userprefs.AutosendRideReportSetter
import di.core.TypeToken

/**
 * Type key for the AutosendRideReportSetter binding.
 */
class AutosendRideReportSetterToken : TypeToken<AutosendRideReportSetter>()
