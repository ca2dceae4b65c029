/*
 * Holds one current value and lets any number of collectors observe it, emitting only when the
 * value changes by equals. Writers go through compareAndSetState, which swaps the state under the
 * object's lock and then marks each allocated collector slot pending outside it. Collectors read
 * the latest state, emit it if it is new, and then wait on their slot. Null is stored as the NULL
 * sentinel, and an even/odd sequence counter lets concurrent writers hand their slot notifications
 * to the writer already notifying.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.internal.NULL

internal class StateFlowImpl(initialState: Any) : 
    AbstractSharedFlow<StateFlowSlot>(), 
    MutableStateFlow<Any?>, 
    Flow<Any?>, 
    FusibleFlow<Any?> {

    /**
     * Read and written only through STATE_UPDATER. It never holds null, because null values are
     * stored as NULL.
     */
    @Volatile
    private var `_state$volatile`: Any = initialState
    private var sequence = 0

    override var value: Any?
        get() {
            val s = STATE_UPDATER.get(this)
            return if (s === NULL) null else s
        }
        set(value) {
            // Null is stored as NULL, and a null expect skips the expected-value check,
            // so setting value never fails.
            val s = value ?: NULL
            compareAndSetState(null, s)
        }

    override fun compareAndSet(expect: Any?, update: Any?): Boolean {
        // Because null is mapped to NULL here, compareAndSet(null, x) succeeds only when the
        // current value is null, unlike the setter, which passes a null expect to skip the check.
        val expectVal = expect ?: NULL
        val updateVal = update ?: NULL
        return compareAndSetState(expectVal, updateVal)
    }

    private fun compareAndSetState(expect: Any?, newState: Any): Boolean {
        var curSlots: Array<StateFlowSlot?>?
        var curSequence: Int
        synchronized(this) {
            val oldState = STATE_UPDATER.get(this)
            if (expect != null && oldState != expect) {
                return false
            }
            // This compares by equality, not identity, so an equal new object is neither stored
            // nor announced.
            if (oldState == newState) {
                return true
            }
            STATE_UPDATER.set(this, newState)

            curSequence = sequence
            // An odd sequence means another update is notifying the slots; it picks up this change
            if ((curSequence and 1) != 0) {
                sequence = curSequence + 2
                return true
            }
            curSequence = curSequence + 1
            sequence = curSequence
            curSlots = slots
        }
        
        // If another writer adds 2 to sequence while this loop notifies, the loop notifies the
        // fresh slots again. For example, this writer moves 4 to 5 and a second writer sets 7. The
        // loop sees 7 instead of 5, takes 7, notifies again, then sets 8.
        while (true) {
            curSlots?.forEach { it?.makePending() }
            synchronized(this) {
                 val curSeq = sequence
                 if (curSeq == curSequence) {
                     sequence = curSequence + 1
                     return true
                 }
                 curSequence = curSeq
                 curSlots = slots
            }
        }
    }

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val slot = allocateSlot()
        try {
            val job = coroutineContext[Job]
            var oldState: Any? = null
            while (true) {
                val newState = STATE_UPDATER.get(this)
                job?.ensureActive()
                // oldState starts as null, which the stored state never is, so the current value
                // is always emitted first. Values replaced between two reads are never emitted.
                if (oldState == null || oldState != newState) {
                    val emitVal = if (newState === NULL) null else newState
                    collector.emit(emitVal)
                    oldState = newState
                }
                if (!slot.takeSlot()) {
                   slot.awaitPending()
                }
            }
        } finally {
            // The slot is released even when the collector throws or the job is cancelled.
            freeSlot(slot)
        }
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
        return fuseStateFlow(this, context, capacity, onBufferOverflow)
    }

    override fun createSlot(): StateFlowSlot = StateFlowSlot()

    override fun createSlotArray(size: Int): Array<StateFlowSlot?> = arrayOfNulls(size)

    private companion object {
        // The updater finds the field by its name string, so renaming _state$volatile, or dropping
        // its volatile modifier, makes class initialization fail.
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater<StateFlowImpl, Any>(StateFlowImpl::class.java, Any::class.java, "_state\$volatile")
    }
}
