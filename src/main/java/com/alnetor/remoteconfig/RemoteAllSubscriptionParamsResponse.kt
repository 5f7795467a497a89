/*
 * Maps string keys to RemoteSubscriptionParamsResponse so that Gson can read a JSON object as one
 * type.
 */
package com.alnetor.remoteconfig

class RemoteAllSubscriptionParamsResponse: HashMap<String, RemoteSubscriptionParamsResponse>()
