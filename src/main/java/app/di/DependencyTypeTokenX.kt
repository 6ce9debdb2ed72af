/*
 * Type key for resolving a DataSectionSource from the injector.
 */
package app.di

import app.data.section.DataSectionSource
import org.kodein.di.TypeReference

internal class DependencyTypeTokenX : TypeReference<DataSectionSource>()
