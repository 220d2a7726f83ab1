/*
 * Passes each log entry straight to LogDao.insertLog. The repository adds no checks, threading or
 * state of its own.
 */
package app.repository;

import app.dao.LogDao;

import com.bravitec.fokus.features.log.Log;

/** The notifications the app posted, over LogDao. */
public final class LogRepository {
    public final LogDao logDao;

    public LogRepository(LogDao logDao) {
        this.logDao = logDao;
    }

    public void insertLog(Log log) {
        logDao.insertLog(log);
    }
}
