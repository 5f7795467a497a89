/*
 * The two kinds of sale a SalePlan can carry.
 */
package com.alnetor.sales_domain

enum class SaleType {
    PUSH_SALE, MEDIASOURCE
}
