/*
 * Identifies each settings row. rebindItems finds rows by these ids, and RATING also removes the
 * space that follows its row.
 */
package com.alnetor.ewaapp.settings.presentation

enum class MainSettingsItemId {
    SUBS_BUTTON,
    RATING,
    WRITE_EWA,
    FACEBOOK,
    INSTAGRAM,
    YOUTUBE,
    WEIBO,
    AUTH,
    NAME,
    EMAIL,
    PASSWORD,
    NOTIFICATION_SWITCH,
    NOTIFICATION_TIME_PICKER,
    WORD_SET,
    ADULT_CONTENT,
    LANGUAGE,
    LANGUAGE_TO_LEARN,
    VOCABULARY_TEST,
    LANGUAGE_LEVEL_TEST,
    TERMS,
    PRIVACY_POLICY,
    LOGOUT,
    COURSE_VIEW
}
