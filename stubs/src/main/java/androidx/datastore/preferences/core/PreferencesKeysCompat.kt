// Stand-in for the key function of the early datastore-preferences releases the app's caller was written against
// (not served; the served 1.0.0 calls it booleanPreferencesKey), written from the caller.
@file:JvmName("PreferencesKeysCompat")

package androidx.datastore.preferences.core

fun booleanKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)
