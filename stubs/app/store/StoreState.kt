// Stands in for DataStore's cached states.
package app.store

abstract class StoreState(@JvmField val version: Int)

class InitialState private constructor() : StoreState(0) {
    companion object {
        @JvmField
        val INSTANCE = InitialState()
    }
}

class DataState(@JvmField val value: Any?, version: Int) : StoreState(version)

class ErrorState(@JvmField val error: Throwable, version: Int) : StoreState(version)

class FinalState(@JvmField val error: Throwable) : StoreState(Int.MAX_VALUE)

class UnexpectedState(version: Int) : StoreState(version)
