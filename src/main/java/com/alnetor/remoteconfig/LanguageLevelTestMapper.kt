/*
 * Maps a LanguageLevelTestResponse to LanguageLevelTest. The comma-separated places become a set,
 * dropping pieces for which Place.Companion.valueOf gives null and merging repeats. The easy and
 * default lesson ids are keyed by difficulty.
 */
package com.alnetor.remoteconfig

internal object LanguageLevelTestMapper : (LanguageLevelTestResponse) -> LanguageLevelTest by(::toDomain)

private fun toDomain(response: LanguageLevelTestResponse) : LanguageLevelTest{
    return LanguageLevelTest(
        canSkip = response.canSkip,
        places = response.places.split(',').mapNotNull { LanguageLevelTest.Place.Companion.valueOf(it) }.toSet(),
        lessons = mapOf(
            LanguageLevelTest.Difficulty.EASY to LessonId(response.lessons.easy),
            LanguageLevelTest.Difficulty.DEFAULT to LessonId(response.lessons.default),
        )
    )
}
