package app.di

import di.core.TypeToken
import java.util.Calendar

/**
 * Type key for java.util.Calendar, letting the container supply the calendar instance.
 */
class CalendarToken : TypeToken<Calendar>()
