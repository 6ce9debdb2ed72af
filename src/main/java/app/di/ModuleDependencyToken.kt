/*
 * Kodein type key whose type argument is app.core.ModuleDependency.
 */
package app.di

import app.core.ModuleDependency
import org.kodein.di.TypeReference

class ModuleDependencyToken : TypeReference<ModuleDependency>()
