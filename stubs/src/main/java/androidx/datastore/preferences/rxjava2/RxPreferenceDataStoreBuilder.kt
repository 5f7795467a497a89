// Stand-in for androidx datastore-preferences-rxjava2 (not served), written from the app's callers, over the served
// datastore-preferences-core.
package androidx.datastore.preferences.rxjava2

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.rxjava2.RxDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File

/** A preferences store kept in the app's files as datastore/<name>.preferences_pb. */
class RxPreferenceDataStoreBuilder(context: Context, private val name: String) {

    private val context = context.applicationContext

    fun build(): RxDataStore<Preferences> {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(context.filesDir, "datastore/$name.preferences_pb")
        }
        return RxDataStore(store, scope)
    }
}
