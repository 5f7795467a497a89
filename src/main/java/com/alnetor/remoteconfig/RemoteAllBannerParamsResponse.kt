/*
 * Maps string keys to BannerParamsResponse so that Gson can read a JSON object as one type.
 */
package com.alnetor.remoteconfig

class RemoteAllBannerParamsResponse: HashMap<String, BannerParamsResponse>()
