package com.alnetor.ewaapp.courses.common.domain.entity

/**
 * Value object for representing a Language
 */
@JvmInline
value class Language(
    val code: String
)
