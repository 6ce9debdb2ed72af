package app.di

import app.holiday.HolidayCarClassStats
import di.core.TypeToken

/**
 * Key class whose type argument is HolidayCarClassStats, the looked-up type.
 */
internal class HolidayCarClassStatsKey : TypeToken<HolidayCarClassStats>()
