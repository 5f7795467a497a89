/*
 * Realm-stored form of a SalePlan with nullable fields; start and end hold epoch milliseconds, and
 * the open class with defaults satisfies Realm's model rules.
 */
package com.alnetor.ewaapp.sales.data

import io.realm.RealmObject

open class SalePlanDb(
    var planName: String? = null,
    var planDiscount: Int? = null,
    var start: Long? = null,
    var end: Long? = null,
    var typeName: String? = null,
    var language: String? = null,
    var actionId: String? = null
) : RealmObject()
