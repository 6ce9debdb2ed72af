package app.di

import app.data.section.DataSectionSource
import di.core.TypeToken

class TypeTokenI3 : TypeToken<DataSectionSource>()
