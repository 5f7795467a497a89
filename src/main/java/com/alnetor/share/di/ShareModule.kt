/*
 * Supplies the share component's objects, each one created once per component because of
 * ShareContentScope. The Activity comes from the factory, and the Context comes from
 * ShareDependencies. Four per-network services are built and gathered into one ShareContentService
 * map keyed by ShareTypes. The Instagram image loader is wired with its cover transformer.
 */
package com.alnetor.share.di

import android.app.Activity
import android.content.Context
import com.alnetor.share.PackageCheckerExist
import com.alnetor.share.ShareContentService
import com.alnetor.share.ShareableContent
import com.alnetor.share.services.FacebookShareService
import com.alnetor.share.services.InstagramImageLoader
import com.alnetor.share.services.InstagramShareService
import com.alnetor.share.services.LinkShareService
import com.alnetor.share.services.WhatsAppShareService
import com.alnetor.share.shareable.Shareable
import com.alnetor.share.socialnetworks.ShareTypes
import com.alnetor.share.ui.InstagramCoverTransformer
import dagger.Module
import dagger.Provides

@Module
internal object ShareModule {

    /**
     * Takes the Activity because FacebookShareService builds a ShareButton from it.
     */
    @JvmStatic
    @ShareContentScope
    @Provides
    fun provideFacebookShareService(activity: Activity): FacebookShareService =
            FacebookShareService(activity)

    @JvmStatic
    @ShareContentScope
    @Provides
    fun provideWhatsAppShareService(context: Context): WhatsAppShareService =
            WhatsAppShareService(context)

    @JvmStatic
    @ShareContentScope
    @Provides
    fun provideLinkShareService(context: Context): LinkShareService =
            LinkShareService(context)

    /**
     * Takes the Activity because InstagramShareService resolves FileProvider URIs from it and
     * starts the share activity for a result.
     */
    @JvmStatic
    @ShareContentScope
    @Provides
    fun provideInstagramShareService(activity: Activity): InstagramShareService =
            InstagramShareService(activity)

    /**
     * Wraps the PackageManager of the dependency-provided Context in a PackageCheckerExist.
     */
    @JvmStatic
    @ShareContentScope
    @Provides
    fun providePackageManager(context: Context): PackageCheckerExist {
        val packageManager = context.packageManager
        return PackageCheckerExist(packageManager)
    }

    /**
     * Each service implements Shareable for its own content type. Casting to
     * Shareable<ShareableContent> is unchecked under type erasure, so it never fails here.
     * Instead, the caller must pass each key content of the type that service expects, or a
     * ClassCastException is thrown inside share. For example, FACEBOOK must get
     * FacebookShareContent. Only these four ShareTypes get a service in the map.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @ShareContentScope
    @Provides
    fun provideShareService(
            facebookShareService: FacebookShareService,
            whatsAppShareService: WhatsAppShareService,
            linkShareService: LinkShareService,
            instagramShareService: InstagramShareService)
            : ShareContentService =
            ShareContentService(
                    mapOf<ShareTypes, Shareable<ShareableContent>>(
                            ShareTypes.FACEBOOK to facebookShareService as Shareable<ShareableContent>,
                            ShareTypes.WHATSAPP to whatsAppShareService as Shareable<ShareableContent>,
                            ShareTypes.LINK to linkShareService as Shareable<ShareableContent>,
                            ShareTypes.INSTAGRAM to instagramShareService as Shareable<ShareableContent>
                    ))

    /**
     * The loader below receives this same scoped transformer.
     */
    @JvmStatic
    @ShareContentScope
    @Provides
    fun provideImageTransformer(
            context: Context
    ): InstagramCoverTransformer =
            InstagramCoverTransformer(context)

    /**
     * Builds its image directory from this Context's filesDir.
     */
    @JvmStatic
    @ShareContentScope
    @Provides
    fun provideImageLoader(
            context: Context,
            instagramCoverTransformer: InstagramCoverTransformer
    ): InstagramImageLoader =
            InstagramImageLoader(context, instagramCoverTransformer)
}
