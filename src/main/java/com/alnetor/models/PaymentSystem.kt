package com.alnetor.models

/**
 * The store a purchase goes through.
 */
enum class PaymentSystem {
    GOOGLE
}
