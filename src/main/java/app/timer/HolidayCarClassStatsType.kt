package app.timer

import app.holiday.HolidayCarClassStats
import org.kodein.di.TypeReference

/**
 * Type token that keeps the generic type HolidayCarClassStats for dependency lookup.
 */
class HolidayCarClassStatsType

    : TypeReference<HolidayCarClassStats>()
