/*
 * Maps string keys to AdvertisingParamsResponse so that Gson can read a JSON object as one type.
 */
package com.alnetor.remoteconfig

class RemoteAllAdvertisingParamsResponse: HashMap<String, AdvertisingParamsResponse>()
