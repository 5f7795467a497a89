/*
 * Type token so Gson builds an ordered string-to-string map.
 */
package com.alnetor.remoteconfig

import com.google.gson.reflect.TypeToken

import java.util.LinkedHashMap

class JsonStringLinkedHashMapType : TypeToken<LinkedHashMap<String, String>>()
