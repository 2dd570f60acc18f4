package com.synovex.mobile.ui.folderlist

/** suspend-лямбда выбора идентификатора для проверки таргета шаринга: выбранный, иначе текущий. */
internal class SharePathPicker {
    /**
     * current is non-null, so the result is never null despite the nullable return type.
     */
    suspend operator fun invoke(current: String, selected: String?): String? = selected ?: current
}
