package app.di

import app.userprefs.ReportPreferenceUpdater
import di.core.e0_2

/**
 * Type token naming ReportPreferenceUpdater as the binding to resolve.
 */
class CouponTypeToken : e0_2<ReportPreferenceUpdater>()
