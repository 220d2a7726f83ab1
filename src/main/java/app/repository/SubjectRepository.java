/*
 * Reads, imports and deletes subjects by handing each call to SubjectDao or ScheduleDao, kept in
 * final fields together with the objects the constructor is given. The read passes a null
 * continuation and casts the DAO's untyped result to the subject list. Each write passes a newly
 * made continuation object from app.dao, so no continuation is shared between calls.
 */
package app.repository;

import android.content.Context;

import androidx.work.WorkManager;

import app.backup.PreferenceManager;
import app.dao.DeleteSubjectContinuation;
import app.dao.ScheduleDao;
import app.dao.SubjectDao;
import app.dao.UpdateSubjectContinuation;

import com.bravitec.fokus.features.schedule.Schedule;
import com.bravitec.fokus.features.subject.Subject;

import java.util.List;

import relation.SubjectWithSchedules;

/** Subjects and their class schedules, over SubjectDao and ScheduleDao. */
public final class SubjectRepository {
    public final Context context;
    public final ScheduleDao scheduleDao;
    public final SubjectDao subjectDao;
    public final PreferenceManager preferenceManager;
    public final WorkManager workManager;

    public SubjectRepository(Context context, ScheduleDao scheduleDao, SubjectDao subjectDao, PreferenceManager preferenceManager, WorkManager workManager) {
        this.context = context;
        this.scheduleDao = scheduleDao;
        this.subjectDao = subjectDao;
        this.preferenceManager = preferenceManager;
        this.workManager = workManager;
    }

    /** Every subject with its schedules. The DAO runs the read on this thread, so no continuation is passed. */
    @SuppressWarnings("unchecked")
    public List<SubjectWithSchedules> fetchSubjectsWithSchedules() {
        // The cast is unchecked, so the element type rests on what getSubjectSchedules actually
        // returns for a null continuation.
        return (List<SubjectWithSchedules>) subjectDao.getSubjectSchedules(null);
    }

    /** Inserts the subject and its schedules, replacing any with the same ids. */
    public void importSubject(Subject subject, List<Schedule> schedules) {
        // The subject is written before its schedules. The schedules then go in with one call, and
        // an empty list still makes that call with a zero-length array.
        subjectDao.insertSubject(subject, new UpdateSubjectContinuation());
        scheduleDao.insertSchedules(schedules.toArray(new Schedule[0]));
    }

    /** Deletes the subject; its schedules go with it. */
    public void deleteSubject(Subject subject) {
        subjectDao.deleteSubject(subject, new DeleteSubjectContinuation());
    }
}
