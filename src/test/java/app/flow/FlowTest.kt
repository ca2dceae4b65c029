/*
 * Robolectric tests for app.flow's first operator, for StateFlowImpl's value, compareAndSet and
 * conflate, and for the handler helpers' asynchronous flag and main-thread dispatch.
 */
package app.flow

import android.os.Looper
import app.android.handler.createHandler
import app.android.handler.mainHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class FlowTest {
    @Test
    fun firstTakesTheFirstValueEvenNullAndThrowsOnAnEmptyFlow() = runBlocking {
        assertEquals(1, flowOf(1, 2).first())
        assertNull(flowOf(null, 2).first())
        // The nested runBlocking is needed because assertThrows takes a plain, non-suspending
        // lambda.
        assertThrows(NoSuchElementException::class.java) { runBlocking { emptyFlow<Int>().first() } }
        // Makes the runBlocking block, and so the test method, return Unit instead of the
        // exception that assertThrows returns, as JUnit needs a void test method.
        Unit
    }

    @Test
    fun stateFlowCollectorsSeeNewValuesAndCompareAndSetChecksTheExpectedOne() = runBlocking {
        val flow = StateFlowImpl(0)
        val seen = async { flow.take(2).toList() }
        // Lets the collector start and take the initial 0 first; a state flow conflates, so a
        // collector starting after the write would see only 1 and wait forever for a second value.
        yield()
        flow.value = 1
        assertEquals(listOf<Any?>(0, 1), seen.await())
        assertFalse(flow.compareAndSet(5, 9))
        assertEquals(1, flow.value)
        assertTrue(flow.compareAndSet(1, null))
        assertNull(flow.value)
        // A state flow already conflates, so conflate has to hand back the very same instance.
        assertSame(flow, flow.conflate())
    }

    @Test
    fun handlersAreAsyncOnRequestAndMainHandlerRunsOnTheMainThread() {
        val looper = Looper.getMainLooper()
        // mAsynchronous is Handler's private field, read by reflection.
        assertTrue(ReflectionHelpers.getField<Boolean>(createHandler(looper, true), "mAsynchronous"))
        assertFalse(ReflectionHelpers.getField<Boolean>(createHandler(looper, false), "mAsynchronous"))
        var ranOn: Looper? = null
        CoroutineScope(mainHandler!!).launch { ranOn = Looper.myLooper() }
        // The launched block is queued on the main looper, and idling that looper runs it before
        // the check.
        shadowOf(looper).idle()
        assertSame(looper, ranOn)
    }
}
