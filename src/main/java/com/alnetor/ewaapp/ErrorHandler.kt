/*
 * Turns exceptions into localized user-facing messages and optional numeric codes for
 * ErrorHandlerOverall. getMessageByError dispatches on exception type. Connection, timeout and
 * device-time problems map to fixed strings, API errors go through a table of decimal server
 * codes, and billing errors go through the billing error type. Anything else falls back to the
 * caller's default or a generic message. Codes come only from API and Google billing exceptions.
 */
package com.alnetor.ewaapp

import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall
import com.alnetor.ewa_core.network.NetworkException
import com.alnetor.ewa_core.network.NetworkException.ApiNetworkException
import com.alnetor.ewa_core.network.NetworkException.ConnectionNetworkException
import com.alnetor.ewa_core.network.NetworkException.SSLInvalidTimeException
import com.alnetor.ewa_core.network.NetworkException.TimeoutNetworkException
import com.alnetor.ewa_core.subscription.BillingException
import com.alnetor.ewa_core.subscription.GoogleBillingErrorType
import com.alnetor.ewa_core.subscription.GoogleBillingException
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import java.net.UnknownHostException

/**
 * Returns the code carried by API and Google billing exceptions and null for every other
 * throwable, letting callers tell coded errors apart.
 */
fun Throwable.code() = when (this) {
    is NetworkException.ApiNetworkException -> code
    is GoogleBillingException -> code
    else -> null
}

class ErrorHandler(private val l10nResourcesProvider: L10nResourcesProvider) :
    ErrorHandlerOverall {

    override fun getCodeByError(error: Throwable): Int? = error.code()

    /**
     * Message and code are derived independently from the same error, so the code can be null even
     * when a specific message was found.
     */
    override fun getMessageAndCodeByError(
        error: Throwable,
        defaultErrorMessage: String?
    ): Pair<String, Int?> =
        getMessageByError(error, defaultErrorMessage) to getCodeByError(error)

    override fun getMessageByError(error: Throwable?, defaultErrorMessage: String?): String {
        // A null error matches no typed branch and lands in the final fallback.
        return when (error) {
            is UnknownHostException -> {
                l10nResourcesProvider.getString(R.string.please_check_connection_message)
            }
            is ApiNetworkException -> {
                // A detailed id, when present, wins over the HTTP code. For example, code 403 with
                // id 403.102 gives the trial-expired text, while a null id with code 404 becomes
                // 404.0 and gives the server error text.
                val statusCode = error.id ?: error.code.toDouble()
                // Unmapped codes fall back to the caller's default, then to the generic server
                // error string.
                getMessageErrorByCode(statusCode)
                    ?: defaultErrorMessage
                    ?: stubServerErrorMessage()
            }
            is ConnectionNetworkException -> {
                l10nResourcesProvider.getString(R.string.error_no_connection)
            }
            is TimeoutNetworkException -> {
                l10nResourcesProvider.getString(R.string.errorTimeOut)
            }
            is BillingException -> {
                getMessageByBillingError(error)
            }
            is SSLInvalidTimeException -> {
                l10nResourcesProvider.getString(R.string.error_incorrect_device_time)
            }
            else -> {
                // Non-API errors ignore any code and use the caller's default when given,
                // otherwise the generic alert string.
                defaultErrorMessage ?: stubErrorMessage()
            }
        }
    }

    /**
     * Matches by exact Double equality, so the incoming value must equal one of these literals.
     * Codes under one HTTP status can select different messages: 403.1 gives access denied, but
     * 403.102 gives trial expired. Any other value returns null so the caller applies its
     * fallbacks.
     */
    private fun getMessageErrorByCode(serverCodeError: Double): String? {
        return when (serverCodeError) {
            500.0 -> l10nResourcesProvider.getString(R.string.errorServer)
            400.0 -> l10nResourcesProvider.getString(R.string.errorServer)
            400.001 -> l10nResourcesProvider.getString(R.string.errorServer)
            400.002 -> l10nResourcesProvider.getString(R.string.errorServer)
            404.0 -> l10nResourcesProvider.getString(R.string.errorServer)
            400.003 -> l10nResourcesProvider.getString(R.string.errorServer)
            404.1 -> l10nResourcesProvider.getString(R.string.errorServer)
            404.102 -> l10nResourcesProvider.getString(R.string.errorServer)
            404.103 -> l10nResourcesProvider.getString(R.string.errorServer)
            404.104 -> l10nResourcesProvider.getString(R.string.llc_settings_redeem_promocode_wrong_code_entered)
            404.101 -> l10nResourcesProvider.getString(R.string.loginContainerVC_alertSignUpEmailNotExist)
            400.107 -> l10nResourcesProvider.getString(R.string.loginContainerVC_alertSignUpEmailExist)
            400.104 -> l10nResourcesProvider.getString(R.string.limit_error_title)
            403.0 -> l10nResourcesProvider.getString(R.string.errorAccessDenied)
            403.001 -> l10nResourcesProvider.getString(R.string.errorAccessDenied)
            403.1 -> l10nResourcesProvider.getString(R.string.errorAccessDenied)
            403.101 -> l10nResourcesProvider.getString(R.string.errorAccessDenied)
            403.104 -> l10nResourcesProvider.getString(R.string.errorAccessDenied)
            403.109 -> l10nResourcesProvider.getString(R.string.errorAccessDenied)
            403.102 -> l10nResourcesProvider.getString(R.string.subscription_trial_expired)
            403.103 -> l10nResourcesProvider.getString(R.string.subscription_trial_expired)
            403.105 -> l10nResourcesProvider.getString(R.string.subscription_trial_expired)
            403.106 -> l10nResourcesProvider.getString(R.string.changePasswordVC_alertSignInInvalidOldPassword)
            403.107 -> l10nResourcesProvider.getString(R.string.alert_bill_belongs_to_another_user)
            403.099 -> l10nResourcesProvider.getString(R.string.loginContainerVC_alertApiVersionFailed)
            0.403 -> l10nResourcesProvider.getString(R.string.loginContainerVC_alertSignInFailed)
            else -> null
        }
    }

    private fun stubErrorMessage() =
        l10nResourcesProvider.getString(R.string.alert_something_went_wrong)

    private fun stubServerErrorMessage() =
        l10nResourcesProvider.getString(R.string.errorServer)

    /**
     * Only GoogleBillingException carries a detailed error type. Other BillingException subclasses
     * and unlisted Google types get the generic payment-system message.
     */
    private fun getMessageByBillingError(error: BillingException) = when (error) {
        is GoogleBillingException -> {
            when (error.errorType) {
                GoogleBillingErrorType.BILLING_UNAVAILABLE ->
                    l10nResourcesProvider.getString(R.string.google_services_unavailable_message_without_feedback)
                GoogleBillingErrorType.SERVICE_TIMEOUT ->
                    l10nResourcesProvider.getString(R.string.error_payment_system_timeout)
                GoogleBillingErrorType.SERVICE_UNAVAILABLE ->
                    l10nResourcesProvider.getString(R.string.error_payment_system_network_connection)
                GoogleBillingErrorType.ITEM_ALREADY_OWNED ->
                    l10nResourcesProvider.getString(R.string.error_payment_system_item_already_owned)
                else -> l10nResourcesProvider.getString(R.string.error_payment_system)
            }
        }
        else -> {
            l10nResourcesProvider.getString(R.string.error_payment_system)
        }
    }
}
