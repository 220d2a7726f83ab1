package app.dao;

import c2.z_2;

import com.bravitec.fokus.features.log.Log;

import java.util.ArrayList;

import kotlin.Unit;

public interface LogDao {
    void insertLog(Log log);

    void deleteLog(Log log);

    /**
     * Returns a raw ArrayList, so element types are not checked at compile time.
     */
    ArrayList getAllLogs();

    Object clearLogs(z7.d_2<? super Unit> continuation);

    z_2 observeLogs();
}
