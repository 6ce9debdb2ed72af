package app.di

import app.data.section.DataSectionSource
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps DataSectionSource as its superclass type argument.
 */
public class DataSectionSourceTypeToken : TypeToken<DataSectionSource>()
