/*
 * Robolectric tests for BackupWriter.BackupTask. Each test fills the task's file list and a
 * destination, runs execute, then reads the resulting zip back to check entry names, order and
 * contents. They cover a folder's direct children, writing through a content URI, the file taking
 * precedence over the URI, no destination at all, and a missing input file.
 */
package app.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackupWriterTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The Robolectric application, whose content resolver the shadow can stub.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private File file(File dir, String name, byte[] content) throws IOException {
        File file = new File(dir, name);
        Files.write(file.toPath(), content);
        return file;
    }

    private static byte[] bytes(int size) {
        byte[] content = new byte[size];
        // Seeded with the size, so each size yields the same bytes on every run while different
        // sizes give different content.
        new Random(size).nextBytes(content);
        return content;
    }

    /** Entry names in archive order, each with its content (null for a folder entry). */
    private static Map<String, byte[]> entries(InputStream archive) throws IOException {
        // A LinkedHashMap keeps archive order, letting tests assert entry order as well as
        // content.
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(archive)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // readAllBytes reads only up to the end of the current entry.
                entries.put(entry.getName(), entry.isDirectory() ? null : zip.readAllBytes());
            }
        }
        return entries;
    }

    @Test
    public void zipsFolderWithDirectChildrenAndFileIntoDestinationFile() throws IOException {
        File folder = temp.newFolder("notes");
        byte[] large = bytes(10_000);
        byte[] small = bytes(12);
        file(folder, "large.bin", large);
        // A subfolder is skipped, not opened as a file.
        file(temp.newFolder("notes", "drafts"), "deep.txt", small);
        // Outside the folder, so it is expected at the archive root under its bare name.
        File loose = file(temp.getRoot(), "loose.txt", small);

        BackupWriter.BackupTask task = new BackupWriter.BackupTask(context);
        task.backup.files.add(folder);
        task.backup.files.add(loose);
        task.backup.destinationFile = new File(temp.getRoot(), "backup.zip");
        task.execute();

        Map<String, byte[]> entries = entries(new FileInputStream(task.backup.destinationFile));
        // Only the folder entry, its direct file and the loose file appear, with no entry for
        // drafts or deep.txt; inputs come out in the order they were added.
        assertEquals(Arrays.asList("notes/", "notes/large.bin", "loose.txt"), new ArrayList<>(entries.keySet()));
        assertArrayEquals(large, entries.get("notes/large.bin"));
        assertArrayEquals(small, entries.get("loose.txt"));
    }

    @Test
    public void writesThroughContentResolverOnlyWhenNoFileIsSet() throws IOException {
        Uri uri = Uri.parse("content://com.bravitec.fokus.test/backup.zip");
        ByteArrayOutputStream resolved = new ByteArrayOutputStream();
        // The shadow resolver hands this byte stream to anything opening an output stream for the
        // URI.
        shadowOf(context.getContentResolver()).registerOutputStream(uri, resolved);
        byte[] content = bytes(100);
        File item = file(temp.getRoot(), "item.txt", content);

        BackupWriter.BackupTask task = new BackupWriter.BackupTask(context);
        task.backup.files.add(item);
        // Only the URI is set here; destinationFile stays null.
        task.backup.destinationUri = uri;
        task.execute();

        Map<String, byte[]> entries = entries(new ByteArrayInputStream(resolved.toByteArray()));
        assertEquals(1, entries.size());
        assertArrayEquals(content, entries.get("item.txt"));

        // With a file set as well, the file wins and the resolver's stream gets nothing more.
        int written = resolved.size();
        task.backup.destinationFile = new File(temp.getRoot(), "second.zip");
        task.execute();
        // The stream's size is unchanged, so nothing went through the URI on the second run.
        assertEquals(written, resolved.size());
        // The second archive holds the one entry, so that run did write to the file.
        assertEquals(1, entries(new FileInputStream(task.backup.destinationFile)).size());
    }

    @Test
    public void writesNothingWithoutDestination() throws IOException {
        File item = file(temp.getRoot(), "item.txt", bytes(10));

        BackupWriter.BackupTask task = new BackupWriter.BackupTask(context);
        task.backup.files.add(item);
        task.execute();

        // Only the input file is in the folder, so no archive was created there.
        assertArrayEquals(new String[] {"item.txt"}, temp.getRoot().list());
    }

    @Test
    public void missingFileFailsBeforeItsEntryIsAdded() throws IOException {
        File present = file(temp.getRoot(), "present.txt", bytes(10));
        File missing = new File(temp.getRoot(), "missing.txt");

        BackupWriter.BackupTask task = new BackupWriter.BackupTask(context);
        task.backup.files.add(present);
        task.backup.files.add(missing);
        task.backup.destinationFile = new File(temp.getRoot(), "backup.zip");

        // The missing file is listed after the present one, so the exception comes once
        // present.txt is already written.
        assertThrows(FileNotFoundException.class, task::execute);
        // The archive written so far still yields present.txt, and only it, to a ZipInputStream.
        assertEquals(Collections.singleton("present.txt"), entries(new FileInputStream(task.backup.destinationFile)).keySet());
    }
}
