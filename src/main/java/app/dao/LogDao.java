/*
 * Declares log storage operations: blocking insert, delete and read calls, a Continuation-based
 * clear, and a LiveData stream for observers.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.bravitec.fokus.features.log.Log;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LogDao {
    void insertLog(Log log);

    void deleteLog(Log log);

    ArrayList getAllLogs();

    Object clearLogs(Continuation<? super Unit> continuation);

    LiveData observeLogs();
}
