/*
 * Scope annotation; objects marked with it exist once per history page component.
 */
package com.alnetor.library.ui.history.page.di

import javax.inject.Scope

@Scope
annotation class HistoryPageScope
