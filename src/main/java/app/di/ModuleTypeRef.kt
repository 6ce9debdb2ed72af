package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

// Type token for UserCardProvider.
class ModuleTypeRef : TypeReference<UserCardProvider>()
