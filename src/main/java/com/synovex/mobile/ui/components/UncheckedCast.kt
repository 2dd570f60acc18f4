package com.synovex.mobile.ui.components

/**
 * A cast without the arity check that `as` makes on function types: a composable lambda is a
 * Function2 first, so `as Function3` refuses it although it is one.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> uncheckedCast(value: Any): T = value as T
