package app.di

import app.user.sections.UserStateProvider
import di.core.TypeToken

class TypeTokenH8 : TypeToken<UserStateProvider>()
