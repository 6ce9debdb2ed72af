/*
 * Type token naming ReportPreferenceUpdater, for resolution through instance(token).
 */
package app.di

import app.userprefs.ReportPreferenceUpdater
import org.kodein.di.TypeReference

class CouponTypeToken : TypeReference<ReportPreferenceUpdater>()
