package app.dao;

import androidx.lifecycle.LiveData;

import com.bravitec.fokus.features.subject.Subject;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import relation.SubjectWithSchedules;

/**
 * Only the two flow getters return LiveData directly; every other method takes a continuation last, and
 * for updateSubject that is a ContinuationImpl.
 */
public interface SubjectDao {
    Object searchSubjectCodes(String code, String subjectId, Continuation<? super List<String>> continuation);

    Object getAllSubjects(Continuation<? super List<Subject>> continuation);

    Object getSubjectSchedules(Continuation<? super List<SubjectWithSchedules>> continuation);

    Object insertSubject(Subject subject, UpdateSubjectContinuation continuation);

    Object updateSubject(Subject subject, ContinuationImpl continuation);

    Object deleteSubject(Subject subject, DeleteSubjectContinuation continuation);

    LiveData getSubjectsFlow();

    LiveData getSubjectsWithSchedulesFlow();
}
