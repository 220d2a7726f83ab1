package com.bravitec.fokus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import app.dao.ScheduleDaoImpl;
import app.dao.SubjectDaoImpl;
import app.dao.TaskDaoImpl;
import app.inject.FokusComponent;
import app.repository.SubjectRepository;
import app.repository.TaskRepository;
import app.work.WorkerFactoryMap;

import com.bravitec.fokus.database.AppDatabase;

import dao.AttachmentDaoImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the README's start command does, and checks what the start builds. */
@RunWith(RobolectricTestRunner.class)
public class FokusStartTest {

    @Rule
    public AppRule rule = new AppRule();

    @Test
    public void startBuildsTheComponentAndInstallsTheWorkerFactory() {
        Fokus app = rule.app;
        assertTrue(app.workerFactory instanceof WorkerFactoryMap);
        assertSame(app.workerFactory, app.getWorkManagerConfiguration().getWorkerFactory());
        assertSame(app.component, app.f());
        // No flag bound (getDisabledSet is empty) leaves the fragment get-context fix off, as Hilt does.
        assertTrue(p7.a_2.a(app));
        System.out.println("Fokus started: " + app.getClass().getName() + " from the manifest, "
                + app.component.getClass().getSimpleName() + " built, " + app.workerFactory.getClass().getSimpleName()
                + " installed for " + ((WorkerFactoryMap) app.workerFactory).creators.size() + " workers");
    }

    @Test
    public void oneDatabaseAndANewRepositoryOnEachCall() {
        FokusComponent component = rule.component;
        AppDatabase db = component.getAppDatabaseProvider().get();
        assertSame(AppDatabase.instance, db);
        assertSame(db, component.getAppDatabaseProvider().get());
        FokusComponent second = new FokusComponent(component.getApplicationContextModule(), component.getApplicationModule(),
                component.getSystemServiceModule(), component.getPreferenceModule());
        assertSame(db, second.getAppDatabaseProvider().get());

        SubjectRepository subjects = FokusComponent.Companion.provideSubjectRepository(component);
        assertNotSame(subjects, FokusComponent.Companion.provideSubjectRepository(component));
        assertTrue(subjects.scheduleDao instanceof ScheduleDaoImpl);
        assertTrue(subjects.subjectDao instanceof SubjectDaoImpl);
        TaskRepository tasks = FokusComponent.Companion.provideTaskRepository(component);
        assertTrue(tasks.taskDao instanceof TaskDaoImpl);
        assertTrue(tasks.attachmentDao instanceof AttachmentDaoImpl);
        assertSame(db.logDao(), FokusComponent.Companion.provideLogRepository(component).logDao);
        assertSame(db.eventDao(), FokusComponent.Companion.provideEventRepository(component).eventDao);
        assertEquals(rule.app.getSystemService(NotificationManager.class), component.getNotificationManager());
    }
}
