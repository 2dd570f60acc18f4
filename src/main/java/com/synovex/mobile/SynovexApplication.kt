/*
 * Gives WorkManager a configuration that uses the injected worker factory, so workers can be built
 * with injected dependencies.
 */
package com.synovex.mobile

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class SynovexApplication : Hilt_SynovexApplication(), Configuration.Provider {

    @Inject lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
