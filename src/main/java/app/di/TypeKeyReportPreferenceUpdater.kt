/*
 * Type key that captures ReportPreferenceUpdater by subclassing TypeReference.
 */
package app.di

import app.userprefs.ReportPreferenceUpdater
import org.kodein.di.TypeReference

internal class TypeKeyReportPreferenceUpdater : TypeReference<ReportPreferenceUpdater>()
