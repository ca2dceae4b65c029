@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.checkOwnership
import java.util.NoSuchElementException

/**
 * NULL marks "no value yet", so a flow whose first element is null returns null instead
 * of throwing NoSuchElementException.
 */
suspend fun <T> Flow<T>.first(): T {
    var result: Any? = NULL
    // Stores the first value and aborts the collection right away
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            throw AbortFlowException(this)
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        e.checkOwnership(collector)
    }
    if (result === NULL) {
        throw NoSuchElementException("Expected at least one element")
    }
    return result as T
}
