package app.di

import app.holiday.HolidayResourceHelper
import org.kodein.di.TypeReference

/**
 * Keeps the HolidayResourceHelper type at runtime for container lookup.
 */
class HolidayCarClassStatsTypeToken : TypeReference<HolidayResourceHelper>()
