package app.di

import app.info.AppInfo
import di.core.TypeToken

/**
 * Keeps the AppInfo type at runtime for container lookup.
 */
class AppInfoTypeToken : TypeToken<AppInfo>()
