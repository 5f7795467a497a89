package com.alnetor.remoteconfig

/**
 * The experiments of the remote config by their key.
 */
class FirebaseExperiments : LinkedHashMap<String, RemoteExperiment>()
