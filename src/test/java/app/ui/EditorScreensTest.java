/*
 * Drives the subject editor, the task editor and the data importer under Robolectric, using the
 * app component that AppRule provides. Most tests open a SubjectEditorContainer and take the
 * editor fragment from its sheet container. They then check injection, the fragment's context
 * wrapper, the focus-loss handlers that copy text into the view model, the document-picker result
 * that starts the import service, and the service writing a subject and its schedules from a JSON
 * file. Field edits are simulated by setting the text and then firing the field's focus listener
 * by hand.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bravitec.fokus.AppRule;
import com.bravitec.fokus.R;
import com.bravitec.fokus.components.service.DataImporterService;
import com.bravitec.fokus.features.subject.editor.SubjectEditorContainer;
import com.bravitec.fokus.features.subject.editor.SubjectEditorFragment;
import com.bravitec.fokus.features.subject.editor.SubjectEditorViewModel;
import com.bravitec.fokus.features.task.Task;
import com.bravitec.fokus.features.task.editor.TaskEditorFragment;
import com.bravitec.fokus.features.task.editor.TaskEditorViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import relation.SubjectWithSchedules;

@RunWith(RobolectricTestRunner.class)
public class EditorScreensTest {

    @Rule
    public AppRule rule = new AppRule();

    /**
     * Runs the container through Robolectric's full setup so its editor fragment and views exist
     * when this returns.
     */
    private SubjectEditorContainer open() {
        return Robolectric.buildActivity(SubjectEditorContainer.class).setup().get();
    }

    private static SubjectEditorFragment editor(SubjectEditorContainer activity) {
        return (SubjectEditorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.sheet_container);
    }

    /**
     * Sets the text, then calls the field's focus listener with false, as if focus had just left
     * the field. The field must already have a listener, or this throws.
     */
    private static void leave(View field, String text) {
        ((TextView) field).setText(text);
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    @Test
    public void subjectEditorIsInjectedOnceAndGetsItsViewModelFromTheComponent() {
        SubjectEditorContainer activity = open();
        SubjectEditorFragment fragment = editor(activity);

        // Both the activity and the fragment set their injected flag, and the activity returns one
        // component for repeated calls.
        assertTrue(activity.injected);
        assertTrue(fragment.injected);
        assertSame(activity.generatedComponent(), activity.generatedComponent());
        assertTrue(fragment.getViewModel().subjectRepository != null);
        // Attaching again to the same activity passes the guard; a retained fragment on another fails.
        fragment.onAttach(activity);
        Activity other = Robolectric.buildActivity(SubjectEditorContainer.class).setup().get();
        IllegalStateException failure = assertThrows(IllegalStateException.class, () -> fragment.onAttach(other));
        // The message is checked word for word, so the guard must be the one that rejected the
        // second context.
        assertEquals("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", failure.getMessage());
    }

    @Test
    public void fragmentContextIsItsWrapperAlsoAfterDetachWhileTheFixIsOff() {
        SubjectEditorContainer activity = open();
        SubjectEditorFragment fragment = editor(activity);
        // The fragment's context is the wrapper held in contextWrapper, and findActivity unwraps
        // it to the host.
        assertSame(activity, FragmentComponentManager.findActivity(fragment.getContext()));
        assertSame(fragment.contextWrapper, fragment.getContext());

        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // After removal, getContext still returns the same wrapper rather than null.
        assertSame(fragment.contextWrapper, fragment.getContext());
        // Before any attach there is no context at all.
        assertNull(new SubjectEditorFragment().getContext());
    }

    @Test
    public void leavingTheSubjectFieldsSetsTitleDescriptionAndTheEmptyError() {
        SubjectEditorFragment fragment = editor(open());
        SubjectEditorViewModel viewModel = fragment.getViewModel();

        // Leaving the title copies the text into the subject's code, and leaving the description
        // copies it into its description. A non-blank title sets no error.
        leave(fragment.binding.titleField, "MATH 101");
        leave(fragment.binding.descriptionField, "Calculus");
        assertEquals("MATH 101", viewModel.subject.code);
        assertEquals("Calculus", viewModel.subject.description);
        assertNull(fragment.binding.inputLayout.getError());

        // A title of a single space counts as empty and shows the error_empty text; a later
        // non-blank title clears it again.
        leave(fragment.binding.titleField, " ");
        assertEquals(rule.app.getString(R.string.error_empty), fragment.binding.inputLayout.getError().toString());
        leave(fragment.binding.titleField, "MATH");
        assertNull(fragment.binding.inputLayout.getError());
    }

    @Test
    public void aPickedFileStartsTheImportAndACancelStartsNothing() throws Exception {
        SubjectEditorContainer activity = open();
        SubjectEditorFragment fragment = editor(activity);
        ShadowActivity shadow = shadowOf(activity);
        Uri picked = Uri.parse("content://files/subject.json");

        fragment.importLauncher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT));
        // The cancelled result carries a URI too, yet no service starts, so the result code alone
        // decides.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent().setData(picked));
        assertNull(shadowOf(rule.app).getNextStartedService());

        fragment.importLauncher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        // An OK result starts DataImporterService with the subject import action and the picked
        // URI as its data.
        Intent started = shadowOf(rule.app).getNextStartedService();
        assertEquals("action:import:subject", started.getAction());
        assertEquals(picked, started.getData());
        assertEquals(DataImporterService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void importerInsertsTheSubjectAndSchedulesTheFileHolds() throws Exception {
        File file = new File(rule.app.getCacheDir(), "subject.json");
        // The file holds the subject's fields and a nested schedules array; description and
        // classroom are JSON nulls.
        Files.writeString(file.toPath(), "{\"subjectID\":\"s9\",\"code\":\"BIO\",\"description\":null,\"instructor\":\"Dr. A\",\"tag\":4,"
                + "\"schedules\":[{\"scheduleID\":\"c1\",\"classroom\":null,\"daysOfWeek\":3,\"weeksOfMonth\":0,\"startTime\":\"08:00\",\"endTime\":\"09:30\"}]}");
        Intent intent = new Intent(rule.app, DataImporterService.class).setAction("action:import:subject").setData(Uri.fromFile(file));

        // The insert is not awaited here. The loop below idles and rereads up to 400 times, until
        // a subject with at least one schedule shows up.
        Robolectric.buildService(DataImporterService.class, intent).create().startCommand(0, 1);

        List<SubjectWithSchedules> imported = null;
        for (int tries = 0; tries < 400 && (imported == null || imported.isEmpty() || imported.get(0).schedules.isEmpty()); tries++) {
            AppRule.idle();
            imported = rule.io(() -> rule.component.getSubjectDao().getSubjectSchedules(null));
        }
        assertEquals("BIO", imported.get(0).subject.code);
        // The tag number in the file must map to RED.
        assertEquals(com.bravitec.fokus.features.subject.Subject.SubjectTag.RED, imported.get(0).subject.tag);
        // A JSON null is stored as NULL, not as the text "null".
        assertNull(imported.get(0).subject.description);
        assertNull(imported.get(0).schedules.get(0).classroom);
    }

    @Test
    public void taskEditorWritesOnlyChangedNameAndNotes() {
        SubjectEditorContainer activity = open();
        TaskEditorFragment fragment = new TaskEditorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TaskEditorViewModel viewModel = fragment.getViewModel();
        // The name and notes start as "Essay" and "draft", the same text the first two leaves
        // type.
        Task task = new Task("t1", "Essay", "draft", null, false, null, false, false, null);
        viewModel.setTask(task);
        AtomicInteger writes = new AtomicInteger();
        Observer<Task> counter = value -> writes.incrementAndGet();
        viewModel.getTaskData().observeForever(counter);
        // Reset after observeForever, which can deliver the current value immediately, so only
        // writes caused by the edits are counted.
        writes.set(0);
        View name = fragment.requireView().findViewById(R.id.name_field);
        View notes = fragment.requireView().findViewById(R.id.notes_field);

        leave(name, "Essay");
        leave(notes, "draft");
        // Leaving fields with unchanged text must write nothing.
        assertEquals(0, writes.get());

        leave(name, "Final essay");
        leave(notes, "outline");
        // Changing both fields writes twice, and the view model keeps the same Task object,
        // updated in place.
        assertEquals(2, writes.get());
        assertSame(task, viewModel.getTask());
        assertEquals("Final essay", task.name);
        assertEquals("outline", task.notes);
    }
}
