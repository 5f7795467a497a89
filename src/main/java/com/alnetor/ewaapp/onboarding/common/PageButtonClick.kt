/*
 * Lets an onboarding page answer a next-button click with a Boolean result.
 */
package com.alnetor.ewaapp.onboarding.common

interface PageButtonClick { fun onProcessedNextButtonClick(): Boolean }
