package app.di

import app.info.AppInfo
import di.core.TypeToken

/**
 * The subclass keeps AppInfo as a type argument for runtime lookup.
 */
class AppInfoTypeToken : TypeToken<AppInfo>()
