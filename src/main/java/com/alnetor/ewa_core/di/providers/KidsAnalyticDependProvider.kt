/*
 * Dependency contract supplying AnalyticUserInfo, so consumers get id, language and paid status
 * without the full User.
 */
package com.alnetor.ewa_core.di.providers

interface KidsAnalyticDependProvider {
    fun provideAnalyticUserInfo(): AnalyticUserInfo
}
