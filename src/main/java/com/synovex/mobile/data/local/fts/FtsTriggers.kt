/*
 * Defines SQL that builds an FTS4 search index over `files` and keeps it in step with `files` and
 * `resource_facts`. Each index row takes its rowid from `files.id`, plus the file name and a body.
 * The body is the OCR text, one space, then every `value_text` for the same `resource_id` joined
 * by spaces. Triggers on `files` insert, delete or rewrite that row. Triggers on `resource_facts`
 * recompute only the body of the file whose `resource_id` matches.
 */
package com.synovex.mobile.data.local.fts

/**
 * Raw SQL for the `files_fts` full-text table and the triggers that keep it
 * in sync with `files` and `resource_facts`.
 */
object FtsTriggers {
    /**
     * No rowid column is declared; the triggers set rowid to `files.id` explicitly, so a search
     * hit's rowid maps straight back to its `files` row.
     */
    const val CREATE_TABLE = "CREATE VIRTUAL TABLE IF NOT EXISTS `files_fts` USING FTS4(`name` TEXT NOT NULL, `body` TEXT NOT NULL)"

    /**
     * Each COALESCE turns NULL into an empty string: NULL OCR text with facts "red" and "box"
     * gives " red box", and OCR "scan" with no facts gives "scan ". The `files` update trigger
     * fires only for `name` or `ocr_text` changes. When no file has the fact's `resource_id`, the
     * rowid subquery is NULL and no row updates. The delete trigger runs after removal, so the
     * deleted fact is absent from its concatenation.
     */
    val TRIGGERS: List<String> = listOf(
        """
        CREATE TRIGGER IF NOT EXISTS `files_fts_ai` AFTER INSERT ON `files` BEGIN
            INSERT INTO `files_fts`(`rowid`, `name`, `body`) VALUES (
                NEW.`id`, NEW.`name`,
                COALESCE(NEW.`ocr_text`, '') || ' ' || COALESCE(
                    (SELECT group_concat(`value_text`, ' ') FROM `resource_facts`
                     WHERE `resource_facts`.`resource_id` = NEW.`resource_id`), ''));
        END
        """.trimIndent(),
        """
        CREATE TRIGGER IF NOT EXISTS `files_fts_ad` AFTER DELETE ON `files` BEGIN
            DELETE FROM `files_fts` WHERE `rowid` = OLD.`id`;
        END
        """.trimIndent(),
        """
        CREATE TRIGGER IF NOT EXISTS `files_fts_au` AFTER UPDATE OF `name`, `ocr_text` ON `files` BEGIN
            UPDATE `files_fts` SET `name` = NEW.`name`,
                `body` = COALESCE(NEW.`ocr_text`, '') || ' ' || COALESCE(
                    (SELECT group_concat(`value_text`, ' ') FROM `resource_facts`
                     WHERE `resource_facts`.`resource_id` = NEW.`resource_id`), '')
            WHERE `rowid` = NEW.`id`;
        END
        """.trimIndent(),
        """
        CREATE TRIGGER IF NOT EXISTS `facts_fts_ai` AFTER INSERT ON `resource_facts` BEGIN
            UPDATE `files_fts` SET `body` = COALESCE(
                (SELECT `ocr_text` FROM `files` WHERE `files`.`resource_id` = NEW.`resource_id`), '') || ' ' || COALESCE(
                (SELECT group_concat(`value_text`, ' ') FROM `resource_facts`
                 WHERE `resource_facts`.`resource_id` = NEW.`resource_id`), '')
            WHERE `rowid` = (SELECT `id` FROM `files` WHERE `files`.`resource_id` = NEW.`resource_id`);
        END
        """.trimIndent(),
        """
        CREATE TRIGGER IF NOT EXISTS `facts_fts_au` AFTER UPDATE OF `value_text` ON `resource_facts` BEGIN
            UPDATE `files_fts` SET `body` = COALESCE(
                (SELECT `ocr_text` FROM `files` WHERE `files`.`resource_id` = NEW.`resource_id`), '') || ' ' || COALESCE(
                (SELECT group_concat(`value_text`, ' ') FROM `resource_facts`
                 WHERE `resource_facts`.`resource_id` = NEW.`resource_id`), '')
            WHERE `rowid` = (SELECT `id` FROM `files` WHERE `files`.`resource_id` = NEW.`resource_id`);
        END
        """.trimIndent(),
        """
        CREATE TRIGGER IF NOT EXISTS `facts_fts_ad` AFTER DELETE ON `resource_facts` BEGIN
            UPDATE `files_fts` SET `body` = COALESCE(
                (SELECT `ocr_text` FROM `files` WHERE `files`.`resource_id` = OLD.`resource_id`), '') || ' ' || COALESCE(
                (SELECT group_concat(`value_text`, ' ') FROM `resource_facts`
                 WHERE `resource_facts`.`resource_id` = OLD.`resource_id`), '')
            WHERE `rowid` = (SELECT `id` FROM `files` WHERE `files`.`resource_id` = OLD.`resource_id`);
        END
        """.trimIndent(),
    )
}
