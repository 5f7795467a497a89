/*
 * Type token so Gson builds an ordered string-to-RoadmapSettingsResponse map.
 */
package com.alnetor.remoteconfig

import com.google.gson.reflect.TypeToken

import java.util.LinkedHashMap

class RoadmapSettingsMapType : TypeToken<LinkedHashMap<String, RoadmapSettingsResponse>>()
