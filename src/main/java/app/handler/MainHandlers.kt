/*
 * Creates a Handler on a given Looper whose messages are posted as asynchronous, picking the
 * available way by SDK level; when the object loads, it tries this for the main looper and wraps
 * the result as a coroutine dispatcher.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Any failure here yields null instead of failing the object's initialisation.
        val handler: HandlerDispatcher? = runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @Suppress("NewApi")
    fun createMainHandler(looper: Looper): Handler {
        return when {
            Build.VERSION.SDK_INT >= 28 -> Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
            else -> {
                val constructor: Constructor<Handler> = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    // Without the hidden three-argument constructor, a plain synchronous Handler
                    // is returned.
                    return Handler(looper)
                }
                constructor.newInstance(looper, null, true)
            }
        }
    }
}
