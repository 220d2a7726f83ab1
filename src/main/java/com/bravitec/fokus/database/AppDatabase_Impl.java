package com.bravitec.fokus.database;

import android.content.Context;

import c2.j_2;
import c2.x_2;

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
 * Each DAO is built on first request and then reused for the life of this database object. The
 * volatile fields let the unlocked read in each getter see a fully built instance, and the lock
 * makes two threads racing on a null field create only one.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile SubjectDaoImpl subjectDao;

    public volatile TaskDaoImpl taskDao;

    public volatile AttachmentDaoImpl attachmentDao;

    public volatile LogDaoImpl logDao;

    public volatile EventDaoImpl eventDao;

    public volatile ScheduleDaoImpl scheduleDao;

    // Builds the open helper for schema version 8
    @Override
    public final g2.c_2 e(j_2 config) {
        // The version 8 passed here and the two hash strings after this anonymous class go
        // together. The first string must equal the identity_hash that a() writes into
        // room_master_table.
        final x_2 _openHelper = new x_2(config, new x_2.a_2(8) {
            // Creates all tables, indices and the master table
            @Override
            public final void a(h2.a_2 _db) {
                _db.l("CREATE TABLE IF NOT EXISTS `subjects` (`subjectID` TEXT NOT NULL, `code` TEXT, `description` TEXT, `instructor` TEXT, `tag` INTEGER NOT NULL, `isSubjectArchived` INTEGER NOT NULL, PRIMARY KEY(`subjectID`))");
                _db.l("CREATE INDEX IF NOT EXISTS `index_subjects_subjectID` ON `subjects` (`subjectID`)");
                // ON DELETE SET NULL means deleting a subject keeps its tasks but clears their
                // subject. That is why subject is nullable here, and the same holds for events.
                _db.l("CREATE TABLE IF NOT EXISTS `tasks` (`taskID` TEXT NOT NULL, `name` TEXT, `notes` TEXT, `subject` TEXT, `isImportant` INTEGER NOT NULL, `dueDate` TEXT, `isFinished` INTEGER NOT NULL, `isTaskArchived` INTEGER NOT NULL, `dateAdded` TEXT, PRIMARY KEY(`taskID`), FOREIGN KEY(`subject`) REFERENCES `subjects`(`subjectID`) ON UPDATE NO ACTION ON DELETE SET NULL )");
                _db.l("CREATE INDEX IF NOT EXISTS `index_tasks_taskID` ON `tasks` (`taskID`)");
                // Deleting a task deletes its attachments. Because task is NOT NULL, every
                // attachment must point at an existing task while foreign keys are enforced.
                _db.l("CREATE TABLE IF NOT EXISTS `attachments` (`attachmentID` TEXT NOT NULL, `name` TEXT, `target` TEXT, `task` TEXT NOT NULL, `type` INTEGER NOT NULL, `dateAttached` TEXT, PRIMARY KEY(`attachmentID`), FOREIGN KEY(`task`) REFERENCES `tasks`(`taskID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.l("CREATE TABLE IF NOT EXISTS `logs` (`logID` TEXT NOT NULL, `title` TEXT, `content` TEXT, `data` TEXT, `type` INTEGER NOT NULL, `isImportant` INTEGER NOT NULL, `dateTimeTriggered` TEXT, PRIMARY KEY(`logID`))");
                _db.l("CREATE TABLE IF NOT EXISTS `events` (`eventID` TEXT NOT NULL, `name` TEXT, `notes` TEXT, `location` TEXT, `subject` TEXT, `isImportant` INTEGER NOT NULL, `isEventArchived` INTEGER NOT NULL, `schedule` TEXT, `dateAdded` TEXT, PRIMARY KEY(`eventID`), FOREIGN KEY(`subject`) REFERENCES `subjects`(`subjectID`) ON UPDATE NO ACTION ON DELETE SET NULL )");
                // Unlike tasks and events, schedules use CASCADE, so deleting a subject removes
                // its schedules instead of orphaning them.
                _db.l("CREATE TABLE IF NOT EXISTS `schedules` (`scheduleID` TEXT NOT NULL, `classroom` TEXT, `daysOfWeek` INTEGER NOT NULL, `weeksOfMonth` INTEGER NOT NULL, `startTime` TEXT, `endTime` TEXT, `subject` TEXT, PRIMARY KEY(`scheduleID`), FOREIGN KEY(`subject`) REFERENCES `subjects`(`subjectID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running this
                // again overwrites the stored hash instead of adding a second row.
                _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5a325b51a216bf9c8987bdd216bf28b')");
            }

            // Drops all tables
            @Override
            public final void b(h2.a_2 _db) {
                _db.l("DROP TABLE IF EXISTS `subjects`");
                _db.l("DROP TABLE IF EXISTS `tasks`");
                _db.l("DROP TABLE IF EXISTS `attachments`");
                _db.l("DROP TABLE IF EXISTS `logs`");
                _db.l("DROP TABLE IF EXISTS `events`");
                _db.l("DROP TABLE IF EXISTS `schedules`");
                List<c2.w_2.b_2> callbacks = AppDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                List<c2.w_2.b_2> callbacks = AppDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            // Keeps the opened database, enables foreign keys and notifies the callbacks
            @Override
            public final void d(h2.a_2 _db) {
                // The database is stored before k(_db) and the callbacks run, so anything they
                // reach through this object already sees the open connection.
                AppDatabase_Impl.this.a = _db;
                _db.l("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.k(_db);
                List<c2.w_2.b_2> callbacks = AppDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(h2.a_2 _db) {
                e2.c_2.a(_db);
            }

            // Compares each expected table with the one found in the database
            @Override
            public final x_2.b_2 g(h2.a_2 _db) {
                // Each expected column here must agree with the CREATE TABLE statement for the
                // same table in a(), in name, type and NOT NULL. Changing one side without the
                // other makes this check report a mismatch.
                final HashMap<String, e2.d_2.a_2> _columnsSubjects = new HashMap<String, e2.d_2.a_2>(6);
                // Only the primary key column gets 1 in this position, and every other column gets
                // 0. The same pattern repeats for each table below.
                _columnsSubjects.put("subjectID", new e2.d_2.a_2("subjectID", "TEXT", true, 1, null, 1));
                _columnsSubjects.put("code", new e2.d_2.a_2("code", "TEXT", false, 0, null, 1));
                _columnsSubjects.put("description", new e2.d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsSubjects.put("instructor", new e2.d_2.a_2("instructor", "TEXT", false, 0, null, 1));
                _columnsSubjects.put("tag", new e2.d_2.a_2("tag", "INTEGER", true, 0, null, 1));
                _columnsSubjects.put("isSubjectArchived", new e2.d_2.a_2("isSubjectArchived", "INTEGER", true, 0, null, 1));
                final HashSet<e2.d_2.b_2> _foreignKeysSubjects = new HashSet<e2.d_2.b_2>(0);
                final HashSet<e2.d_2.d_3> _indicesSubjects = new HashSet<e2.d_2.d_3>(1);
                // This entry matches the index created in a(). Tables with no CREATE INDEX there
                // get an empty index set below.
                _indicesSubjects.add(new e2.d_2.d_3("index_subjects_subjectID", false, Arrays.asList("subjectID"), Arrays.asList("ASC")));
                final e2.d_2 _infoSubjects = new e2.d_2("subjects", _columnsSubjects, _foreignKeysSubjects, _indicesSubjects);
                final e2.d_2 _existingSubjects = e2.d_2.a(_db, "subjects");
                // The check stops at the first table that differs and returns false with both
                // descriptions. Tables after it are not compared.
                if (!_infoSubjects.equals(_existingSubjects)) {
                    return new x_2.b_2("subjects(com.bravitec.fokus.features.subject.Subject).\n"
                            + " Expected:\n" + _infoSubjects + "\n"
                            + " Found:\n" + _existingSubjects, false);
                }
                final HashMap<String, e2.d_2.a_2> _columnsTasks = new HashMap<String, e2.d_2.a_2>(9);
                _columnsTasks.put("taskID", new e2.d_2.a_2("taskID", "TEXT", true, 1, null, 1));
                _columnsTasks.put("name", new e2.d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsTasks.put("notes", new e2.d_2.a_2("notes", "TEXT", false, 0, null, 1));
                _columnsTasks.put("subject", new e2.d_2.a_2("subject", "TEXT", false, 0, null, 1));
                _columnsTasks.put("isImportant", new e2.d_2.a_2("isImportant", "INTEGER", true, 0, null, 1));
                _columnsTasks.put("dueDate", new e2.d_2.a_2("dueDate", "TEXT", false, 0, null, 1));
                _columnsTasks.put("isFinished", new e2.d_2.a_2("isFinished", "INTEGER", true, 0, null, 1));
                _columnsTasks.put("isTaskArchived", new e2.d_2.a_2("isTaskArchived", "INTEGER", true, 0, null, 1));
                _columnsTasks.put("dateAdded", new e2.d_2.a_2("dateAdded", "TEXT", false, 0, null, 1));
                final HashSet<e2.d_2.b_2> _foreignKeysTasks = new HashSet<e2.d_2.b_2>(1);
                // The expected foreign key must repeat the SET NULL / NO ACTION rules and the
                // column pairs declared in the tasks CREATE TABLE statement.
                _foreignKeysTasks.add(new e2.d_2.b_2("subjects", "SET NULL", "NO ACTION", Arrays.asList("subject"), Arrays.asList("subjectID")));
                final HashSet<e2.d_2.d_3> _indicesTasks = new HashSet<e2.d_2.d_3>(1);
                _indicesTasks.add(new e2.d_2.d_3("index_tasks_taskID", false, Arrays.asList("taskID"), Arrays.asList("ASC")));
                final e2.d_2 _infoTasks = new e2.d_2("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks);
                final e2.d_2 _existingTasks = e2.d_2.a(_db, "tasks");
                if (!_infoTasks.equals(_existingTasks)) {
                    return new x_2.b_2("tasks(com.bravitec.fokus.features.task.Task).\n"
                            + " Expected:\n" + _infoTasks + "\n"
                            + " Found:\n" + _existingTasks, false);
                }
                final HashMap<String, e2.d_2.a_2> _columnsAttachments = new HashMap<String, e2.d_2.a_2>(6);
                _columnsAttachments.put("attachmentID", new e2.d_2.a_2("attachmentID", "TEXT", true, 1, null, 1));
                _columnsAttachments.put("name", new e2.d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsAttachments.put("target", new e2.d_2.a_2("target", "TEXT", false, 0, null, 1));
                _columnsAttachments.put("task", new e2.d_2.a_2("task", "TEXT", true, 0, null, 1));
                _columnsAttachments.put("type", new e2.d_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsAttachments.put("dateAttached", new e2.d_2.a_2("dateAttached", "TEXT", false, 0, null, 1));
                final HashSet<e2.d_2.b_2> _foreignKeysAttachments = new HashSet<e2.d_2.b_2>(1);
                // This must list CASCADE on delete, matching the attachments statement in a().
                _foreignKeysAttachments.add(new e2.d_2.b_2("tasks", "CASCADE", "NO ACTION", Arrays.asList("task"), Arrays.asList("taskID")));
                final HashSet<e2.d_2.d_3> _indicesAttachments = new HashSet<e2.d_2.d_3>(0);
                final e2.d_2 _infoAttachments = new e2.d_2("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
                final e2.d_2 _existingAttachments = e2.d_2.a(_db, "attachments");
                if (!_infoAttachments.equals(_existingAttachments)) {
                    return new x_2.b_2("attachments(com.bravitec.fokus.features.attachments.Attachment).\n"
                            + " Expected:\n" + _infoAttachments + "\n"
                            + " Found:\n" + _existingAttachments, false);
                }
                final HashMap<String, e2.d_2.a_2> _columnsLogs = new HashMap<String, e2.d_2.a_2>(7);
                _columnsLogs.put("logID", new e2.d_2.a_2("logID", "TEXT", true, 1, null, 1));
                _columnsLogs.put("title", new e2.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsLogs.put("content", new e2.d_2.a_2("content", "TEXT", false, 0, null, 1));
                _columnsLogs.put("data", new e2.d_2.a_2("data", "TEXT", false, 0, null, 1));
                _columnsLogs.put("type", new e2.d_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsLogs.put("isImportant", new e2.d_2.a_2("isImportant", "INTEGER", true, 0, null, 1));
                _columnsLogs.put("dateTimeTriggered", new e2.d_2.a_2("dateTimeTriggered", "TEXT", false, 0, null, 1));
                final HashSet<e2.d_2.b_2> _foreignKeysLogs = new HashSet<e2.d_2.b_2>(0);
                final HashSet<e2.d_2.d_3> _indicesLogs = new HashSet<e2.d_2.d_3>(0);
                final e2.d_2 _infoLogs = new e2.d_2("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs);
                final e2.d_2 _existingLogs = e2.d_2.a(_db, "logs");
                if (!_infoLogs.equals(_existingLogs)) {
                    return new x_2.b_2("logs(com.bravitec.fokus.features.log.Log).\n"
                            + " Expected:\n" + _infoLogs + "\n"
                            + " Found:\n" + _existingLogs, false);
                }
                final HashMap<String, e2.d_2.a_2> _columnsEvents = new HashMap<String, e2.d_2.a_2>(9);
                _columnsEvents.put("eventID", new e2.d_2.a_2("eventID", "TEXT", true, 1, null, 1));
                _columnsEvents.put("name", new e2.d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsEvents.put("notes", new e2.d_2.a_2("notes", "TEXT", false, 0, null, 1));
                _columnsEvents.put("location", new e2.d_2.a_2("location", "TEXT", false, 0, null, 1));
                _columnsEvents.put("subject", new e2.d_2.a_2("subject", "TEXT", false, 0, null, 1));
                _columnsEvents.put("isImportant", new e2.d_2.a_2("isImportant", "INTEGER", true, 0, null, 1));
                _columnsEvents.put("isEventArchived", new e2.d_2.a_2("isEventArchived", "INTEGER", true, 0, null, 1));
                _columnsEvents.put("schedule", new e2.d_2.a_2("schedule", "TEXT", false, 0, null, 1));
                _columnsEvents.put("dateAdded", new e2.d_2.a_2("dateAdded", "TEXT", false, 0, null, 1));
                final HashSet<e2.d_2.b_2> _foreignKeysEvents = new HashSet<e2.d_2.b_2>(1);
                _foreignKeysEvents.add(new e2.d_2.b_2("subjects", "SET NULL", "NO ACTION", Arrays.asList("subject"), Arrays.asList("subjectID")));
                final HashSet<e2.d_2.d_3> _indicesEvents = new HashSet<e2.d_2.d_3>(0);
                final e2.d_2 _infoEvents = new e2.d_2("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
                final e2.d_2 _existingEvents = e2.d_2.a(_db, "events");
                if (!_infoEvents.equals(_existingEvents)) {
                    return new x_2.b_2("events(com.bravitec.fokus.features.event.Event).\n"
                            + " Expected:\n" + _infoEvents + "\n"
                            + " Found:\n" + _existingEvents, false);
                }
                final HashMap<String, e2.d_2.a_2> _columnsSchedules = new HashMap<String, e2.d_2.a_2>(7);
                _columnsSchedules.put("scheduleID", new e2.d_2.a_2("scheduleID", "TEXT", true, 1, null, 1));
                _columnsSchedules.put("classroom", new e2.d_2.a_2("classroom", "TEXT", false, 0, null, 1));
                _columnsSchedules.put("daysOfWeek", new e2.d_2.a_2("daysOfWeek", "INTEGER", true, 0, null, 1));
                _columnsSchedules.put("weeksOfMonth", new e2.d_2.a_2("weeksOfMonth", "INTEGER", true, 0, null, 1));
                _columnsSchedules.put("startTime", new e2.d_2.a_2("startTime", "TEXT", false, 0, null, 1));
                _columnsSchedules.put("endTime", new e2.d_2.a_2("endTime", "TEXT", false, 0, null, 1));
                _columnsSchedules.put("subject", new e2.d_2.a_2("subject", "TEXT", false, 0, null, 1));
                final HashSet<e2.d_2.b_2> _foreignKeysSchedules = new HashSet<e2.d_2.b_2>(1);
                // Schedules expect CASCADE on delete here, not SET NULL as tasks and events do,
                // matching a().
                _foreignKeysSchedules.add(new e2.d_2.b_2("subjects", "CASCADE", "NO ACTION", Arrays.asList("subject"), Arrays.asList("subjectID")));
                final HashSet<e2.d_2.d_3> _indicesSchedules = new HashSet<e2.d_2.d_3>(0);
                final e2.d_2 _infoSchedules = new e2.d_2("schedules", _columnsSchedules, _foreignKeysSchedules, _indicesSchedules);
                final e2.d_2 _existingSchedules = e2.d_2.a(_db, "schedules");
                if (!_infoSchedules.equals(_existingSchedules)) {
                    return new x_2.b_2("schedules(com.bravitec.fokus.features.schedule.Schedule).\n"
                            + " Expected:\n" + _infoSchedules + "\n"
                            + " Found:\n" + _existingSchedules, false);
                }
                // Reached only when all six tables matched.
                return new x_2.b_2(null, true);
            }
        }, "a5a325b51a216bf9c8987bdd216bf28b", "4ea86331c3d75ade77b98295c57a800f");
        final Context context = config.b;
        final String name = config.c;
        // Only the context is checked. A null context fails here before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final g2.c_2.b_2 _sqliteConfig = new g2.c_2.b_2(context, name, _openHelper, false);
        final g2.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final c2.p_2 d() {
        // Both maps are empty. The table names passed are the same six that a() creates and b()
        // drops.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new c2.p_2(this, _shadowTablesMap, _viewTables, "subjects","tasks","attachments","logs","events","schedules");
    }

    @Override
    public final List<d2.b_2> f() {
        return Arrays.asList(new d2.b_2[0]);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        // All six DAO interfaces map to an empty list. A new map is built on every call.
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
    public final Set<Class<? extends d2.a_2>> g() {
        // Always returns a new, empty set.
        final HashSet<Class<? extends d2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends d2.a_2>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Created as LogDaoImpl and cached in logDao.
     */
    @Override
    public final LogDao logDao() {
        if (logDao != null) {
            return logDao;
        } else {
            synchronized(this) {
                if(logDao == null) {
                    logDao = new LogDaoImpl(this);
                }
                return logDao;
            }
        }
    }

    /**
     * Created as EventDaoImpl and cached in eventDao.
     */
    @Override
    public final EventDao eventDao() {
        if (eventDao != null) {
            return eventDao;
        } else {
            synchronized(this) {
                if(eventDao == null) {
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
                if(taskDao == null) {
                    taskDao = new TaskDaoImpl(this);
                }
                return taskDao;
            }
        }
    }

    /**
     * Created as SubjectDaoImpl and cached in subjectDao.
     */
    @Override
    public final SubjectDao subjectDao() {
        if (subjectDao != null) {
            return subjectDao;
        } else {
            synchronized(this) {
                if(subjectDao == null) {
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
                    attachmentDao = new AttachmentDaoImpl(this);
                }
                return attachmentDao;
            }
        }
    }
}
