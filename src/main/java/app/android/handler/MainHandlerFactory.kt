/*
 * Builds a Handler on a given Looper whose messages can be asynchronous, using Handler.createAsync
 * from API 28, else a hidden three-argument constructor by reflection, else an ordinary Handler.
 * mainHandler wraps such a handler for the main looper as a coroutine dispatcher, and is null if
 * building it throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.android.handler

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

@Volatile
private var choreographer: Choreographer? = null

@SuppressLint("DiscouragedPrivateApi")
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) return Handler(looper)

    if (Build.VERSION.SDK_INT >= 28) {
        val factoryMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        return factoryMethod.invoke(null, looper) as Handler
    }

    // Hidden constructor with an async flag; fall back to a plain handler when it is missing
    val asyncConstructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.java
        )
    } catch (ex: NoSuchMethodException) {
        return Handler(looper)
    }

    return asyncConstructor.newInstance(
        looper,
        null,
        async
    )
}

@SuppressLint("NewApi")
val mainHandler: HandlerDispatcher? = runCatching {
    // Any exception during construction becomes null here, so a caller using mainHandler!! throws
    // NullPointerException instead.
    HandlerContext(createHandler(Looper.getMainLooper(), true))
}.getOrNull()
