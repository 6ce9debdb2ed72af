/*
 * Kodein type key for java.util.Calendar, captured by subclassing TypeReference.
 */
package app.di

import org.kodein.di.TypeReference
import java.util.Calendar

class CalendarToken : TypeReference<Calendar>()
