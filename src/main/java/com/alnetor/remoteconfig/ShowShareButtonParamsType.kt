/*
 * Type token for reading RemoteShowShareButtonParamsResponse with Gson.
 */
package com.alnetor.remoteconfig

import com.google.gson.reflect.TypeToken

class ShowShareButtonParamsType : TypeToken<RemoteShowShareButtonParamsResponse>()
