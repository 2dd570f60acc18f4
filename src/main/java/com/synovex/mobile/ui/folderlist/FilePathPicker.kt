package com.synovex.mobile.ui.folderlist

/** suspend-лямбда выбора идентификатора папки для списка файлов: выбранный, иначе текущий. */
internal class FilePathPicker {
    /**
     * The selected id wins over the current one; null only when both are null.
     */
    suspend operator fun invoke(current: String?, selected: String?): String? = selected ?: current
}
