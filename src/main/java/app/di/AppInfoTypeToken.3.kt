package app.di

import app.info.AppInfo
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps AppInfo as the reified type.
 */
class AppInfoTypeToken : TypeReference<AppInfo>()
