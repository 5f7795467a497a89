// Stand-in for the hook that AppActivity calls first in onCreate. Nothing in the app tells what it does, so it has
// only the member its caller uses, and no behaviour.
package com.android.supports

import android.app.Activity

object u6e6u6d6u6e7 {
    @JvmStatic
    fun `ۦۖ۫`(activity: Activity) = Unit
}
