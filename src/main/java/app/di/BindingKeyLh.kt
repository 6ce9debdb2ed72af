package app.di

import app.holiday.HolidayCarClassStats
import org.kodein.di.TypeReference

/**
 * Type token for [HolidayCarClassStats].
 **/
class BindingKeyLh : TypeReference<HolidayCarClassStats>()
