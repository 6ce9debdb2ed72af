package ua.com.renritra.screen.flow

import app.holiday.HolidayCarClassStats
import org.kodein.di.TypeReference

/**
 * Fixes the type argument of TypeReference to HolidayCarClassStats. The class adds no members.
 */
internal class GenericTypeTokenTwo : TypeReference<HolidayCarClassStats>()
