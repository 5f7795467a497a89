/*
 * Records a passed language level test as an empty marker file in the app's internal files
 * directory; every method catches exceptions and logs them through Timber instead of throwing
 * them.
 */
package com.alnetor.ewaapp.courses.common.utils

import android.content.Context
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class LanguageLevelTestHelper @Inject constructor(
    context: Context
) {

    private val file = File(context.filesDir, FILE_NAME)

    fun isTestPassed(): Boolean {
        return try {
            file.exists()
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    fun markTestAsPassed() {
        try {
            // Marking twice leaves the one existing file in place, since createNewFile then just
            // returns false.
            file.createNewFile()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun clearPassedMark() {
        try {
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {
        private const val FILE_NAME = "languageLevelTest"
    }
}
