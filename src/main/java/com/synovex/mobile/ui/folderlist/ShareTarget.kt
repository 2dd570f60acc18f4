package com.synovex.mobile.ui.folderlist

import java.io.Serializable

/**
 * Таргет шаринга: идентификатор ресурса и его имя.
 */
internal data class ShareTarget(val resourceId: String, val name: String) : Serializable
