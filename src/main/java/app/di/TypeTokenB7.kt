/*
 * Fixes SettingsFetcher as the type argument this TypeReference subclass carries.
 */
package app.di

import app.userprefs.SettingsFetcher
import org.kodein.di.TypeReference

class TypeTokenB7 : TypeReference<SettingsFetcher>()
