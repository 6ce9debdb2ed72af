package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

class TypeTokenHz : TypeToken<UserProfileProvider>()
