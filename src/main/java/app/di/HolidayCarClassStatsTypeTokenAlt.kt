package app.di

import app.holiday.HolidayCarClassStats
import org.kodein.di.TypeReference

/**
 * Describes the same HolidayCarClassStats type as HolidayCarClassStatsTypeToken.
 */
class HolidayCarClassStatsTypeTokenAlt : TypeReference<HolidayCarClassStats>()
