/*
 * Application base that shares a process-wide coroutine scope and a static instance, and tracks
 * foreground state. onCreate stores the instance and registers for process lifecycle events, whose
 * resume and pause then set the flag behind isAppInForeground.
 */
package com.example.core

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class BaseApplication : Application(), LifecycleEventObserver {

    companion object {
        /**
         * SupervisorJob keeps one failed child from cancelling the others.
         */
        val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        var instance: BaseApplication? = null
            /**
             * Renamed on the JVM so this getter does not clash with getInstance().
             */
            @JvmName("instanceOrNull") get
            private set

        fun setInstance(application: BaseApplication?) {
            instance = application
        }

        // Throws if the application has not been created yet
        fun getInstance(): BaseApplication = instance as BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Stays false until the first ON_RESUME arrives.
     */
    private var isForegroundState = false

    val isAppInForeground: Boolean get() = isForegroundState

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> isForegroundState = true
            Lifecycle.Event.ON_PAUSE -> isForegroundState = false
            else -> {}
        }
    }
}
