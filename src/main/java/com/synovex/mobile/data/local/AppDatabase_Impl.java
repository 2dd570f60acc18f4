/*
 * Implements AppDatabase for Room. It builds the open helper whose delegate creates, drops, opens
 * and validates the ten tables of schema version 1. It lists the same tables for change tracking,
 * empties them in clearAllTables, and hands out one lazily built object per DAO type. On each
 * open, foreign keys are switched on and the invalidation tracker is started before registered
 * callbacks run. The schema check compares every table against its expected columns, keys and
 * indexes whenever the open helper needs to confirm the file's shape, as after a migration.
 */
package com.synovex.mobile.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.synovex.mobile.data.local.dao.CollectionDao;
import com.synovex.mobile.data.local.dao.CollectionDao_Impl;
import com.synovex.mobile.data.local.dao.FactsDao;
import com.synovex.mobile.data.local.dao.FactsDao_Impl;
import com.synovex.mobile.data.local.dao.FileDao;
import com.synovex.mobile.data.local.dao.FileDao_Impl;
import com.synovex.mobile.data.local.dao.FolderDao;
import com.synovex.mobile.data.local.dao.FolderDao_Impl;
import com.synovex.mobile.data.local.dao.LinksDao;
import com.synovex.mobile.data.local.dao.LinksDao_Impl;
import com.synovex.mobile.data.local.dao.PendingOperationDao;
import com.synovex.mobile.data.local.dao.PendingOperationDao_Impl;
import com.synovex.mobile.data.local.dao.ResourcePermissionDao;
import com.synovex.mobile.data.local.dao.ResourcePermissionDao_Impl;
import com.synovex.mobile.data.local.dao.ScanDao;
import com.synovex.mobile.data.local.dao.ScanDao_Impl;
import com.synovex.mobile.data.local.dao.UserPreferenceDao;
import com.synovex.mobile.data.local.dao.UserPreferenceDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its getter. volatile lets the getter's
  // unlocked first check see an object only after it is fully built.
  private volatile FileDao _fileDao;

  private volatile FolderDao _folderDao;

  private volatile UserPreferenceDao _userPreferenceDao;

  private volatile PendingOperationDao _pendingOperationDao;

  private volatile FactsDao _factsDao;

  private volatile LinksDao _linksDao;

  private volatile ResourcePermissionDao _resourcePermissionDao;

  private volatile CollectionDao _collectionDao;

  private volatile ScanDao _scanDao;

  // Room calls this once while building the database. The helper it returns opens the file on
  // first use, and the callback wired into it routes create, upgrade and open events to the
  // delegate below.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 1 is compared with the version stored in the file to choose between
    // creating, migrating or just opening. The two strings after the delegate are the identity
    // hash and a legacy hash. The identity hash must equal the one this delegate writes into
    // room_master_table, and a file carrying neither hash fails to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // files has an autoincrement row id but is addressed by resource_id. Every statement here
        // uses IF NOT EXISTS, so running it against a file that already has the table or index
        // changes nothing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resource_id` TEXT NOT NULL, `uri` TEXT, `name` TEXT NOT NULL, `folder_resource_id` TEXT NOT NULL, `extension` TEXT, `size` INTEGER NOT NULL, `mime_type` TEXT, `exists` INTEGER, `last_modified` INTEGER, `owner_id` TEXT, `category` TEXT, `sync_status` TEXT NOT NULL, `content` TEXT, `processed` INTEGER NOT NULL, `ocr_text` TEXT, `ocr_attempts` INTEGER NOT NULL, `ocr_queued_at` INTEGER, `bytes_uploaded` INTEGER NOT NULL, `bytes_upload_attempts` INTEGER NOT NULL, `has_content_server` INTEGER NOT NULL, `wanted_offline` INTEGER NOT NULL, `trashed_at` INTEGER, `added_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        // With this unique index, inserting a second row with an existing resource_id fails with a
        // constraint error unless the insert replaces or ignores on conflict.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_files_resource_id` ON `files` (`resource_id`)");
        // folder_resource_id and trashed_at are indexed, so listing one folder's files or
        // filtering on trashed_at can use an index instead of scanning every row.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_files_folder_resource_id` ON `files` (`folder_resource_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_files_trashed_at` ON `files` (`trashed_at`)");
        // folders is keyed like files, with a unique resource_id. parent_resource_id is nullable,
        // so a folder can be stored without a parent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `folders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resource_id` TEXT NOT NULL, `name` TEXT NOT NULL, `uri` TEXT, `parent_resource_id` TEXT, `owner_id` TEXT, `sync_status` TEXT NOT NULL, `trashed_at` INTEGER, `added_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_folders_resource_id` ON `folders` (`resource_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_folders_parent_resource_id` ON `folders` (`parent_resource_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_folders_trashed_at` ON `folders` (`trashed_at`)");
        // user_preferences is keyed on key alone, so each key holds at most one value, and writing
        // an existing key conflicts with the stored row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_preferences` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // pending_operations has a TEXT primary key, so every row's id is supplied when it is
        // inserted. Its three indexes support lookups by resource_id, filtering by status and
        // ordering by created_at.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_operations` (`id` TEXT NOT NULL, `resource_id` TEXT NOT NULL, `resource_type` TEXT NOT NULL, `op_type` TEXT NOT NULL, `payload_json` TEXT NOT NULL, `device_id` TEXT, `status` TEXT NOT NULL, `attempts` INTEGER NOT NULL, `last_error` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_operations_resource_id` ON `pending_operations` (`resource_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_operations_status` ON `pending_operations` (`status`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_operations_created_at` ON `pending_operations` (`created_at`)");
        // resource_facts can hold several rows for one resource and fact type, because its
        // composite index on (resource_id, fact_type) is not unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resource_facts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resource_id` TEXT NOT NULL, `fact_type` TEXT NOT NULL, `value_text` TEXT, `value_num` REAL, `value_date` TEXT, `confidence` REAL NOT NULL, `origin` TEXT NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resource_facts_resource_id` ON `resource_facts` (`resource_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resource_facts_resource_id_fact_type` ON `resource_facts` (`resource_id`, `fact_type`)");
        // resource_links stores directed pairs from from_id to to_id. Each end has its own index
        // so links can be found from either side, and since neither index is unique the same pair
        // can appear in more than one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resource_links` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from_id` TEXT NOT NULL, `to_id` TEXT NOT NULL, `link_type` TEXT NOT NULL, `confidence` REAL NOT NULL, `created_by` TEXT NOT NULL, `updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resource_links_from_id` ON `resource_links` (`from_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resource_links_to_id` ON `resource_links` (`to_id`)");
        // resource_permissions uses resource_id itself as its primary key, so a second row for the
        // same resource conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resource_permissions` (`resource_id` TEXT NOT NULL, `resource_type` TEXT NOT NULL, `effective_access` TEXT NOT NULL, `owner_id` TEXT, `shared_by_id` TEXT, `expires_at` INTEGER, `cached_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`resource_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resource_permissions_owner_id` ON `resource_permissions` (`owner_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resource_permissions_shared_by_id` ON `resource_permissions` (`shared_by_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resource_permissions_effective_access` ON `resource_permissions` (`effective_access`)");
        // collections has no secondary index, and nothing constrains name to be unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `query` TEXT NOT NULL, `facets_json` TEXT NOT NULL, `category` TEXT, `created_at` INTEGER NOT NULL)");
        // scan_sessions has a TEXT id as primary key and no other index. Pages point at it through
        // scan_pages.session_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scan_sessions` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `render_mode` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each page references its session with ON DELETE CASCADE, so deleting a session also
        // deletes its pages. This happens only while foreign keys are on, which onOpen switches on
        // for each connection it opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scan_pages` (`id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `position` INTEGER NOT NULL, `image_path` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`session_id`) REFERENCES `scan_sessions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The session_id index serves page lookups by session and the cascade delete, which would
        // otherwise scan all of scan_pages for each deleted session.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_scan_pages_session_id` ON `scan_pages` (`session_id`)");
        // room_master_table records the schema identity hash so the open helper can compare it
        // with the hash it expects on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, so running this again
        // overwrites the hash instead of adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '243e45ac327f9a3882648353d46ca6d8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the ten entity tables. The open helper calls this for a destructive migration and
        // then runs createAllTables again.
        db.execSQL("DROP TABLE IF EXISTS `files`");
        db.execSQL("DROP TABLE IF EXISTS `folders`");
        db.execSQL("DROP TABLE IF EXISTS `user_preferences`");
        db.execSQL("DROP TABLE IF EXISTS `pending_operations`");
        db.execSQL("DROP TABLE IF EXISTS `resource_facts`");
        db.execSQL("DROP TABLE IF EXISTS `resource_links`");
        db.execSQL("DROP TABLE IF EXISTS `resource_permissions`");
        db.execSQL("DROP TABLE IF EXISTS `collections`");
        db.execSQL("DROP TABLE IF EXISTS `scan_sessions`");
        db.execSQL("DROP TABLE IF EXISTS `scan_pages`");
        // mCallbacks is read once into a local so the loop works on one list. It is null when no
        // callbacks were added to the builder.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Lets each callback react after all entity tables are gone and before they are
            // recreated.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs each registered callback's onCreate only for a newly created file, after
        // createAllTables has made every entity table.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps this connection as the database's open connection before anything else runs on it.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking on this connection so that observers of the listed tables hear
        // about writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Registered callbacks run last, so any statements they run already have foreign keys
            // and tracking in place.
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Before any migration runs, Room drops its own FTS content-sync triggers, found by their
        // name prefix, so a migration can alter tables without them firing. Triggers under other
        // names are left alone.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs here. The open helper goes on to onValidateSchema to check the migrated
      // tables.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Every table is checked the same way. An expected TableInfo is built from columns,
        // foreign keys and indexes, the actual one is read from the file, and the two are
        // compared. The map's initial capacity is the column count, 25 for files.
        final HashMap<String, TableInfo.Column> _columnsFiles = new HashMap<String, TableInfo.Column>(25);
        // Column arguments are name, SQL type, not-null, position in the primary key (0 when the
        // column is not part of it) and default value. Here id is the first and only key column,
        // while resource_id on the next line is required but not a key.
        _columnsFiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("resource_id", new TableInfo.Column("resource_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("folder_resource_id", new TableInfo.Column("folder_resource_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("mime_type", new TableInfo.Column("mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // exists and last_modified are nullable here, matching their CREATE columns without NOT
        // NULL. Validation therefore passes only if the file also allows NULL in them.
        _columnsFiles.put("exists", new TableInfo.Column("exists", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("sync_status", new TableInfo.Column("sync_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("processed", new TableInfo.Column("processed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("ocr_text", new TableInfo.Column("ocr_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("ocr_attempts", new TableInfo.Column("ocr_attempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("ocr_queued_at", new TableInfo.Column("ocr_queued_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("bytes_uploaded", new TableInfo.Column("bytes_uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("bytes_upload_attempts", new TableInfo.Column("bytes_upload_attempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("has_content_server", new TableInfo.Column("has_content_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("wanted_offline", new TableInfo.Column("wanted_offline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("trashed_at", new TableInfo.Column("trashed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("added_at", new TableInfo.Column("added_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // files declares no foreign keys, so the file must report none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFiles = new HashSet<TableInfo.Index>(3);
        // Index arguments are name, uniqueness, columns and sort orders. index_files_resource_id
        // is the only unique one of the three, matching the CREATE UNIQUE INDEX statement above.
        _indicesFiles.add(new TableInfo.Index("index_files_resource_id", true, Arrays.asList("resource_id"), Arrays.asList("ASC")));
        _indicesFiles.add(new TableInfo.Index("index_files_folder_resource_id", false, Arrays.asList("folder_resource_id"), Arrays.asList("ASC")));
        _indicesFiles.add(new TableInfo.Index("index_files_trashed_at", false, Arrays.asList("trashed_at"), Arrays.asList("ASC")));
        final TableInfo _infoFiles = new TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
        // TableInfo.read queries SQLite for the table's actual columns, foreign keys and indexes
        // as stored in the file.
        final TableInfo _existingFiles = TableInfo.read(db, "files");
        // The first mismatch ends validation, so later tables are not checked. The message carries
        // both the expected and the found shape for the error Room raises.
        if (!_infoFiles.equals(_existingFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "files(com.synovex.mobile.data.local.entity.FileEntity).\n"
                  + " Expected:\n" + _infoFiles + "\n"
                  + " Found:\n" + _existingFiles);
        }
        final HashMap<String, TableInfo.Column> _columnsFolders = new HashMap<String, TableInfo.Column>(10);
        _columnsFolders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("resource_id", new TableInfo.Column("resource_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("parent_resource_id", new TableInfo.Column("parent_resource_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("sync_status", new TableInfo.Column("sync_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("trashed_at", new TableInfo.Column("trashed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("added_at", new TableInfo.Column("added_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolders = new HashSet<TableInfo.Index>(3);
        _indicesFolders.add(new TableInfo.Index("index_folders_resource_id", true, Arrays.asList("resource_id"), Arrays.asList("ASC")));
        _indicesFolders.add(new TableInfo.Index("index_folders_parent_resource_id", false, Arrays.asList("parent_resource_id"), Arrays.asList("ASC")));
        _indicesFolders.add(new TableInfo.Index("index_folders_trashed_at", false, Arrays.asList("trashed_at"), Arrays.asList("ASC")));
        final TableInfo _infoFolders = new TableInfo("folders", _columnsFolders, _foreignKeysFolders, _indicesFolders);
        final TableInfo _existingFolders = TableInfo.read(db, "folders");
        if (!_infoFolders.equals(_existingFolders)) {
          return new RoomOpenHelper.ValidationResult(false, "folders(com.synovex.mobile.data.local.entity.FolderEntity).\n"
                  + " Expected:\n" + _infoFolders + "\n"
                  + " Found:\n" + _existingFolders);
        }
        // The primary key on key is expected in the column map, not the index set. That is why
        // this table expects no indexes.
        final HashMap<String, TableInfo.Column> _columnsUserPreferences = new HashMap<String, TableInfo.Column>(3);
        _columnsUserPreferences.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferences.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferences.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPreferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPreferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPreferences = new TableInfo("user_preferences", _columnsUserPreferences, _foreignKeysUserPreferences, _indicesUserPreferences);
        final TableInfo _existingUserPreferences = TableInfo.read(db, "user_preferences");
        if (!_infoUserPreferences.equals(_existingUserPreferences)) {
          return new RoomOpenHelper.ValidationResult(false, "user_preferences(com.synovex.mobile.data.local.entity.UserPreferenceEntity).\n"
                  + " Expected:\n" + _infoUserPreferences + "\n"
                  + " Found:\n" + _existingUserPreferences);
        }
        // id is TEXT at primary-key position 1, so SQLite never assigns it and each insert must
        // bring its own value.
        final HashMap<String, TableInfo.Column> _columnsPendingOperations = new HashMap<String, TableInfo.Column>(11);
        _columnsPendingOperations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOperations.put("resource_id", new TableInfo.Column("resource_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOperations.put("resource_type", new TableInfo.Column("resource_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOperations.put("op_type", new TableInfo.Column("op_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOperations.put("payload_json", new TableInfo.Column("payload_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOperations.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOperations.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOperations.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOperations.put("last_error", new TableInfo.Column("last_error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOperations.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOperations.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingOperations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingOperations = new HashSet<TableInfo.Index>(3);
        _indicesPendingOperations.add(new TableInfo.Index("index_pending_operations_resource_id", false, Arrays.asList("resource_id"), Arrays.asList("ASC")));
        _indicesPendingOperations.add(new TableInfo.Index("index_pending_operations_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        _indicesPendingOperations.add(new TableInfo.Index("index_pending_operations_created_at", false, Arrays.asList("created_at"), Arrays.asList("ASC")));
        final TableInfo _infoPendingOperations = new TableInfo("pending_operations", _columnsPendingOperations, _foreignKeysPendingOperations, _indicesPendingOperations);
        final TableInfo _existingPendingOperations = TableInfo.read(db, "pending_operations");
        if (!_infoPendingOperations.equals(_existingPendingOperations)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_operations(com.synovex.mobile.data.local.entity.PendingOperationEntity).\n"
                  + " Expected:\n" + _infoPendingOperations + "\n"
                  + " Found:\n" + _existingPendingOperations);
        }
        final HashMap<String, TableInfo.Column> _columnsResourceFacts = new HashMap<String, TableInfo.Column>(9);
        _columnsResourceFacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceFacts.put("resource_id", new TableInfo.Column("resource_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceFacts.put("fact_type", new TableInfo.Column("fact_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceFacts.put("value_text", new TableInfo.Column("value_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceFacts.put("value_num", new TableInfo.Column("value_num", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceFacts.put("value_date", new TableInfo.Column("value_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceFacts.put("confidence", new TableInfo.Column("confidence", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceFacts.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceFacts.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceFacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourceFacts = new HashSet<TableInfo.Index>(2);
        _indicesResourceFacts.add(new TableInfo.Index("index_resource_facts_resource_id", false, Arrays.asList("resource_id"), Arrays.asList("ASC")));
        // The composite index is compared column by column in order, resource_id then fact_type,
        // both ascending. The same columns in another order would not match.
        _indicesResourceFacts.add(new TableInfo.Index("index_resource_facts_resource_id_fact_type", false, Arrays.asList("resource_id", "fact_type"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoResourceFacts = new TableInfo("resource_facts", _columnsResourceFacts, _foreignKeysResourceFacts, _indicesResourceFacts);
        final TableInfo _existingResourceFacts = TableInfo.read(db, "resource_facts");
        if (!_infoResourceFacts.equals(_existingResourceFacts)) {
          return new RoomOpenHelper.ValidationResult(false, "resource_facts(com.synovex.mobile.data.local.entity.ResourceFact).\n"
                  + " Expected:\n" + _infoResourceFacts + "\n"
                  + " Found:\n" + _existingResourceFacts);
        }
        final HashMap<String, TableInfo.Column> _columnsResourceLinks = new HashMap<String, TableInfo.Column>(7);
        _columnsResourceLinks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceLinks.put("from_id", new TableInfo.Column("from_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceLinks.put("to_id", new TableInfo.Column("to_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceLinks.put("link_type", new TableInfo.Column("link_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceLinks.put("confidence", new TableInfo.Column("confidence", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceLinks.put("created_by", new TableInfo.Column("created_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceLinks.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceLinks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourceLinks = new HashSet<TableInfo.Index>(2);
        _indicesResourceLinks.add(new TableInfo.Index("index_resource_links_from_id", false, Arrays.asList("from_id"), Arrays.asList("ASC")));
        _indicesResourceLinks.add(new TableInfo.Index("index_resource_links_to_id", false, Arrays.asList("to_id"), Arrays.asList("ASC")));
        final TableInfo _infoResourceLinks = new TableInfo("resource_links", _columnsResourceLinks, _foreignKeysResourceLinks, _indicesResourceLinks);
        final TableInfo _existingResourceLinks = TableInfo.read(db, "resource_links");
        if (!_infoResourceLinks.equals(_existingResourceLinks)) {
          return new RoomOpenHelper.ValidationResult(false, "resource_links(com.synovex.mobile.data.local.entity.ResourceLink).\n"
                  + " Expected:\n" + _infoResourceLinks + "\n"
                  + " Found:\n" + _existingResourceLinks);
        }
        // resource_id is primary-key position 1 here, in place of a numeric id.
        final HashMap<String, TableInfo.Column> _columnsResourcePermissions = new HashMap<String, TableInfo.Column>(8);
        _columnsResourcePermissions.put("resource_id", new TableInfo.Column("resource_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcePermissions.put("resource_type", new TableInfo.Column("resource_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcePermissions.put("effective_access", new TableInfo.Column("effective_access", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcePermissions.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcePermissions.put("shared_by_id", new TableInfo.Column("shared_by_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcePermissions.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcePermissions.put("cached_at", new TableInfo.Column("cached_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcePermissions.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourcePermissions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourcePermissions = new HashSet<TableInfo.Index>(3);
        _indicesResourcePermissions.add(new TableInfo.Index("index_resource_permissions_owner_id", false, Arrays.asList("owner_id"), Arrays.asList("ASC")));
        _indicesResourcePermissions.add(new TableInfo.Index("index_resource_permissions_shared_by_id", false, Arrays.asList("shared_by_id"), Arrays.asList("ASC")));
        _indicesResourcePermissions.add(new TableInfo.Index("index_resource_permissions_effective_access", false, Arrays.asList("effective_access"), Arrays.asList("ASC")));
        final TableInfo _infoResourcePermissions = new TableInfo("resource_permissions", _columnsResourcePermissions, _foreignKeysResourcePermissions, _indicesResourcePermissions);
        final TableInfo _existingResourcePermissions = TableInfo.read(db, "resource_permissions");
        if (!_infoResourcePermissions.equals(_existingResourcePermissions)) {
          return new RoomOpenHelper.ValidationResult(false, "resource_permissions(com.synovex.mobile.data.local.entity.ResourcePermissionEntity).\n"
                  + " Expected:\n" + _infoResourcePermissions + "\n"
                  + " Found:\n" + _existingResourcePermissions);
        }
        // No indexes are expected for collections or scan_sessions. An index added to either table
        // in the file without adding it here makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsCollections = new HashMap<String, TableInfo.Column>(6);
        _columnsCollections.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("facets_json", new TableInfo.Column("facets_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollections = new TableInfo("collections", _columnsCollections, _foreignKeysCollections, _indicesCollections);
        final TableInfo _existingCollections = TableInfo.read(db, "collections");
        if (!_infoCollections.equals(_existingCollections)) {
          return new RoomOpenHelper.ValidationResult(false, "collections(com.synovex.mobile.data.local.entity.CollectionEntity).\n"
                  + " Expected:\n" + _infoCollections + "\n"
                  + " Found:\n" + _existingCollections);
        }
        final HashMap<String, TableInfo.Column> _columnsScanSessions = new HashMap<String, TableInfo.Column>(5);
        _columnsScanSessions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("render_mode", new TableInfo.Column("render_mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanSessions.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanSessions = new TableInfo("scan_sessions", _columnsScanSessions, _foreignKeysScanSessions, _indicesScanSessions);
        final TableInfo _existingScanSessions = TableInfo.read(db, "scan_sessions");
        if (!_infoScanSessions.equals(_existingScanSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_sessions(com.synovex.mobile.data.local.entity.ScanSessionEntity).\n"
                  + " Expected:\n" + _infoScanSessions + "\n"
                  + " Found:\n" + _existingScanSessions);
        }
        final HashMap<String, TableInfo.Column> _columnsScanPages = new HashMap<String, TableInfo.Column>(5);
        _columnsScanPages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanPages.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanPages.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanPages.put("image_path", new TableInfo.Column("image_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanPages.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanPages = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, then the local and referenced columns. So session_id points to scan_sessions.id
        // with CASCADE on delete and NO ACTION on update, as in the CREATE statement.
        _foreignKeysScanPages.add(new TableInfo.ForeignKey("scan_sessions", "CASCADE", "NO ACTION", Arrays.asList("session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScanPages = new HashSet<TableInfo.Index>(1);
        _indicesScanPages.add(new TableInfo.Index("index_scan_pages_session_id", false, Arrays.asList("session_id"), Arrays.asList("ASC")));
        final TableInfo _infoScanPages = new TableInfo("scan_pages", _columnsScanPages, _foreignKeysScanPages, _indicesScanPages);
        final TableInfo _existingScanPages = TableInfo.read(db, "scan_pages");
        if (!_infoScanPages.equals(_existingScanPages)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_pages(com.synovex.mobile.data.local.entity.ScanPageEntity).\n"
                  + " Expected:\n" + _infoScanPages + "\n"
                  + " Found:\n" + _existingScanPages);
        }
        // Reached only when all ten tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "243e45ac327f9a3882648353d46ca6d8", "c0369ed9594aefd39baecfc6af77267d");
    // The configuration takes the file name from config.name and attaches the callback that drives
    // the delegate. The configured open helper factory then builds the helper from it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker has no shadow tables or views to resolve and watches
    // only the ten tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to a table not named here, such as files_fts, notify no observer.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "files","folders","user_preferences","pending_operations","resource_facts","resource_links","resource_permissions","collections","scan_sessions","scan_pages");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From Lollipop on, foreign-key checks can be deferred to commit inside the transaction. On
    // older devices foreign keys are switched off before the transaction instead, because SQLite
    // ignores a foreign_keys change made inside one.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes share one transaction, so if any statement throws, endTransaction rolls every
      // table back.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring lets the tables be emptied in any order without a constraint failing midway.
        // The check applies only at commit, when no rows are left.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `files`");
      _db.execSQL("DELETE FROM `folders`");
      _db.execSQL("DELETE FROM `user_preferences`");
      _db.execSQL("DELETE FROM `pending_operations`");
      _db.execSQL("DELETE FROM `resource_facts`");
      _db.execSQL("DELETE FROM `resource_links`");
      _db.execSQL("DELETE FROM `resource_permissions`");
      _db.execSQL("DELETE FROM `collections`");
      _db.execSQL("DELETE FROM `scan_sessions`");
      // When foreign keys are on, deleting scan_sessions has already cascaded to these pages, and
      // this statement removes whatever remains.
      _db.execSQL("DELETE FROM `scan_pages`");
      // Without this mark, endTransaction in the finally block rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw, so the transaction is not left open.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // On older devices foreign keys come back on even after a failure, so the connection is
        // not left without enforcement.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies the write-ahead log back into the main file. The cursor is closed
      // at once because only that side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already had one
      // open around this call. Otherwise it rebuilds the file and frees the pages the deletes
      // emptied.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. Room checks these
    // against the converters given to the builder and fails when the database is built if one is
    // missing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FileDao.class, FileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderDao.class, FolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserPreferenceDao.class, UserPreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PendingOperationDao.class, PendingOperationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FactsDao.class, FactsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinksDao.class, LinksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResourcePermissionDao.class, ResourcePermissionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectionDao.class, CollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanDao.class, ScanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration needs a spec object.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so leaving version 1 depends on migrations or a destructive
    // fallback given to the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FileDao fileDao() {
    // Fast path: once the DAO exists it is returned without taking the lock.
    if (_fileDao != null) {
      return _fileDao;
    } else {
      // Every DAO getter locks on the database object, so two threads asking at once build only
      // one FileDao. The second check sees an object the first thread already stored.
      synchronized(this) {
        if(_fileDao == null) {
          // The DAO keeps a reference to this database and runs its queries through it.
          _fileDao = new FileDao_Impl(this);
        }
        return _fileDao;
      }
    }
  }

  @Override
  public FolderDao folderDao() {
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        // Same lazy pattern as fileDao. At most one FolderDao_Impl exists per database instance,
        // and it is built while holding the database's lock.
        if(_folderDao == null) {
          _folderDao = new FolderDao_Impl(this);
        }
        return _folderDao;
      }
    }
  }

  @Override
  public UserPreferenceDao userPreferenceDao() {
    if (_userPreferenceDao != null) {
      return _userPreferenceDao;
    } else {
      synchronized(this) {
        if(_userPreferenceDao == null) {
          _userPreferenceDao = new UserPreferenceDao_Impl(this);
        }
        return _userPreferenceDao;
      }
    }
  }

  @Override
  public PendingOperationDao pendingOperationDao() {
    if (_pendingOperationDao != null) {
      return _pendingOperationDao;
    } else {
      synchronized(this) {
        if(_pendingOperationDao == null) {
          _pendingOperationDao = new PendingOperationDao_Impl(this);
        }
        return _pendingOperationDao;
      }
    }
  }

  @Override
  public FactsDao factsDao() {
    if (_factsDao != null) {
      return _factsDao;
    } else {
      synchronized(this) {
        if(_factsDao == null) {
          _factsDao = new FactsDao_Impl(this);
        }
        return _factsDao;
      }
    }
  }

  @Override
  public LinksDao linksDao() {
    if (_linksDao != null) {
      return _linksDao;
    } else {
      synchronized(this) {
        if(_linksDao == null) {
          _linksDao = new LinksDao_Impl(this);
        }
        return _linksDao;
      }
    }
  }

  @Override
  public ResourcePermissionDao resourcePermissionDao() {
    if (_resourcePermissionDao != null) {
      return _resourcePermissionDao;
    } else {
      synchronized(this) {
        if(_resourcePermissionDao == null) {
          _resourcePermissionDao = new ResourcePermissionDao_Impl(this);
        }
        return _resourcePermissionDao;
      }
    }
  }

  @Override
  public CollectionDao collectionDao() {
    if (_collectionDao != null) {
      return _collectionDao;
    } else {
      synchronized(this) {
        if(_collectionDao == null) {
          _collectionDao = new CollectionDao_Impl(this);
        }
        return _collectionDao;
      }
    }
  }

  @Override
  public ScanDao scanDao() {
    if (_scanDao != null) {
      return _scanDao;
    } else {
      synchronized(this) {
        // The ScanDao is built only when first asked for, so a caller that never touches scans
        // never creates it.
        if(_scanDao == null) {
          _scanDao = new ScanDao_Impl(this);
        }
        return _scanDao;
      }
    }
  }
}
