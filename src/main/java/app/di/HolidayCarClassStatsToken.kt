package app.di

import app.holiday.HolidayCarClassStats
import di.core.TypeToken

/**
 * Type key for the HolidayCarClassStats binding.
 */
class HolidayCarClassStatsToken : TypeToken<HolidayCarClassStats>()
