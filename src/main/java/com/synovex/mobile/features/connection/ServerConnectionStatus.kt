package com.synovex.mobile.features.connection

/** Whether the app can reach the user's server; Local when it runs without an account. */
enum class ServerConnectionStatus { Checking, Online, Offline, Local }
