package app.di

import app.holiday.HolidayCarClassStats
import di.core.e0_2

/**
 * Type token for [HolidayCarClassStats].
 **/
class BindingKeyLh : e0_2<HolidayCarClassStats>()
