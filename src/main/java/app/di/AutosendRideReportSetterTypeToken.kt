package app.di

import app.userprefs.AutosendRideReportSetter
import di.core.TypeToken

/**
 * Captures AutosendRideReportSetter as a container lookup key via a generic subclass.
 */
class AutosendRideReportSetterTypeToken : TypeToken<AutosendRideReportSetter>()
