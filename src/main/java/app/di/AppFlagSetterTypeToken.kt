/*
 * Subclassing TypeReference keeps the full AppFlagSetter type as a container lookup key.
 */
package app.di

import app.home.AppFlagSetter
import org.kodein.di.TypeReference

class AppFlagSetterTypeToken : TypeReference<AppFlagSetter>()
