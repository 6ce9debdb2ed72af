package app.di

import app.holiday.HolidayResourceHelper
import org.kodein.di.TypeReference

/**
 * Type key used to look up the HolidayResourceHelper binding in the container.
 */
class HolidayCarClassStatsKey : TypeReference<HolidayResourceHelper>()
