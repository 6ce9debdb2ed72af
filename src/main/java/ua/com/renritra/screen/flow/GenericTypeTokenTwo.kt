package ua.com.renritra.screen.flow

import app.holiday.HolidayResourceHelper
import org.kodein.di.TypeReference

/**
 * Fixes the type argument of TypeReference to HolidayResourceHelper. The class adds no members.
 */
internal class GenericTypeTokenTwo : TypeReference<HolidayResourceHelper>()
