package app.di

import app.home.InsuranceDataProvider
import di.core.TypeToken

class TypeTokenHi : TypeToken<InsuranceDataProvider>()
