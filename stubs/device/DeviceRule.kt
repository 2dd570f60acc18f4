/*
 * Installs the stand-ins for the phone's parts that Robolectric lacks, before the app starts:
 * for now the AndroidKeyStore. It also gives each run a fresh WorkManager in test mode, built from
 * the app's own configuration, since WorkManager outlives an app in one JVM. Used by the start and
 * the tests, never by app code.
 */
package com.synovex.stub.device

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.rules.ExternalResource

class DeviceRule : ExternalResource() {
    override fun before() {
        AndroidKeyStoreStandIn.install()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration)
    }
}
