/*
 * Declares four language levels, listed from KNOW_NOTHING up to HIGH.
 */
package com.alnetor.ewaapp.languagelevel.domain.entity

enum class LanguageLevel {
    KNOW_NOTHING,
    LOW,
    MIDDLE,
    HIGH
}
