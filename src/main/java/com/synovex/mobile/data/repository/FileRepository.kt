package com.synovex.mobile.data.repository

import com.synovex.mobile.data.local.escapeLike

/**
 * Construit une expression FTS MATCH : au plus 5 termes d'au moins 2 caractères,
 * guillemets doublés, entourés de guillemets et joints par OR. Retourne `null`
 * si aucun terme n'est retenu.
 */
internal fun buildFtsMatch(query: String): String? {
    // Quotes are doubled before the length check, so a lone quote passes as a two-character term.
    val words = query.split(Regex("\\s+"))
        .map { it.replace("\"", "\"\"") }
        .filter { it.length >= 2 }
        .take(5)
    if (words.isEmpty()) return null
    return words.joinToString(" OR ") { "\"$it\"" }
}

/**
 * Découpe une requête en mots distincts d'au moins 3 caractères, 5 au plus,
 * échappés pour LIKE.
 */
internal fun ftsWords(query: String): List<String> {
    val words = LinkedHashSet<String>()
    for (raw in query.split(Regex("\\s+"))) {
        // Length is checked before LIKE escaping, and repeated words count once toward the five.
        if (raw.length >= 3) words.add(raw)
        if (words.size >= 5) break
    }
    return words.map { escapeLike(it) }
}
