/*
 * Maps string keys to NotificationSaleParamsResponse so that Gson can read a JSON object as one
 * type.
 */
package com.alnetor.remoteconfig

class RemoteAllNotificationSaleParamsResponse: HashMap<String, NotificationSaleParamsResponse>()
