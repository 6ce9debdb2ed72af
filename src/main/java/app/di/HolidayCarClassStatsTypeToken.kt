package app.di

import app.holiday.HolidayCarClassStats
import di.core.TypeToken

/**
 * Keeps the HolidayCarClassStats type at runtime for container lookup.
 */
class HolidayCarClassStatsTypeToken : TypeToken<HolidayCarClassStats>()
