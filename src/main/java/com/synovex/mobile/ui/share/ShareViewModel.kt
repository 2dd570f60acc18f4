package com.synovex.mobile.ui.share

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synovex.mobile.data.remote.ApiClient
import com.synovex.mobile.data.remote.ApiException
import com.synovex.mobile.data.repository.OutboxRepository
import com.synovex.mobile.domain.GenerateId
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The share sheet of a file or folder: who has access, its links and copies, and the user's
 * groups. Grants and links change through the outbox; groups change on the server at once.
 */
@HiltViewModel
class ShareViewModel @Inject constructor(
    private val apiClient: ApiClient,
    private val outboxRepository: OutboxRepository,
    private val generateId: GenerateId,
    @ApplicationContext private val appContext: Context,
) : ViewModel() {
    private val _uiState = MutableStateFlow(ShareUiState())
    val uiState: StateFlow<ShareUiState> = _uiState.asStateFlow()

    private var pendingJob: Job? = null

    fun load(resourceId: String, resourceType: String) {
        _uiState.update { it.copy(resourceId = resourceId, resourceType = resourceType, loading = true, loadError = null) }
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch {
            outboxRepository.observePendingCount(resourceId).collect { n -> _uiState.update { it.copy(pendingCount = n) } }
        }
        refresh()
    }

    fun refresh() {
        val id = _uiState.value.resourceId ?: return
        viewModelScope.launch {
            try {
                val now = System.currentTimeMillis()
                val shares = apiClient.listShares(id).map {
                    ShareGrantUi(it.granteeUserId, it.granteeKind, it.username, it.access, it.inherit, it.expiresAt, it.expiresAt != null && it.expiresAt < now)
                }
                val links = apiClient.listLinks(id).map { ShareLinkUi(it.token, it.access, it.expiresAt, ShareLinkParser.shareUrl(it.token)) }
                val placements = apiClient.listPlacements(id).map { PlacementUi(it.locationType == "server", it.deviceId, it.hasBytes) }
                _uiState.update { it.copy(loading = false, shares = shares, links = links, placements = placements) }
            } catch (e: ApiException) {
                _uiState.update { it.copy(loading = false, loadError = e.code) }
            }
            loadGroups()
        }
    }

    /** Shares with the user named [username] at [access]. */
    fun shareWithUser(username: String, access: String) = share(access) { apiClient.resolveUser(username.trim()).id to "user" }

    fun shareWithGroup(group: GroupUi, access: String) = share(access) { group.id to "group" }

    /** Changes a grant's access, or removes it when [access] is null. */
    fun changeAccess(grant: ShareGrantUi, access: String?) {
        if (access == null) {
            mutate(OutboxRepository.OP_UNSHARE, mapOf("granteeUserId" to grant.granteeUserId, "granteeKind" to grant.kind))
        } else {
            mutate(OutboxRepository.OP_SHARE, grantPayload(grant.granteeUserId, grant.kind, access))
        }
    }

    fun createLink(access: String) {
        val token = generateId.newResourceId()
        mutate(OutboxRepository.OP_CREATE_LINK, mapOf("token" to token, "access" to access)) {
            _uiState.update { it.copy(lastCreatedLink = ShareLinkUi(token, access, null, ShareLinkParser.shareUrl(token))) }
        }
    }

    fun revokeLink(token: String) = mutate(OutboxRepository.OP_REVOKE_LINK, mapOf("token" to token))

    /** Opens a pasted share link or token. */
    fun resolveLink(input: String) {
        val token = ShareLinkParser.extractToken(input)
        if (token == null) {
            _uiState.update { it.copy(resolveError = "INVALID", resolvedLink = null) }
            return
        }
        _uiState.update { it.copy(resolving = true, resolveError = null) }
        viewModelScope.launch {
            try {
                val link = apiClient.getShareLink(token)
                _uiState.update { it.copy(resolving = false, resolvedLink = ResolvedLinkUi(link.token, link.resourceId, link.resourceType, link.name, link.access)) }
            } catch (e: ApiException) {
                _uiState.update { it.copy(resolving = false, resolveError = e.code) }
            }
        }
    }

    fun createGroup(name: String) = groupAction { apiClient.createGroup(name.trim()) }
    fun deleteGroup(groupId: String) = groupAction { apiClient.deleteGroup(groupId) }
    fun addMember(groupId: String, username: String) = groupAction { apiClient.addGroupMember(groupId, apiClient.resolveUser(username.trim()).id) }
    fun removeMember(groupId: String, userId: String) = groupAction { apiClient.removeGroupMember(groupId, userId) }

    fun clearErrors() {
        _uiState.update { it.copy(error = null, actionError = null, groupError = null, resolveError = null, enqueued = false) }
    }

    private fun share(access: String, grantee: suspend () -> Pair<String, String>) {
        _uiState.update { it.copy(sharing = true, error = null) }
        viewModelScope.launch {
            try {
                val (id, kind) = grantee()
                enqueue(OutboxRepository.OP_SHARE, grantPayload(id, kind, access))
                _uiState.update { it.copy(sharing = false, enqueued = true) }
            } catch (e: ApiException) {
                _uiState.update { it.copy(sharing = false, error = e.code) }
            }
        }
    }

    private fun grantPayload(granteeId: String, kind: String, access: String) =
        mapOf("granteeUserId" to granteeId, "granteeKind" to kind, "access" to access, "inherit" to true)

    private fun mutate(opType: String, payload: Map<String, Any?>, onDone: () -> Unit = {}) {
        viewModelScope.launch {
            runCatching { enqueue(opType, payload) }
                .onSuccess {
                    _uiState.update { it.copy(enqueued = true) }
                    onDone()
                }
                .onFailure { e -> _uiState.update { it.copy(actionError = e.message) } }
        }
    }

    private suspend fun enqueue(opType: String, payload: Map<String, Any?>) {
        val state = _uiState.value
        outboxRepository.enqueue(state.resourceId ?: return, state.resourceType ?: "file", opType, payload)
    }

    private suspend fun loadGroups() {
        try {
            val groups = apiClient.listGroups().map { g ->
                GroupUi(g.id, g.name, g.role, apiClient.listGroupMembers(g.id).map { GroupMemberUi(it.id, it.username) })
            }
            _uiState.update { it.copy(groups = groups, groupError = null) }
        } catch (e: ApiException) {
            _uiState.update { it.copy(groupError = e.code) }
        }
    }

    private fun groupAction(call: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                call()
                loadGroups()
            } catch (e: ApiException) {
                _uiState.update { it.copy(groupError = e.code) }
            }
        }
    }
}
