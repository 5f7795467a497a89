/*
 * Generic Gson envelope whose payload sits under the "result" key.
 */
package com.alnetor.ewaapp.courses.classic.data.network.models

import com.google.gson.annotations.SerializedName

data class ResultApiResponse<T>(@SerializedName("result") val result: T)
