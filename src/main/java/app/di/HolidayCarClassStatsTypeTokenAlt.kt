package app.di

import app.holiday.HolidayResourceHelper
import org.kodein.di.TypeReference

/**
 * Describes the same HolidayResourceHelper type as HolidayCarClassStatsTypeToken.
 */
class HolidayCarClassStatsTypeTokenAlt : TypeReference<HolidayResourceHelper>()
