/*
 * Holders for zero to seven feature APIs; the count in the name is the number of APIs a feature's
 * dependencies are built from. Each holder computes its dependencies exactly once, while being
 * constructed, and the dependencies keep the holder as dependencyHolder, so the APIs stay
 * reachable for as long as the dependencies are.
 */
package com.alnetor.module_injector

// DependencyHolderN: builds the dependencies with block from N feature APIs, handing itself over
// as their holder, and keeps the APIs.

class DependencyHolder0<D : BaseFeatureDependencies>(
    private val block: (BaseDependencyHolder<D>) -> D
) : BaseDependencyHolder<D>() {
    /**
     * block runs during construction, before dependencies is assigned, so it may keep the holder
     * it gets but must not read dependencies from it.
     */
    override val dependencies: D = block(this)
}

/**
 * A feature built from a single other feature's API uses this holder.
 */
class DependencyHolder1<A1 : BaseFeatureApi, D : BaseFeatureDependencies>(
    private val api1: A1,
    private val block: (BaseDependencyHolder<D>, A1) -> D
) : BaseDependencyHolder<D>() {
    /**
     * Constructor properties are set before body initializers run, so api1 is already assigned
     * when block is called here.
     */
    override val dependencies: D = block(this, api1)
}

class DependencyHolder2<A1 : BaseFeatureApi, A2 : BaseFeatureApi, D : BaseFeatureDependencies>(
    private val api1: A1,
    private val api2: A2,
    private val block: (BaseDependencyHolder<D>, A1, A2) -> D
) : BaseDependencyHolder<D>() {
    /**
     * APIs reach block in the order of their type parameters; the same holds for the wider holders
     * below.
     */
    override val dependencies: D = block(this, api1, api2)
}

class DependencyHolder3<A1 : BaseFeatureApi, A2 : BaseFeatureApi, A3 : BaseFeatureApi, D : BaseFeatureDependencies>(
    private val api1: A1,
    private val api2: A2,
    private val api3: A3,
    private val block: (BaseDependencyHolder<D>, A1, A2, A3) -> D
) : BaseDependencyHolder<D>() {
    override val dependencies: D = block(this, api1, api2, api3)
}

class DependencyHolder4<A1 : BaseFeatureApi, A2 : BaseFeatureApi, A3 : BaseFeatureApi, A4 : BaseFeatureApi, D : BaseFeatureDependencies>(
    private val api1: A1,
    private val api2: A2,
    private val api3: A3,
    private val api4: A4,
    private val block: (BaseDependencyHolder<D>, A1, A2, A3, A4) -> D
) : BaseDependencyHolder<D>() {
    override val dependencies: D = block(this, api1, api2, api3, api4)
}

class DependencyHolder5<A1 : BaseFeatureApi, A2 : BaseFeatureApi, A3 : BaseFeatureApi, A4 : BaseFeatureApi, A5 : BaseFeatureApi, D : BaseFeatureDependencies>(
    private val api1: A1,
    private val api2: A2,
    private val api3: A3,
    private val api4: A4,
    private val api5: A5,
    private val block: (BaseDependencyHolder<D>, A1, A2, A3, A4, A5) -> D
) : BaseDependencyHolder<D>() {
    override val dependencies: D = block(this, api1, api2, api3, api4, api5)
}

class DependencyHolder6<A1 : BaseFeatureApi, A2 : BaseFeatureApi, A3 : BaseFeatureApi, A4 : BaseFeatureApi, A5 : BaseFeatureApi, A6 : BaseFeatureApi, D : BaseFeatureDependencies>(
    private val api1: A1,
    private val api2: A2,
    private val api3: A3,
    private val api4: A4,
    private val api5: A5,
    private val api6: A6,
    private val block: (BaseDependencyHolder<D>, A1, A2, A3, A4, A5, A6) -> D
) : BaseDependencyHolder<D>() {
    override val dependencies: D = block(this, api1, api2, api3, api4, api5, api6)
}

class DependencyHolder7<A1 : BaseFeatureApi, A2 : BaseFeatureApi, A3 : BaseFeatureApi, A4 : BaseFeatureApi, A5 : BaseFeatureApi, A6 : BaseFeatureApi, A7 : BaseFeatureApi, D : BaseFeatureDependencies>(
    private val api1: A1,
    private val api2: A2,
    private val api3: A3,
    private val api4: A4,
    private val api5: A5,
    private val api6: A6,
    private val api7: A7,
    private val block: (BaseDependencyHolder<D>, A1, A2, A3, A4, A5, A6, A7) -> D
) : BaseDependencyHolder<D>() {
    /**
     * Seven is the most APIs any holder here takes.
     */
    override val dependencies: D = block(this, api1, api2, api3, api4, api5, api6, api7)
}
