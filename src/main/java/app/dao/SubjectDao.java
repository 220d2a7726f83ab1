package app.dao;

import c2.z_2;

import com.bravitec.fokus.features.subject.Subject;

import java.util.List;

import relation.SubjectWithSchedules;

import z7.d_2;

/**
 * Only the two flow getters return z_2 directly; every other method takes a continuation last, and
 * for updateSubject that is a b8.c_2.
 */
public interface SubjectDao {
    Object searchSubjectCodes(String str, String str2, d_2<? super List<String>> continuation);

    Object getAllSubjects(d_2<? super List<Subject>> continuation);

    Object getSubjectSchedules(d_2<? super List<SubjectWithSchedules>> continuation);

    Object insertSubject(Subject subject, UpdateSubjectContinuation continuation);

    Object updateSubject(Subject subject, b8.c_2 continuation);

    Object deleteSubject(Subject subject, DeleteSubjectContinuation continuation);

    z_2 getSubjectsFlow();

    z_2 getSubjectsWithSchedulesFlow();
}
