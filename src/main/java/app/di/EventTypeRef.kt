package app.di

import app.userprefs.PreferencesResetter
import org.kodein.di.TypeReference

// Type token for PreferencesResetter.
class EventTypeRef : TypeReference<PreferencesResetter>()
