package com.synovex.mobile.features.sync

/**
 * Convertit récursivement les Double et Float entiers en Long
 * (maps et listes imbriquées comprises).
 * Exemple: "classId": 7.0 → 7
 */
@Suppress("UNCHECKED_CAST")
fun normalizePayloadNumbers(payload: Map<String, Any?>): Map<String, Any?> {
    return payload.mapValues { (_, value) -> normalizePayloadValue(value) }
}

/**
 * NaN and infinities fail the % test and pass through unchanged. Fractional values keep their
 * original type.
 */
@Suppress("UNCHECKED_CAST")
private fun normalizePayloadValue(value: Any?): Any? = when (value) {
    is Double -> {
        // Convertir Double entier en Long (si dans range Long)
        if (value % 1.0 == 0.0 && value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) {
            value.toLong()
        } else {
            value
        }
    }
    is Float -> {
        // Convertir Float entier en Long
        if (value % 1.0f == 0.0f && value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) {
            value.toLong()
        } else {
            value
        }
    }
    is Map<*, *> -> normalizePayloadNumbers(value as Map<String, Any?>)
    is List<*> -> value.map { normalizePayloadValue(it) }
    else -> value
}
