package app.di

import app.data.section.DataSectionSource
import di.core.TypeToken

/**
 * Type key for resolving a DataSectionSource from the injector.
 */
internal class DependencyTypeTokenX : TypeToken<DataSectionSource>()
