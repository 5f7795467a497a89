/*
 * Type token so Gson builds an ordered string-to-ContextSettingResponse map.
 */
package com.alnetor.remoteconfig

import com.google.gson.reflect.TypeToken

import java.util.LinkedHashMap

class ContextSettingsMapType : TypeToken<LinkedHashMap<String, ContextSettingResponse>>()
