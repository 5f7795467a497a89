/*
 * Carries two optional ad-unit strings, both null unless supplied.
 */
package com.alnetor.ewaapp.advertising.strategies

data class AdsNetworkParams(
    val adUnitResponseIdentifier: String? = null,
    val adUnitNetworkClass: String? = null,
)
