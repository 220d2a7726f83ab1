/*
 * Implements AppDatabase on Room's open-helper API over six tables: subjects, tasks, attachments,
 * logs, events and schedules. createOpenHelper hands a RoomOpenHelper delegate to the configured
 * factory, and Room calls back into it. createAllTables builds a new database, onValidateSchema
 * compares an existing one with the expected TableInfo for each table, and onOpen keeps the
 * connection and switches on foreign key enforcement. createInvalidationTracker watches the same
 * six tables. Each of the six DAO getters builds its DAO once, caches it in its own volatile field
 * and locks this object while doing so.
 */
package com.bravitec.fokus.database;

import android.content.Context;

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

import dao.AttachmentDao;
import dao.AttachmentDaoImpl;
import app.dao.EventDao;
import app.dao.EventDaoImpl;
import app.dao.LogDao;
import app.dao.LogDaoImpl;
import app.dao.ScheduleDao;
import app.dao.ScheduleDaoImpl;
import app.dao.SubjectDao;
import app.dao.SubjectDaoImpl;
import app.dao.TaskDao;
import app.dao.TaskDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every override here is final. The table statements in createAllTables and the expected TableInfo
 * in onValidateSchema describe the same schema and must be changed together.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached by subjectDao() and null until its first call. Being volatile, a value set inside the
     * synchronized block is seen whole by the unlocked first read in the getter.
     */
    public volatile SubjectDaoImpl subjectDao;

    /**
     * Cached by taskDao(); null until first call.
     */
    public volatile TaskDaoImpl taskDao;

    /**
     * Cached by attachmentDao(); null until first call.
     */
    public volatile AttachmentDaoImpl attachmentDao;

    /**
     * Cached by logDao(); null until first call.
     */
    public volatile LogDaoImpl logDao;

    /**
     * Cached by eventDao(); null until first call.
     */
    public volatile EventDaoImpl eventDao;

    /**
     * Cached by scheduleDao(); null until first call.
     */
    public volatile ScheduleDaoImpl scheduleDao;

    // Builds the open helper for schema version 8
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version 8 passed here and the two hash strings after this anonymous class go
        // together. The first string must equal the identity_hash that createAllTables writes into
        // room_master_table.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            // Creates all tables, indices and the master table
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // subjectID is the only NOT NULL text column and the primary key. code,
                // description and instructor may be null, and tag and isSubjectArchived are
                // integers that must always be set.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `subjects` (`subjectID` TEXT NOT NULL, `code` TEXT, `description` TEXT, `instructor` TEXT, `tag` INTEGER NOT NULL, `isSubjectArchived` INTEGER NOT NULL, PRIMARY KEY(`subjectID`))");
                // This index is listed in onValidateSchema as a non-unique, ascending index on
                // subjectID, so its name and column must stay the same in both places.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_subjects_subjectID` ON `subjects` (`subjectID`)");
                // Deleting a subject sets tasks.subject to NULL rather than removing the task.
                // That needs subject to stay nullable: a NOT NULL constraint would make the
                // subject delete fail.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`taskID` TEXT NOT NULL, `name` TEXT, `notes` TEXT, `subject` TEXT, `isImportant` INTEGER NOT NULL, `dueDate` TEXT, `isFinished` INTEGER NOT NULL, `isTaskArchived` INTEGER NOT NULL, `dateAdded` TEXT, PRIMARY KEY(`taskID`), FOREIGN KEY(`subject`) REFERENCES `subjects`(`subjectID`) ON UPDATE NO ACTION ON DELETE SET NULL )");
                // Matches the index_tasks_taskID entry expected in onValidateSchema.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tasks_taskID` ON `tasks` (`taskID`)");
                // Attachments belong to a task through the NOT NULL task column, and deleting a
                // task deletes its attachments. Deleting a subject only nulls tasks.subject, so
                // attachments of those tasks stay.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`attachmentID` TEXT NOT NULL, `name` TEXT, `target` TEXT, `task` TEXT NOT NULL, `type` INTEGER NOT NULL, `dateAttached` TEXT, PRIMARY KEY(`attachmentID`), FOREIGN KEY(`task`) REFERENCES `tasks`(`taskID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // logs has no foreign keys and no indices, so rows here are never touched by
                // deletes in other tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`logID` TEXT NOT NULL, `title` TEXT, `content` TEXT, `data` TEXT, `type` INTEGER NOT NULL, `isImportant` INTEGER NOT NULL, `dateTimeTriggered` TEXT, PRIMARY KEY(`logID`))");
                // events.subject follows the same SET NULL rule as tasks. The schedule column is
                // plain nullable text with no foreign key to schedules, so SQLite does not check
                // it against schedules.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`eventID` TEXT NOT NULL, `name` TEXT, `notes` TEXT, `location` TEXT, `subject` TEXT, `isImportant` INTEGER NOT NULL, `isEventArchived` INTEGER NOT NULL, `schedule` TEXT, `dateAdded` TEXT, PRIMARY KEY(`eventID`), FOREIGN KEY(`subject`) REFERENCES `subjects`(`subjectID`) ON UPDATE NO ACTION ON DELETE SET NULL )");
                // Unlike tasks and events, a schedule row is deleted together with the subject it
                // points to.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `schedules` (`scheduleID` TEXT NOT NULL, `classroom` TEXT, `daysOfWeek` INTEGER NOT NULL, `weeksOfMonth` INTEGER NOT NULL, `startTime` TEXT, `endTime` TEXT, `subject` TEXT, PRIMARY KEY(`scheduleID`), FOREIGN KEY(`subject`) REFERENCES `subjects`(`subjectID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Room's bookkeeping table, holding one row whose identity_hash is compared with
                // the hash given to RoomOpenHelper.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single row: running this again
                // overwrites the hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5a325b51a216bf9c8987bdd216bf28b')");
            }

            // Drops all tables
            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets these drops run on a database that lacks some or all of the six
                // tables.
                _db.execSQL("DROP TABLE IF EXISTS `subjects`");
                _db.execSQL("DROP TABLE IF EXISTS `tasks`");
                _db.execSQL("DROP TABLE IF EXISTS `attachments`");
                _db.execSQL("DROP TABLE IF EXISTS `logs`");
                _db.execSQL("DROP TABLE IF EXISTS `events`");
                _db.execSQL("DROP TABLE IF EXISTS `schedules`");
                // A null list means no callbacks were registered, and the loop is skipped.
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Keeps the opened database, enables foreign keys and notifies the callbacks
            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before internalInitInvalidationTracker(_db) and the callbacks run, so anything they
                // reach through this object already sees the open connection.
                AppDatabase_Impl.this.mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        // Callbacks run last, so they get a connection that already enforces
                        // foreign keys and has change tracking set up.
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before Room applies migrations and removes the FTS sync triggers Room may
                // have added. No table created here is an FTS table, and the shadow table map in
                // createInvalidationTracker is empty.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each expected table with the one found in the database
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each expected column here must agree with the CREATE TABLE statement for the
                // same table in createAllTables, in name, type and NOT NULL. Changing one side without the
                // other makes this check report a mismatch.
                final HashMap<String, TableInfo.Column> _columnsSubjects = new HashMap<String, TableInfo.Column>(6);
                // Column arguments are name, SQL type, NOT NULL flag, position in the primary key
                // (1 for the single key column, 0 for the rest) and default value, which is null
                // for every column here.
                _columnsSubjects.put("subjectID", new TableInfo.Column("subjectID", "TEXT", true, 1, null, 1));
                _columnsSubjects.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                _columnsSubjects.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsSubjects.put("instructor", new TableInfo.Column("instructor", "TEXT", false, 0, null, 1));
                _columnsSubjects.put("tag", new TableInfo.Column("tag", "INTEGER", true, 0, null, 1));
                _columnsSubjects.put("isSubjectArchived", new TableInfo.Column("isSubjectArchived", "INTEGER", true, 0, null, 1));
                // subjects references no other table, so it expects an empty foreign key set. The
                // constructor numbers only size the collections.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubjects = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubjects = new HashSet<TableInfo.Index>(1);
                // This entry matches the index created in createAllTables. Tables with no CREATE INDEX there
                // get an empty index set below.
                _indicesSubjects.add(new TableInfo.Index("index_subjects_subjectID", false, Arrays.asList("subjectID"), Arrays.asList("ASC")));
                final TableInfo _infoSubjects = new TableInfo("subjects", _columnsSubjects, _foreignKeysSubjects, _indicesSubjects);
                // Reads the actual columns, foreign keys and indices of the table from the open
                // database.
                final TableInfo _existingSubjects = TableInfo.read(_db, "subjects");
                // equals compares the names, columns, foreign keys and indices of the two tables.
                // The method returns at the first table that differs, so tables checked later are
                // not reported in the same result.
                if (!_infoSubjects.equals(_existingSubjects)) {
                    // A false result carries the table name, the entity class it maps to and both
                    // schema dumps, so the mismatch can be read off the message.
                    return new RoomOpenHelper.ValidationResult(false, "subjects(com.bravitec.fokus.features.subject.Subject).\n"
                            + " Expected:\n" + _infoSubjects + "\n"
                            + " Found:\n" + _existingSubjects);
                }
                // Nine columns, matching the nine in the tasks CREATE statement; only taskID is
                // part of the primary key.
                final HashMap<String, TableInfo.Column> _columnsTasks = new HashMap<String, TableInfo.Column>(9);
                _columnsTasks.put("taskID", new TableInfo.Column("taskID", "TEXT", true, 1, null, 1));
                _columnsTasks.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsTasks.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                _columnsTasks.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
                _columnsTasks.put("isImportant", new TableInfo.Column("isImportant", "INTEGER", true, 0, null, 1));
                _columnsTasks.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, 1));
                _columnsTasks.put("isFinished", new TableInfo.Column("isFinished", "INTEGER", true, 0, null, 1));
                _columnsTasks.put("isTaskArchived", new TableInfo.Column("isTaskArchived", "INTEGER", true, 0, null, 1));
                _columnsTasks.put("dateAdded", new TableInfo.Column("dateAdded", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTasks = new HashSet<TableInfo.ForeignKey>(1);
                // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action,
                // local columns and referenced columns. Here, tasks.subject points to
                // subjects.subjectID and is set to NULL when that subject is deleted.
                _foreignKeysTasks.add(new TableInfo.ForeignKey("subjects", "SET NULL", "NO ACTION", Arrays.asList("subject"), Arrays.asList("subjectID")));
                final HashSet<TableInfo.Index> _indicesTasks = new HashSet<TableInfo.Index>(1);
                // The expected index for tasks, matching index_tasks_taskID in createAllTables.
                _indicesTasks.add(new TableInfo.Index("index_tasks_taskID", false, Arrays.asList("taskID"), Arrays.asList("ASC")));
                final TableInfo _infoTasks = new TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks);
                final TableInfo _existingTasks = TableInfo.read(_db, "tasks");
                if (!_infoTasks.equals(_existingTasks)) {
                    return new RoomOpenHelper.ValidationResult(false, "tasks(com.bravitec.fokus.features.task.Task).\n"
                            + " Expected:\n" + _infoTasks + "\n"
                            + " Found:\n" + _existingTasks);
                }
                // Six attachment columns; task is the only non-key text column marked NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsAttachments = new HashMap<String, TableInfo.Column>(6);
                _columnsAttachments.put("attachmentID", new TableInfo.Column("attachmentID", "TEXT", true, 1, null, 1));
                _columnsAttachments.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsAttachments.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, 1));
                // NOT NULL here must match the attachments statement, since a column that allowed
                // nulls would fail the comparison.
                _columnsAttachments.put("task", new TableInfo.Column("task", "TEXT", true, 0, null, 1));
                _columnsAttachments.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsAttachments.put("dateAttached", new TableInfo.Column("dateAttached", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAttachments = new HashSet<TableInfo.ForeignKey>(1);
                // This must list CASCADE on delete, matching the attachments statement in createAllTables.
                _foreignKeysAttachments.add(new TableInfo.ForeignKey("tasks", "CASCADE", "NO ACTION", Arrays.asList("task"), Arrays.asList("taskID")));
                // No index is expected for attachments, since createAllTables creates none for it.
                final HashSet<TableInfo.Index> _indicesAttachments = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAttachments = new TableInfo("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
                final TableInfo _existingAttachments = TableInfo.read(_db, "attachments");
                if (!_infoAttachments.equals(_existingAttachments)) {
                    return new RoomOpenHelper.ValidationResult(false, "attachments(com.bravitec.fokus.features.attachments.Attachment).\n"
                            + " Expected:\n" + _infoAttachments + "\n"
                            + " Found:\n" + _existingAttachments);
                }
                // logs expects seven columns and no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsLogs = new HashMap<String, TableInfo.Column>(7);
                _columnsLogs.put("logID", new TableInfo.Column("logID", "TEXT", true, 1, null, 1));
                _columnsLogs.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsLogs.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsLogs.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                _columnsLogs.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsLogs.put("isImportant", new TableInfo.Column("isImportant", "INTEGER", true, 0, null, 1));
                _columnsLogs.put("dateTimeTriggered", new TableInfo.Column("dateTimeTriggered", "TEXT", false, 0, null, 1));
                // Empty, because the logs statement declares no FOREIGN KEY clause.
                final HashSet<TableInfo.ForeignKey> _foreignKeysLogs = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLogs = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLogs = new TableInfo("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs);
                final TableInfo _existingLogs = TableInfo.read(_db, "logs");
                if (!_infoLogs.equals(_existingLogs)) {
                    return new RoomOpenHelper.ValidationResult(false, "logs(com.bravitec.fokus.features.log.Log).\n"
                            + " Expected:\n" + _infoLogs + "\n"
                            + " Found:\n" + _existingLogs);
                }
                // events expects nine columns; schedule is nullable text with no foreign key.
                final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(9);
                _columnsEvents.put("eventID", new TableInfo.Column("eventID", "TEXT", true, 1, null, 1));
                _columnsEvents.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsEvents.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                _columnsEvents.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                _columnsEvents.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
                _columnsEvents.put("isImportant", new TableInfo.Column("isImportant", "INTEGER", true, 0, null, 1));
                _columnsEvents.put("isEventArchived", new TableInfo.Column("isEventArchived", "INTEGER", true, 0, null, 1));
                _columnsEvents.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0, null, 1));
                _columnsEvents.put("dateAdded", new TableInfo.Column("dateAdded", "TEXT", false, 0, null, 1));
                // The single foreign key expected for events is on subject, not on schedule.
                final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(1);
                // Same shape as the tasks key: events.subject is set to NULL when the subject row
                // is deleted.
                _foreignKeysEvents.add(new TableInfo.ForeignKey("subjects", "SET NULL", "NO ACTION", Arrays.asList("subject"), Arrays.asList("subjectID")));
                final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
                final TableInfo _existingEvents = TableInfo.read(_db, "events");
                if (!_infoEvents.equals(_existingEvents)) {
                    return new RoomOpenHelper.ValidationResult(false, "events(com.bravitec.fokus.features.event.Event).\n"
                            + " Expected:\n" + _infoEvents + "\n"
                            + " Found:\n" + _existingEvents);
                }
                // schedules expects seven columns; daysOfWeek and weeksOfMonth are the only
                // integer columns and must not be null.
                final HashMap<String, TableInfo.Column> _columnsSchedules = new HashMap<String, TableInfo.Column>(7);
                _columnsSchedules.put("scheduleID", new TableInfo.Column("scheduleID", "TEXT", true, 1, null, 1));
                _columnsSchedules.put("classroom", new TableInfo.Column("classroom", "TEXT", false, 0, null, 1));
                _columnsSchedules.put("daysOfWeek", new TableInfo.Column("daysOfWeek", "INTEGER", true, 0, null, 1));
                _columnsSchedules.put("weeksOfMonth", new TableInfo.Column("weeksOfMonth", "INTEGER", true, 0, null, 1));
                _columnsSchedules.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
                _columnsSchedules.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
                _columnsSchedules.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSchedules = new HashSet<TableInfo.ForeignKey>(1);
                // Schedules expect CASCADE on delete here, not SET NULL as tasks and events do,
                // matching createAllTables.
                _foreignKeysSchedules.add(new TableInfo.ForeignKey("subjects", "CASCADE", "NO ACTION", Arrays.asList("subject"), Arrays.asList("subjectID")));
                // No index is expected for schedules, since createAllTables creates none for it.
                final HashSet<TableInfo.Index> _indicesSchedules = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSchedules = new TableInfo("schedules", _columnsSchedules, _foreignKeysSchedules, _indicesSchedules);
                // Checked last; this comparison is reached only if the other five tables matched.
                final TableInfo _existingSchedules = TableInfo.read(_db, "schedules");
                if (!_infoSchedules.equals(_existingSchedules)) {
                    return new RoomOpenHelper.ValidationResult(false, "schedules(com.bravitec.fokus.features.schedule.Schedule).\n"
                            + " Expected:\n" + _infoSchedules + "\n"
                            + " Found:\n" + _existingSchedules);
                }
                // Reached only when all six tables matched, and the message is null.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a5a325b51a216bf9c8987bdd216bf28b", "4ea86331c3d75ade77b98295c57a800f");
        final Context context = config.context;
        final String name = config.name;
        // A missing context is rejected with IllegalArgumentException before the underlying helper
        // is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // name comes from the configuration and may be null, which SupportSQLiteOpenHelper treats
        // as an in-memory database. _openHelper is passed as the callback that receives create,
        // upgrade and open events.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openHelper, false, false);
        // The factory chosen in the configuration builds the actual helper, and that helper is
        // what Room opens.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty. The table names passed are the same six that createAllTables creates and dropAllTables
        // drops.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // No views, so the view-to-table map is empty as well.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "subjects","tasks","attachments","logs","events","schedules");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list: this database defines no automatic migrations, and the specs map
        // is not read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the six DAO interfaces maps to an empty list, so no DAO asks for a type
        // converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SubjectDao.class, Collections.emptyList());
        _typeConvertersMap.put(ScheduleDao.class, Collections.emptyList());
        _typeConvertersMap.put(TaskDao.class, Collections.emptyList());
        _typeConvertersMap.put(AttachmentDao.class, Collections.emptyList());
        _typeConvertersMap.put(EventDao.class, Collections.emptyList());
        _typeConvertersMap.put(LogDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, in line with getAutoMigrations returning no migrations.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Created as LogDaoImpl and cached in logDao.
     */
    @Override
    public final LogDao logDao() {
        // Fast path without locking. Once the volatile field is set, later calls return the same
        // instance.
        if (logDao != null) {
            return logDao;
        } else {
            // All six getters lock on this database object, so creating one DAO briefly blocks
            // creation of the others.
            synchronized(this) {
                // Checked again under the lock, because another thread may have created the DAO
                // between the first check and taking the lock; this keeps a single instance.
                if(logDao == null) {
                    logDao = new LogDaoImpl(this);
                }
                return logDao;
            }
        }
    }

    /**
     * Created as EventDaoImpl and cached in eventDao, using the same double-checked locking as
     * logDao().
     */
    @Override
    public final EventDao eventDao() {
        if (eventDao != null) {
            return eventDao;
        } else {
            synchronized(this) {
                if(eventDao == null) {
                    // Passing this database lets the DAO reach the database it was created from.
                    eventDao = new EventDaoImpl(this);
                }
                return eventDao;
            }
        }
    }

    /**
     * Created as ScheduleDaoImpl and cached in scheduleDao.
     */
    @Override
    public final ScheduleDao scheduleDao() {
        if (scheduleDao != null) {
            return scheduleDao;
        } else {
            synchronized(this) {
                // Runs at most once for the life of this object, unless the public field is reset
                // to null from outside.
                if(scheduleDao == null) {
                    scheduleDao = new ScheduleDaoImpl(this);
                }
                return scheduleDao;
            }
        }
    }

    /**
     * Created as TaskDaoImpl and cached in taskDao.
     */
    @Override
    public final TaskDao taskDao() {
        if (taskDao != null) {
            return taskDao;
        } else {
            synchronized(this) {
                // A second thread that was waiting on the lock sees the field already set and
                // skips construction.
                if(taskDao == null) {
                    taskDao = new TaskDaoImpl(this);
                }
                return taskDao;
            }
        }
    }

    /**
     * Created as SubjectDaoImpl and cached in subjectDao, using the same double-checked locking as
     * the other getters.
     */
    @Override
    public final SubjectDao subjectDao() {
        if (subjectDao != null) {
            return subjectDao;
        } else {
            synchronized(this) {
                if(subjectDao == null) {
                    // Same pattern: construction happens inside the lock, and the volatile write
                    // publishes the finished object.
                    subjectDao = new SubjectDaoImpl(this);
                }
                return subjectDao;
            }
        }
    }

    /**
     * Created as AttachmentDaoImpl and cached in attachmentDao.
     */
    @Override
    public final AttachmentDao attachmentDao() {
        if (attachmentDao != null) {
            return attachmentDao;
        } else {
            synchronized(this) {
                if(attachmentDao == null) {
                    // Creating the DAO only on first use means a caller that never asks for
                    // attachments never builds this object.
                    attachmentDao = new AttachmentDaoImpl(this);
                }
                return attachmentDao;
            }
        }
    }
}
