package app.di

import app.userprefs.ReportPreferenceUpdater
import di.core.TypeToken

/**
 * Empty subclass keeping ReportPreferenceUpdater in the signature as a lookup key.
 */
internal class TypeKeyReportPreferenceUpdater : TypeToken<ReportPreferenceUpdater>()
