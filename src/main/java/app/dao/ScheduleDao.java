package app.dao;

import com.bravitec.fokus.features.schedule.Schedule;

import java.util.List;

import z7.d_2;

/**
 * insertSchedules runs directly and returns nothing; every other method takes a continuation as
 * its last argument.
 */
public interface ScheduleDao {
    Object getAllSchedules(d_2<? super List<Schedule>> continuation);

    Object getSchedulesBySubject(String str, d_2<? super List<Schedule>> continuation);

    void insertSchedules(Schedule... schedule);

    Object deleteBySubject(String str, UpdateSubjectContinuation continuation);
}
