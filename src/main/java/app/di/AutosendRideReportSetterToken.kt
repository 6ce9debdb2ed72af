/*
 * Kodein type token capturing AutosendRideReportSetter for lookup through TT().
 */
package app.di

import app.userprefs.AutosendRideReportSetter
import org.kodein.di.TypeReference

class AutosendRideReportSetterToken : TypeReference<AutosendRideReportSetter>()
