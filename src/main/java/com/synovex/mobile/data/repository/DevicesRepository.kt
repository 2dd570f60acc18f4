/*
 * Wraps ApiClient calls that list devices, revoke a device and read usage, and marks each listed
 * device whose id equals this device's identity as current.
 */
package com.synovex.mobile.data.repository

import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.data.remote.dto.UsageDto
import com.synovex.mobile.domain.DeviceIdentity
import javax.inject.Inject
import javax.inject.Singleton

/** Lists the account's devices and reads usage. */
@Singleton
class DevicesRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val deviceIdentity: DeviceIdentity
) {
    data class DeviceUi(val deviceId: String, val lastSeenAt: Long?, val isCurrent: Boolean)

    suspend fun listDevices(): List<DeviceUi> {
        /**
         * A failure to get the local identity becomes null, so the list still loads with no device
         * marked current.
         */
        val current = runCatching { deviceIdentity.getOrCreate() }.getOrNull()
        return apiClient.listDevices().map {
            DeviceUi(it.deviceId, it.lastSeenAt, current != null && it.deviceId == current)
        }
    }

    suspend fun revoke(deviceId: String) {
        apiClient.revokeDevice(deviceId)
    }

    suspend fun usage(): UsageDto = apiClient.getUsage()
}
