/*
 * Gives WormManagerComponent the Context from which WorkManagerModule obtains the WorkManager.
 */
package com.alnetor.workmanager

import android.content.Context
import com.alnetor.module_injector.BaseFeatureDependencies

interface WorkManagerFeatureDependencies : BaseFeatureDependencies {
    val context: Context
}
