/*
 * Adapts remote-config library data into app types. One function copies a library experiment into
 * the app's RemoteExperiment under a key supplied by the caller. The other turns a raw string map
 * into a RemoteConfig, using a converter chosen by the current build flavor.
 */
package com.alnetor.ewaapp.experiments

import com.alnetor.ewaapp.BuildHelper
import com.alnetor.ewaapp.experiments.domain.entity.RemoteExperiment
import com.alnetor.remoteconfig.ConfigType
import com.alnetor.remoteconfig.RemoteConfig
import com.alnetor.remoteconfig.RemoteConfigConverter

fun com.alnetor.remoteconfig.RemoteExperiment.toRemoteExperiment(key: String): RemoteExperiment =
    RemoteExperiment(
        key,
        this.type,
        this.subtype,
        this.experimentId,
        this.optionId,
        this.values
    )

fun Map<String, String>.toRemoteConfig(): RemoteConfig {
    // Flavor checks run in order and the first true one wins. A build that matches none of them
    // throws, so every shipped flavor needs a branch here.
    val configType = when {
        BuildHelper.isFlavorEwa() -> ConfigType.EWA
        BuildHelper.isFlavorChina() -> ConfigType.CHINA
        BuildHelper.isFlavorHuawei() -> ConfigType.HUAWEI
        else -> throw IllegalStateException("Not found config type to current build")
    }
    return RemoteConfigConverter(configType).convertParamsToRemoteConfig(this)
}
