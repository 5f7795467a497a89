/*
 * Type token so Gson builds an ordered map from string to response lists.
 */
package com.alnetor.remoteconfig

import com.google.gson.reflect.TypeToken

import java.util.LinkedHashMap

class NotificationSaleEventsParamsMapType :
    TypeToken<LinkedHashMap<String, List<NotificationSaleEventsParamsResponse>>>()
