/*
 * Exposes the share component's ShareContentService to code outside it.
 */
package com.alnetor.share.di

import com.alnetor.share.ShareContentService

interface ShareServiceProvider {
    fun provideShareContentService(): ShareContentService
}
