@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.dispatch

import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.MODE_CANCELLABLE_REUSABLE
import kotlinx.coroutines.MODE_UNDISPATCHED
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlin.Result
import kotlin.coroutines.Continuation

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = delegate
    // Mode 4 resumes in place on this thread and never goes through the dispatcher.
    val undispatched = mode == MODE_UNDISPATCHED
    // Direct dispatch needs a DispatchedContinuation and a mode whose cancellability matches
    // resumeMode; every other case resumes right here.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        // dispatch directly, handing this task to the dispatcher
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            runUnconfinedEventLoop()
        }
    } else {
        resumeWithResult(delegate, undispatched)
    }
}

/**
 * Only modes 1 and 2 are cancellable; any other value, including 4, is not.
 */
internal val Int.isCancellableMode get() = this == MODE_CANCELLABLE || this == MODE_CANCELLABLE_REUSABLE

internal val Int.isReuseSupportedInPublicAPI get() = this == MODE_CANCELLABLE_REUSABLE

internal fun <T> DispatchedTask<T>.resumeWithResult(delegate: Continuation<T>, undispatched: Boolean) {
    // This resume is never cancellable. The result is always delivered to delegate continuation.
    val state = takeState()
    // The success value is read only when the state holds no exception.
    val exception = getExceptionalResult(state)
    val result: Result<T> =
        if (exception != null) Result.failure(exception)
        else Result.success(getSuccessfulResult(state))
    if (undispatched) {
        // Requires the delegate to be a DispatchedContinuation whenever undispatched is true.
        val dispatchedContinuation = delegate as DispatchedContinuation<T>
        val continuation = dispatchedContinuation.continuation
        val context = continuation.context
        // Install the continuation's thread context while it runs on this thread
        val oldValue = updateThreadContext(context, dispatchedContinuation.countOrElement)
        // NO_THREAD_ELEMENTS means nothing was installed, so no completion needs tracking.
        val undispatchedCompletion =
            if (oldValue !== NO_THREAD_ELEMENTS) continuation.updateUndispatchedCompletion(context, oldValue)
            else null
        try {
            dispatchedContinuation.continuation.resumeWith(result)
        } finally {
            // With a tracked completion, the old context is restored here only when
            // clearThreadContext returns true.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

/**
 * Runs the continuation on the current thread without going through the dispatcher,
 * then processes the thread's unconfined event loop until it has no more events.
 */
private fun <T> DispatchedTask<T>.runUnconfinedEventLoop() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // Queuing on an already running loop lets that loop run the task later, so resumes are not
    // nested on the stack.
    if (eventLoop.isUnconfinedLoopActive) {
        // When unconfined loop is active -- queue the task on it
        eventLoop.dispatchUnconfined(this)
    } else {
        // Was not active -- run event loop until all unconfined tasks are executed
        eventLoop.incrementUseCount(unconfined = true)
        // The count is incremented before the try, so the finally decrement always pairs with it.
        try {
            resumeWithResult(delegate, undispatched = true)
            while (true) {
                // Stops once processUnconfinedEvent reports no more queued events.
                if (!eventLoop.processUnconfinedEvent()) break
            }
        } catch (e: Throwable) {
            // A throw from the task or a queued event ends this loop; events still queued are not
            // run in this call.
            handleFatalException(e, null)
        } finally {
            // Decrement the use count on every path
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}
