/*
 * Holds one immutable snapshot of share-screen state: the resource, its grants, links, placements
 * and groups, plus separate progress flags and error messages for loading, sharing, enqueueing and
 * link resolution.
 */
package com.synovex.mobile.ui.share

/**
 * Every field has a default, so ShareUiState() gives an empty state with all flags false; as a
 * data class, copy(...) changes only the named fields and keeps the rest.
 */
data class ShareUiState(
    val loading: Boolean = false,
    val resourceId: String? = null,
    val resourceType: String? = null,
    val shares: List<ShareGrantUi> = emptyList(),
    val links: List<ShareLinkUi> = emptyList(),
    val placements: List<PlacementUi> = emptyList(),
    val groups: List<GroupUi> = emptyList(),
    val groupError: String? = null,
    val pendingCount: Int = 0,
    val loadError: String? = null,
    val sharing: Boolean = false,
    val error: String? = null,
    val enqueued: Boolean = false,
    val actionError: String? = null,
    val lastCreatedLink: ShareLinkUi? = null,
    val resolving: Boolean = false,
    val resolvedLink: ResolvedLinkUi? = null,
    val resolveError: String? = null,
)
