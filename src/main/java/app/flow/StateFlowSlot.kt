@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlinx.coroutines.suspendCancellableCoroutine

private val NONE = Any()
private val PENDING = Any()

/**
 * One collector's place in a StateFlowImpl. Its state is null while the slot is free, NONE while
 * the collector has seen the latest value, PENDING when a newer one waits, or the collector's
 * continuation while it is suspended waiting.
 */
internal class StateFlowSlot : AbstractSharedFlowSlot<StateFlowImpl>() {
    private val state = AtomicReference<Any?>(null)

    override fun allocateLocked(flow: StateFlowImpl): Boolean {
        if (state.get() != null) return false
        state.set(NONE)
        return true
    }

    override fun freeLocked(flow: StateFlowImpl): Array<Continuation<Unit>?> {
        state.set(null)
        return arrayOfNulls(0)
    }

    // Marks a new value, resuming the collector if it is waiting
    fun makePending() {
        while (true) {
            val current = state.get() ?: return
            if (current === PENDING) return
            if (current === NONE) {
                if (state.compareAndSet(current, PENDING)) return
            } else if (state.compareAndSet(current, NONE)) {
                @Suppress("UNCHECKED_CAST")
                (current as CancellableContinuation<Unit>).resume(Unit)
                return
            }
        }
    }

    // Takes a pending mark, telling whether there was one
    fun takeSlot(): Boolean = state.getAndSet(NONE) === PENDING

    suspend fun awaitPending(): Unit = suspendCancellableCoroutine { continuation ->
        // A value that came in meanwhile resumes at once
        if (!state.compareAndSet(NONE, continuation)) continuation.resume(Unit)
    }
}

/**
 * Applies flowOn/buffer/conflate to a state flow: a state flow already conflates, and has no
 * producer context to move, so only a real buffer wraps it in a channel flow.
 */
internal fun <T> fuseStateFlow(
    flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
): Flow<T> {
    if ((capacity in 0..1 || capacity == Channel.CONFLATED) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
        return flow
    }
    if ((capacity == Channel.RENDEZVOUS || capacity == Channel.OPTIONAL_CHANNEL) && onBufferOverflow == BufferOverflow.SUSPEND) {
        return flow
    }
    return ChannelFlowOperatorImpl(flow, context, capacity, onBufferOverflow)
}
