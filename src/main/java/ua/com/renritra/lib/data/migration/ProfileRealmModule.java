/*
 * Declares a Realm module that has no members and gives the annotation no arguments.
 */
package ua.com.renritra.lib.data.migration;

import io.realm.annotations.RealmModule;

@RealmModule
public class ProfileRealmModule {
}
