/*
 * Lists ten subscription style constants, and each value's name and ordinal come from this
 * declaration order.
 */
package com.alnetor.ewa_core.subscription.data.model

enum class SubscriptionStyle {
    CHINESE,
    CHINESE_CHECKBOX,
    THREE_TRIALS,
    THREE_TRIALS2,
    THREE_TRIALS3,
    THREE_TRIALS3_SALE,
    THREE_TRIALS3_GIFT,
    THREE_TRIALS3_FULL_PRICE,
    THREE_TRIALS3_FULL_PRICE_DESCRIPTION_TOP,
    THREE_TRIALS3_FULL_PRICE_IOS,
}
