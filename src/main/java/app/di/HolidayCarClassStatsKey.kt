package app.di

import app.holiday.HolidayCarClassStats
import di.core.TypeToken

/**
 * Type key used to look up the HolidayCarClassStats binding in the container.
 */
class HolidayCarClassStatsKey : TypeToken<HolidayCarClassStats>()
