/*
 * Keeps AutosendRideReportSetter as a runtime type key for Kodein lookups.
 */
package app.di

import app.userprefs.AutosendRideReportSetter
import org.kodein.di.TypeReference

class AutosendRideReportSetterTypeToken : TypeReference<AutosendRideReportSetter>()
