package com.alnetor.module_injector

/**
 * Builds the component once, on the first get(), from the dependencies dependencyProvider gives
 * at that time, and hands the same component out from then on.
 */
class ComponentHolderDelegate<A : BaseFeatureApi, D : BaseFeatureDependencies, C : A>(
    private val createComponentImpl: (D) -> C
) {
    lateinit var dependencyProvider: () -> D

    private var component: C? = null

    val componentImpl: C
        @JvmName("componentImpl") get() = getComponentImpl()

    fun get(): A = getComponentImpl()

    @Synchronized
    fun getComponentImpl(): C =
        component ?: createComponentImpl(dependencyProvider()).also { component = it }
}
