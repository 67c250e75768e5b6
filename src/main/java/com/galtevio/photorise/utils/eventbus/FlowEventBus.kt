package com.galtevio.photorise.utils.eventbus

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * Events by key. A subscriber collects in its own coroutine scope and gets an event only while its
 * screen is started, so a screen left behind another does not act on the other's events.
 */
object FlowEventBus {
    private val flows = ConcurrentHashMap<String, MutableSharedFlow<Any?>>()

    private fun flow(key: String) = flows.getOrPut(key) { MutableSharedFlow(extraBufferCapacity = 16) }

    suspend fun post(key: String, value: Any?) {
        flow(key).emit(value)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> subscribe(lifecycle: Lifecycle, key: String, action: (T) -> Unit) {
        flow(key).collect {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                action(it as T)
            }
        }
    }
}
