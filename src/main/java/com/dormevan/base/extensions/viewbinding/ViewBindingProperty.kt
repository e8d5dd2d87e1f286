/*
 * Builds a view binding on its first read and caches it until the lifecycle that getLifecycleOwner
 * picks for the host is destroyed. That first read registers an observer; its onDestroy
 * unregisters itself and posts the clear to the main looper through one Handler shared by all
 * instances. A read made after destruction still returns a freshly built binding, but it also
 * schedules its own clear.
 */
package com.dormevan.base.extensions.viewbinding

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class ViewBindingProperty<R : Any, T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ReadOnlyProperty<R, T> {
    private var binding: T? = null
    private var host: R? = null

    private val clearOnDestroyObserver = ClearOnDestroyLifecycleObserver()

    @Suppress("TooGenericExceptionThrown")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        binding?.let { return it }

        host = thisRef

        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // Posting instead of clearing now lets later code in the same main-thread pass keep
            // using the cached binding; the first read after the clear calls viewBinder again.
            mainHandler.post {
                binding = null
            }
        } else {
            lifecycle.addObserver(clearOnDestroyObserver)
        }

        val value = viewBinder(thisRef)
        binding = value
        return value
    }

    inner class ClearOnDestroyLifecycleObserver : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {}

        override fun onStart(owner: LifecycleOwner) {}

        override fun onResume(owner: LifecycleOwner) {}

        override fun onPause(owner: LifecycleOwner) {}

        override fun onStop(owner: LifecycleOwner) {}

        override fun onDestroy(owner: LifecycleOwner) {
            // Nulling host first turns a repeated onDestroy into a no-op.
            host?.let {
                host = null
                getLifecycleOwner(it).lifecycle.removeObserver(clearOnDestroyObserver)
                mainHandler.post {
                    binding = null
                }
            }
        }
    }

    abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
