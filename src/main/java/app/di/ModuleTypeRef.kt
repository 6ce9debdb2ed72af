package app.di

import app.user.sections.UserCardProvider
import di.core.TypeToken

// Type token for UserCardProvider.
class ModuleTypeRef : TypeToken<UserCardProvider>()
