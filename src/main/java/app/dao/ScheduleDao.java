/*
 * Declares schedule storage: two suspend-style reads that deliver schedule lists through a
 * continuation, a blocking varargs insert, and a delete by subject.
 */
package app.dao;

import com.bravitec.fokus.features.schedule.Schedule;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ScheduleDao {
    Object getAllSchedules(Continuation<? super List<Schedule>> continuation);

    Object getSchedulesBySubject(String subject, Continuation<? super List<Schedule>> continuation);

    void insertSchedules(Schedule... schedule);

    Object deleteBySubject(String subject, UpdateSubjectContinuation continuation);
}
