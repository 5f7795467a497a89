/*
 * Turns every roadmap wish into an Execute action that wraps that same wish unchanged.
 */
package com.alnetor.ewaapp.courses.roadmap.domain.feature

internal object WishToExecuteAction : (RoadmapFeature.Wish) -> RoadmapFeature.Action {
    override fun invoke(wish: RoadmapFeature.Wish): RoadmapFeature.Action = RoadmapFeature.Action.Execute(wish)
}
