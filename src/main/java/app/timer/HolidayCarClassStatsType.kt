package app.timer

import app.holiday.HolidayCarClassStats
import org.kodein.di.TypeReference as TypeToken

/**
 * Type token that keeps the generic type HolidayCarClassStats for dependency lookup.
 */
class HolidayCarClassStatsType

    : TypeToken<HolidayCarClassStats>()
