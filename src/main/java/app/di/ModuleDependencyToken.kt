package app.di

import app.core.ModuleDependency
import di.core.TypeToken

/**
 * Type key for ModuleDependency, used in registry lookups.
 */
class ModuleDependencyToken : TypeToken<ModuleDependency>()
