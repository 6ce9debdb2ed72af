package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

class TypeTokenHy : TypeToken<UserCardProvider>()
