package app.di

import app.holiday.HolidayCarClassStats
import di.core.TypeToken

/**
 * Describes the same HolidayCarClassStats type as HolidayCarClassStatsTypeToken.
 */
class HolidayCarClassStatsTypeTokenAlt : TypeToken<HolidayCarClassStats>()
