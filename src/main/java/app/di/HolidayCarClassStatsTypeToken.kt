package app.di

import app.holiday.HolidayCarClassStats
import org.kodein.di.TypeReference

/**
 * Keeps the HolidayCarClassStats type at runtime for container lookup.
 */
class HolidayCarClassStatsTypeToken : TypeReference<HolidayCarClassStats>()
