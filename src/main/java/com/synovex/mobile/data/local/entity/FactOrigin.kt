/*
 * Holds the two origin string constants, user and auto.
 */
package com.synovex.mobile.data.local.entity

object FactOrigin { const val USER = "user"; const val AUTO = "auto" }
