@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.flow.internal.CollectAbortException
import app.flow.internal.NullSurrogate
import app.flow.internal.checkOwnership
import java.util.NoSuchElementException

/**
 * NullSurrogate marks "no value yet", so a flow whose first element is null returns null instead
 * of throwing NoSuchElementException.
 */
suspend fun <T> Flow<T>.first(): T {
    var result: Any? = NullSurrogate
    // Stores the first value and aborts the collection right away
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            throw CollectAbortException(this)
        }
    }
    try {
        collect(collector)
    } catch (e: CollectAbortException) {
        checkOwnership(e, collector)
    }
    if (result === NullSurrogate) {
        throw NoSuchElementException("Expected at least one element")
    }
    return result as T
}
