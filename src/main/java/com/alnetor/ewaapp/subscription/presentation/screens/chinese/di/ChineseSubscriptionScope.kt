/*
 * Marks bindings that live as long as one ChineseSubscriptionComponent instance.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.chinese.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChineseSubscriptionScope
