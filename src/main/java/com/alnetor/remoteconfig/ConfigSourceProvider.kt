/*
 * Supplies the ConfigSource that remote config should be read from.
 */
package com.alnetor.remoteconfig

interface ConfigSourceProvider {

    fun provideConfigSource(): ConfigSource
}
