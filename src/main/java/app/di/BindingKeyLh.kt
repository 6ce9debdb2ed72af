package app.di

import app.holiday.HolidayResourceHelper
import org.kodein.di.TypeReference

/**
 * Type token for [HolidayResourceHelper].
 **/
class BindingKeyLh : TypeReference<HolidayResourceHelper>()
