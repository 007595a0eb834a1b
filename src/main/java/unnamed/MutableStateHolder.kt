/*
 * Wraps a MutableStateFlow as a Flow of state values: collectStates forwards values to a
 * StateCollector, collect wraps the downstream collector in a CollectorAdapter, getState casts the
 * current value to State, and updateState merges a new State into the flow with a compare-and-set
 * loop.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class MutableStateHolder(private val _state: MutableStateFlow<Any?>) : Flow<Any?> {

    constructor() : this(MutableStateFlow<Any?>(State.EMPTY))

    constructor(size: Int) : this(MutableStateFlow<Any?>(IntArray(size)))

    suspend fun collectStates(collector: StateCollector) {
        _state.collect(collector)
    }

    fun getState(): State = _state.value as State

    override suspend fun collect(collector: FlowCollector<Any?>) {
        _state.collect(CollectorAdapter(collector, 2))
    }

    /**
     * Replaces the current state with [newState] unless the current one is final
     * or has a size at least as large, retrying until the compare-and-set succeeds.
     */
    fun updateState(newState: State) {
        while (true) {
            val prev = _state.value
            val cached = prev as State
            // EMPTY and ZeroState accept any new state; a SizeState of size 3 is replaced by one
            // of size 5 but kept against size 3 or 2, and a FinalState never changes.
            val next = when (cached) {
                is State.ZeroState, State.EMPTY -> newState
                is State.SizeState -> if (newState.size > cached.size) newState else cached
                is State.FinalState -> cached
                is State.InvalidState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            if (_state.compareAndSet(prev, next)) break
        }
    }
}
