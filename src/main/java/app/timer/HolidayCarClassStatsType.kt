package app.timer

import app.holiday.HolidayResourceHelper
import org.kodein.di.TypeReference

/**
 * Type token that keeps the generic type HolidayResourceHelper for dependency lookup.
 */
class HolidayCarClassStatsType

    : TypeReference<HolidayResourceHelper>()
