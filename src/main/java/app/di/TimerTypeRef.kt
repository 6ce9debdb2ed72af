package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

// Type token for UserProfileProvider.
class TimerTypeRef : TypeReference<UserProfileProvider>()
