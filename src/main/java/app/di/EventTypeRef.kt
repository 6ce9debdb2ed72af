package app.di

import app.userprefs.PreferencesResetter
import di.core.TypeToken

// Type token for PreferencesResetter.
class EventTypeRef : TypeToken<PreferencesResetter>()
