/*
 * Lets an onboarding page answer a back press with a Boolean result.
 */
package com.alnetor.ewaapp.onboarding.common

interface PageBackPressed { fun onProcessedBackPress(): Boolean }
