/*
 * Input the deeplinks feature needs from its host: only an Android Context.
 */
package com.alnetor.deeplinks

import android.content.Context

import com.alnetor.module_injector.BaseFeatureDependencies

interface DeeplinksFeatureDependencies : BaseFeatureDependencies {

    val context: Context
}
