/*
 * Subclassing TypeReference keeps AppInfo as a runtime type for container lookups.
 */
package app.di

import app.info.AppInfo
import org.kodein.di.TypeReference

class AppInfoTypeToken : TypeReference<AppInfo>()
