package ua.com.renritra.screen.flow

import app.holiday.HolidayCarClassStats
import di.core.e0_2

/**
 * Fixes the type argument of e0_2 to HolidayCarClassStats. The class adds no members.
 */
internal class GenericTypeTokenTwo : e0_2<HolidayCarClassStats>()
