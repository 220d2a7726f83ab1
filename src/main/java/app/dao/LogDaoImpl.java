package app.dao;

import c2.z_2;

import com.bravitec.fokus.features.log.Log;

import converter.DateConverter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Reads and writes the logs table, newest first. */
public final class LogDaoImpl implements LogDao {
    private static final String ALL_LOGS = "SELECT * FROM logs ORDER BY dateTimeTriggered DESC";

    public final c2.w_2 database;
    public final c2.l_2 insertionAdapter;
    public final c2.l_2 deletionAdapter;
    public final c2.b0_2 clearStatement;

    public LogDaoImpl(c2.w_2 database) {
        this.database = database;
        this.insertionAdapter = new c2.l_2(database) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `logs` (`logID`,`title`,`content`,`data`,`type`,`isImportant`,`dateTimeTriggered`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void d(g2.f_2 statement, Object entity) {
                Log log = (Log) entity;
                TaskUpdateAdapter.bindText(statement, 1, log.logID);
                TaskUpdateAdapter.bindText(statement, 2, log.title);
                TaskUpdateAdapter.bindText(statement, 3, log.content);
                TaskUpdateAdapter.bindText(statement, 4, log.data);
                statement.J(5, log.type);
                statement.J(6, log.isImportant ? 1L : 0L);
                TaskUpdateAdapter.bindText(statement, 7, DateConverter.fromZonedDateTime(log.dateTimeTriggered));
            }
        };
        this.deletionAdapter = new c2.l_2(database) {
            @Override
            public String b() {
                return "DELETE FROM `logs` WHERE `logID` = ?";
            }

            @Override
            public void d(g2.f_2 statement, Object entity) {
                TaskUpdateAdapter.bindText(statement, 1, ((Log) entity).logID);
            }
        };
        this.clearStatement = new c2.b0_2(database) {
            @Override
            public String b() {
                return "DELETE FROM logs";
            }
        };
    }

    @Override
    public void insertLog(Log log) {
        database.b();
        database.c();
        try {
            insertionAdapter.f(log);
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public void deleteLog(Log log) {
        database.b();
        database.c();
        try {
            deletionAdapter.e(log);
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public ArrayList getAllLogs() {
        return (ArrayList) new LogListQuery(this, c2.y_2.h(ALL_LOGS, 0)).call();
    }

    @Override
    public Object clearLogs(Continuation<? super Unit> continuation) {
        return c2.i_2.x0(database, () -> {
            g2.f_2 statement = clearStatement.a();
            try {
                statement.s();
                return Unit.INSTANCE;
            } finally {
                clearStatement.c(statement);
            }
        }, continuation);
    }

    @Override
    public z_2 observeLogs() {
        return database.e.b(new String[]{"logs"}, false, new LogListQuery(this, c2.y_2.h(ALL_LOGS, 0)));
    }
}
