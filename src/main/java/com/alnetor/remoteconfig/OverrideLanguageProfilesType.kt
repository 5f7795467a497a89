/*
 * Type token so Gson builds an unordered string-to-string map.
 */
package com.alnetor.remoteconfig

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class OverrideLanguageProfilesType : TypeToken<HashMap<String, String>>()
