package app.di

import app.holiday.HolidayCarClassStats
import org.kodein.di.TypeReference

/**
 * Type key for the HolidayCarClassStats binding.
 */
class HolidayCarClassStatsToken : TypeReference<HolidayCarClassStats>()
