package app.di

import app.orderflow.data.DataSectionHolder
import di.core.TypeToken

/**
 * InAppUpdateManagerFactory uses this token as its second dependency.
 */
class DataSectionHolderTypeToken : TypeToken<DataSectionHolder>()
