/*
 * Drives VK login through the VK SDK. signIn sets the requested scopes and builds the SDK's
 * authorization intent through reflection, then starts it from the fragment with the authorization
 * type's request code. onActivityResult hands results to VKSdk, whose callback turns a token into
 * onSignSuccess with the user id and email. VKSdk must be initialized beforehand, as
 * AuthServicesProvider.initServicesFromApplication does.
 */
package com.alnetor.ewaapp.auth.authservices

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alnetor.ewa_core.auth.AuthServiceId
import com.vk.sdk.VKAccessToken
import com.vk.sdk.VKCallback
import com.vk.sdk.VKScope
import com.vk.sdk.VKSdk
import com.vk.sdk.VKServiceActivity
import com.vk.sdk.api.VKError
import timber.log.Timber

class VKAuthService : AuthService {

    private var callback: AuthService.Callback? = null

    /**
     * Nothing to prepare here; the SDK is set up from the Application.
     */
    override fun init(context: Context) {}

    override fun getServiceId() = AuthServiceId.VK

    override fun destroy() {
        callback = null
    }

    override fun signIn(context: Context?, fragment: Fragment?) {
        // A context is needed to build the intent, so a null one is reported before any logout
        // happens.
        if (context == null){
            callback?.onSignError(getServiceId(), IllegalStateException("Context is null when signIn by VK"))
            return
        }
        // Logging out first clears the stored VK session before the new login.
        VKSdk.logout()
        try {
            val list = ArrayList<String>()
            list.add(VKScope.EMAIL)
            list.add(VKScope.OFFLINE)
            // Writes the scope list into VKSdk's requestedPermissions field; passing null as the
            // target means the field is set as a static one.
            val requestedPermissions = VKSdk::class.java.getDeclaredField("requestedPermissions")
            requestedPermissions.isAccessible = true
            requestedPermissions.set(null, list);

            // Looks up createIntent(Context, VKServiceType) and invokes it with a null receiver,
            // as a static method.
            val m = VKServiceActivity::class.java.getDeclaredMethod("createIntent", Context::class.java, VKServiceActivity.VKServiceType::class.java)
            m.isAccessible = true
            val intent = m.invoke(null, context, VKServiceActivity.VKServiceType.Authorization) as Intent
            // The same scope list also goes on the intent under the extra key arg2.
            intent.putStringArrayListExtra("arg2", list)

            startActivityByIntent(fragment, intent, VKServiceActivity.VKServiceType.Authorization.outerCode)
        } catch(e: Exception) {
            Timber.tag("auth").e(e, "Error when user reflection for login by VK")
            callback?.onSignError(getServiceId(),e)
        }

    }

    override fun singOut() {
        VKSdk.logout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns VKSdk's own answer on whether it handled the result.
        return VKSdk.onActivityResult(requestCode, resultCode, data, object : VKCallback<VKAccessToken> {
            override fun onResult(res: VKAccessToken?) {

                if (res == null) {
                    Timber.tag("auth").e("VKAccessToken is null")
                    callback?.onSignError(getServiceId())
                } else {
                    callback?.onSignSuccess(getServiceId(), res.accessToken, res.userId, res.email)
                }
            }

            override fun onError(error: VKError) {
                if (error.errorReason != null)
                    Timber.tag("auth").e("${error.errorReason} ${error.errorMessage} VK failed")
                else
                    Timber.tag("auth").e("Failed to Sign-In with VK")
                // When errorReason is null, the Throwable carries a null message.
                callback?.onSignError(getServiceId(), Throwable(error.errorReason))
            }

        })
    }

    override fun setCallback(callback: AuthService.Callback) {
        this.callback = callback
    }

    /**
     * With a fragment but no request code, the intent is started without expecting a result;
     * signIn passes the authorization type's outerCode.
     */
    private fun startActivityByIntent(fragment: Fragment?, intent: Intent, requestCode: Int? = null){
        when {
            fragment != null && requestCode != null -> fragment.startActivityForResult(intent, requestCode)
            fragment != null -> fragment.startActivity(intent)
            else -> {
                val error = Exception("Fragment is null when signIn by VK")
                Timber.tag("auth").e(error)
                callback?.onSignError(getServiceId(), error)
            }
        }
    }
}
