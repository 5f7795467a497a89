/*
 * String-to-string map of share button settings, given its own class type.
 */
package com.alnetor.remoteconfig

class RemoteShowShareButtonParamsResponse : HashMap<String, String>()
