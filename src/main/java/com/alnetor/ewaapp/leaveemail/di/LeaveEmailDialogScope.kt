/*
 * Scope keeping one repository per LeaveEmailComponent instance.
 */
package com.alnetor.ewaapp.leaveemail.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LeaveEmailDialogScope
