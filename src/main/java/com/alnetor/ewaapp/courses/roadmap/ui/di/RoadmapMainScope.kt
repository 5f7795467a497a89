/*
 * Dagger scope for the roadmap component; scoped bindings exist once per component.
 */
package com.alnetor.ewaapp.courses.roadmap.ui.di

import javax.inject.Scope

@Scope
annotation class RoadmapMainScope
