/*
 * Starts from the application object that Robolectric creates through AppRule and checks what its
 * start produced. It covers the installed worker factory and component, the four daily periodic
 * works, and that a repeated onCreate leaves those works alone. It also checks that the two editor
 * activities inflate their screens and how the component hands out the database and repositories.
 * Two tests print what they find, the factory's worker count and each screen's visible view tree
 * via describe, for a reader of the output rather than for assertions.
 */
package com.bravitec.fokus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.WorkInfo;

import app.dao.ScheduleDaoImpl;
import app.dao.SubjectDaoImpl;
import app.dao.TaskDaoImpl;
import app.inject.FokusComponent;
import app.repository.SubjectRepository;
import app.repository.TaskRepository;
import app.work.WorkerFactoryMap;

import com.bravitec.fokus.database.AppDatabase;
import com.bravitec.fokus.features.event.editor.EventEditorContainer;
import com.bravitec.fokus.features.notifications.event.EventNotificationScheduler;
import com.bravitec.fokus.features.notifications.subject.ClassNotificationScheduler;
import com.bravitec.fokus.features.notifications.task.TaskNotificationScheduler;
import com.bravitec.fokus.features.notifications.task.TaskReminderWorker;
import com.bravitec.fokus.features.subject.editor.SubjectEditorContainer;
import com.bravitec.fokus.features.subject.editor.SubjectEditorFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dao.AttachmentDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the README's start command does, and checks what the start builds. */
@RunWith(RobolectricTestRunner.class)
public class FokusStartTest {

    @Rule
    public AppRule rule = new AppRule();

    @Test
    public void startBuildsTheComponentAndInstallsTheWorkerFactory() {
        Fokus app = rule.app;
        // The app's factory is the one its WorkManager configuration hands out, so every worker
        // WorkManager builds goes through WorkerFactoryMap first.
        assertTrue(app.workerFactory instanceof WorkerFactoryMap);
        assertSame(app.workerFactory, app.getWorkManagerConfiguration().getWorkerFactory());
        // generatedComponent gives back the component already stored in the app rather than
        // building another.
        assertSame(app.component, app.generatedComponent());
        // No flag bound (getDisabledSet is empty) leaves the fragment get-context fix off, as Hilt does.
        assertTrue(FragmentGetContextFix.isFragmentGetContextFixDisabled(app));
        // creators.size() is the number of worker classes the map can build.
        System.out.println("Fokus started: " + app.getClass().getName() + " from the manifest, "
                + app.component.getClass().getSimpleName() + " built, " + app.workerFactory.getClass().getSimpleName()
                + " installed for " + ((WorkerFactoryMap) app.workerFactory).creators.size() + " workers");
    }

    /** The daily work under each unique name: one periodic work a day, its id. */
    private List<UUID> daily() throws Exception {
        List<UUID> ids = new ArrayList<>();
        for (Class<?> worker : Arrays.asList(ClassNotificationScheduler.class, EventNotificationScheduler.class, TaskNotificationScheduler.class,
                TaskReminderWorker.class)) {
            // Each unique work is named after its worker class and must be a single entry with a
            // one-day period of 86,400,000 ms.
            List<WorkInfo> infos = rule.workManager.getWorkInfosForUniqueWork(worker.getName()).get();
            assertEquals(1, infos.size());
            assertEquals(TimeUnit.DAYS.toMillis(1), infos.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
            // The ids are collected in the fixed order of the list, so two calls can be compared
            // with equals.
            ids.add(infos.get(0).getId());
        }
        return ids;
    }

    @Test
    public void startEnqueuesTheDailyWorkAndASecondStartAddsNone() throws Exception {
        // The rule cancelled what the first start enqueued, so this call enqueues the daily work
        // on the test WorkManager.
        rule.app.onCreate();
        List<UUID> first = daily();
        rule.app.onCreate();
        // Equal ids after a second start mean the existing works were neither replaced nor joined
        // by copies.
        assertEquals(first, daily());
    }

    /** The shown view tree below the view, one line a view: its class, id name and any hint. */
    static String describe(View view, String indent) {
        // A GONE or INVISIBLE view returns an empty string, which drops its whole subtree as well.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Only ids above 0x7f000000 are looked up by entry name. Views with no id or a smaller one
        // print their class alone.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getHint() != null) {
            out.append(" hint \"").append(((TextView) view).getHint()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces of indent, so the output nests like the tree.
                out.append(describe(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }

    @Test
    public void theActivitiesOpenAndShowTheirScreens() {
        // setup() takes the activity through create, start and resume with its layout attached.
        EventEditorContainer events = Robolectric.buildActivity(EventEditorContainer.class).setup().get();
        // The first child of android.R.id.content is the root of the layout the activity set as
        // its content.
        View eventRoot = ((ViewGroup) events.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(eventRoot instanceof CoordinatorLayout);
        SubjectEditorContainer subjects = Robolectric.buildActivity(SubjectEditorContainer.class).setup().get();
        View subjectRoot = subjects.findViewById(R.id.sheet_container);
        // The editor is a fragment placed in sheet_container, so that container serves as this
        // screen's root.
        assertTrue(subjects.getSupportFragmentManager().findFragmentById(R.id.sheet_container) instanceof SubjectEditorFragment);

        System.out.println("EventEditorContainer shows:\n" + describe(eventRoot, "  "));
        System.out.println("SubjectEditorContainer shows SubjectEditorFragment:\n" + describe(subjectRoot, "  "));
    }

    @Test
    public void oneDatabaseAndANewRepositoryOnEachCall() {
        FokusComponent component = rule.component;
        AppDatabase db = component.getAppDatabaseProvider().get();
        // The provider hands out the static AppDatabase.instance, the same one on every call once
        // it exists.
        assertSame(AppDatabase.instance, db);
        assertSame(db, component.getAppDatabaseProvider().get());
        FokusComponent second = new FokusComponent(component.getApplicationContextModule(), component.getApplicationModule(),
                component.getSystemServiceModule(), component.getPreferenceModule());
        // A second component built from the same modules still gets the same database, so sharing
        // rests on the static instance rather than on one component.
        assertSame(db, second.getAppDatabaseProvider().get());

        SubjectRepository subjects = FokusComponent.Companion.provideSubjectRepository(component);
        // A new repository is created on each provide call.
        assertNotSame(subjects, FokusComponent.Companion.provideSubjectRepository(component));
        assertTrue(subjects.scheduleDao instanceof ScheduleDaoImpl);
        assertTrue(subjects.subjectDao instanceof SubjectDaoImpl);
        TaskRepository tasks = FokusComponent.Companion.provideTaskRepository(component);
        assertTrue(tasks.taskDao instanceof TaskDaoImpl);
        assertTrue(tasks.attachmentDao instanceof AttachmentDaoImpl);
        // The log and event repositories hold the very DAO objects the database returns, not
        // separate ones.
        assertSame(db.logDao(), FokusComponent.Companion.provideLogRepository(component).logDao);
        assertSame(db.eventDao(), FokusComponent.Companion.provideEventRepository(component).eventDao);
        // The component's manager equals the app's own NotificationManager system service.
        assertEquals(rule.app.getSystemService(NotificationManager.class), component.getNotificationManager());
    }
}
