// Stand-in for the ironSource mediation SDK (not served), written from the app's callers: no ads are loaded or shown.
package com.ironsource.mediationsdk

import android.app.Activity

object IronSource {

    fun onResume(activity: Activity) = Unit

    fun onPause(activity: Activity) = Unit
}
