@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.checkOwnership as checkAbortOwnership

// kotlinx.coroutines' own flow internals, under the names that app.flow uses

internal typealias CollectAbortException = AbortFlowException

internal typealias AbstractSlotFlow<S> = AbstractSharedFlow<S>

internal typealias MutableSharedStateFlow = FusibleFlow<Any?>

internal val NullSurrogate: Any = NULL

// Rethrows e unless the collector that threw it is owner
internal fun checkOwnership(e: AbortFlowException, owner: FlowCollector<*>) = e.checkAbortOwnership(owner)
