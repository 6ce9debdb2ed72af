package app.di

import app.holiday.HolidayCarClassStats
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps HolidayCarClassStats as the reified type.
 */
class HolidayCarClassStatsTypeToken : TypeReference<HolidayCarClassStats>()
