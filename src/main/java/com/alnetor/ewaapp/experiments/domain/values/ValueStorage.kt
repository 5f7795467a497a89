/*
 * Value-reading contract that is exactly RemoteConfigUseCase, adding no members.
 */
package com.alnetor.ewaapp.experiments.domain.values

import com.alnetor.remoteconfig.RemoteConfigUseCase

interface ValueStorage : RemoteConfigUseCase
