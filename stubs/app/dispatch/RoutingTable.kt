// Stands in for the routing tables that ContentInfoWrapper.resolveRoutes reads.
package app.dispatch

import app.collections.ElementSet

class Dispatcher(private val table: RoutingTable) {
    fun routing(): RoutingTable = table
}

class RoutingTable(
    @JvmField val routeTransitions: Map<Int, RouteTransition>,
    @JvmField val splits: Map<Int, List<TransitionKey>>,
    @JvmField val transitionGroups: Map<TransitionKey, TransitionGroup>
)

class RouteTransition(@JvmField val target: Any?, @JvmField val active: Boolean)

data class TransitionKey(val id: Int)

class TransitionGroup(@JvmField val state: State) {
    class State(@JvmField val elements: ElementSet)
}
