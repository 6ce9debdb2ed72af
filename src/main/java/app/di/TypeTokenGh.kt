package app.di

import app.usecases.order.LocalActiveOrderFetcher
import di.core.TypeToken

class TypeTokenGh : TypeToken<LocalActiveOrderFetcher>()
