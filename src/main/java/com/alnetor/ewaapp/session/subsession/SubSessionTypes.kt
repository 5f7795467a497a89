/*
 * Lists the sub-session kinds, which the repository stores by enum name, not typeName.
 */
package com.alnetor.ewaapp.session.subsession

enum class SubSessionTypes(
    val typeName: String
) {
    ONBOARDING("onboarding"),
    COURSE("course"),
    LIBRARY("library"),
    WORDS("words"),
    GAMES("games"),
    PROFILE("profile"),
    FIRST_LAUNCH("first_launch")
}
