/*
 * Type token so Gson builds an ArrayList of NotificationRegularParamsResponse.
 */
package com.alnetor.remoteconfig

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class NotificationRegularParamsListType : TypeToken<ArrayList<NotificationRegularParamsResponse>>()
