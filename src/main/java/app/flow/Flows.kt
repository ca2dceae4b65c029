package app.flow

// The flow types of kotlinx.coroutines, so that app.flow's flows work with its operators
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** A flow that holds one current value and lets collectors see each change of it. */
interface MutableStateFlow<T> : Flow<T>, FlowCollector<T> {
    var value: T

    /** Sets the value to update only when it equals expect, and tells whether it did. */
    fun compareAndSet(expect: T, update: T): Boolean
}
