/*
 * A second token that yields the same AppInfo runtime type as AppInfoTypeToken.
 */
package app.di

import app.info.AppInfo
import org.kodein.di.TypeReference

class AppInfoTypeTokenAlt : TypeReference<AppInfo>()
