package app.di

import app.orderflow.data.DataSectionHolder
import di.core.TypeToken

/**
 * Type key for DataSectionHolder, the type that WoAProvider builds.
 */
internal class WoAKeySp : TypeToken<DataSectionHolder>()
