package app.di

import app.holiday.HolidayResourceHelper
import org.kodein.di.TypeReference

/**
 * Type key for the HolidayResourceHelper binding.
 */
class HolidayCarClassStatsToken : TypeReference<HolidayResourceHelper>()
