/*
 * Generic Gson holder whose payload sits under the "rows" key.
 */
package com.alnetor.ewaapp.courses.classic.data.network.models

import com.google.gson.annotations.SerializedName

data class RowApiResponse<out T>(@SerializedName("rows") val rows: T)
