package com.alnetor.module_injector

/**
 * Marker of what a feature module gives out through its ComponentHolder.get().
 */
interface BaseFeatureApi
