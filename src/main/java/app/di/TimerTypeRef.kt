package app.di

import app.user.sections.UserProfileProvider
import di.core.TypeToken

// Type token for UserProfileProvider.
class TimerTypeRef : TypeToken<UserProfileProvider>()
