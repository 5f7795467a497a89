/*
 * Offers the share action and a check for whether the share button should show. The check reads
 * the current user's language code and tests whether the remote-config set for that language
 * contains the given ShareSource.
 */
package com.alnetor.ewaapp.share

import android.content.Context
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.utils.IntentUtils
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.ShareSource

class ShareContent(
    private val userInteractor: UserInteractor,
    private val remoteConfig: RemoteConfigUseCase,
    private val context: Context
) {
    fun shareContent() {
        IntentUtils.shareContent(context)
    }

    /**
     * The user and the config are queried on each call, so the result reflects the current
     * language and config values.
     */
    fun isShareButtonSupported(shareContentParams: ShareSource): Boolean {
        val langCode = userInteractor.getUser().languageCode
        val showShareButtonByLangCode = remoteConfig.config().getShowShareButtonByLangCode(langCode)
        return showShareButtonByLangCode.contains(shareContentParams)
    }
}
