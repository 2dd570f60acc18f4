/*
 * Holds the three sync_status strings: local, cloud and local-cloud.
 */
package com.synovex.mobile.data.local.entity

object FileStatus { const val LOCAL = "local"; const val CLOUD = "cloud"; const val LOCAL_CLOUD = "local-cloud" }
