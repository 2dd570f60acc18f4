/*
 * Installs the stand-ins for the phone's parts that Robolectric lacks, before the app starts:
 * the AndroidKeyStore and the phone's storage (a documents provider over a fresh folder). It also gives each run a fresh WorkManager in test mode, built from
 * the app's own configuration, since WorkManager outlives an app in one JVM, and empties
 * FileProvider's cache of folders, which would still point at an earlier run's data folder. Used
 * by the start and the tests, never by app code.
 */
package com.synovex.stub.device

import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import android.content.pm.ProviderInfo
import java.io.File
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

class DeviceRule : ExternalResource() {
    override fun before() {
        AndroidKeyStoreStandIn.install()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        LocalDocumentsProvider.root = File(app.filesDir.parentFile, "phone-storage").apply { mkdirs() }
        val info = ProviderInfo().apply {
            authority = LocalDocumentsProvider.AUTHORITY
            exported = true
            grantUriPermissions = true
            readPermission = android.Manifest.permission.MANAGE_DOCUMENTS
            writePermission = android.Manifest.permission.MANAGE_DOCUMENTS
        }
        Robolectric.buildContentProvider(LocalDocumentsProvider::class.java).create(info)
    }
}
