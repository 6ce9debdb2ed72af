package app.di

import app.holiday.HolidayCarClassStats
import org.kodein.di.TypeReference

/**
 * Type key used to look up the HolidayCarClassStats binding in the container.
 */
class HolidayCarClassStatsKey : TypeReference<HolidayCarClassStats>()
