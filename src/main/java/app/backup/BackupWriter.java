/*
 * Writes a zip backup of the files in the files list to either a File or a content Uri. A caller
 * fills backup.files, sets destinationFile or destinationUri on a BackupTask's backup, then calls
 * execute. execute opens the destination, wraps it in a buffered ZipOutputStream and hands it to
 * writeFiles, which calls writeEntry for each file to copy its bytes. If neither destination is
 * set, or the resolver returns no stream, nothing is written and no error is raised. Checked I/O
 * exceptions pass out unchanged through rethrow, without a throws clause.
 */
package app.backup;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/** @noinspection TryFinallyCanBeTryWithResources*/
public final class BackupWriter {

    /**
     * Read only when writing to destinationUri, to reach the ContentResolver.
     */
    public Context context;
    /**
     * Raw list: writeFiles casts every element to File, so any other element type fails with a
     * ClassCastException.
     */
    public ArrayList files;
    /**
     * Takes precedence: execute checks it before destinationUri.
     */
    public File destinationFile;
    /**
     * Used only while destinationFile is null.
     */
    public Uri destinationUri;

    public BackupWriter(Context context) {
        this.context = context;
        files = new ArrayList();
    }

    /**
     * Adds one zip entry per listed file. A directory adds its own entry plus one entry per direct
     * child file, named "dir/child"; its subdirectories are skipped, so deeper levels are not walked.
     */
    public final void writeFiles(ZipOutputStream out) {
        try {
            Iterator iterator;
            iterator = this.files.iterator();

            while (iterator.hasNext()) {
                File item = (File) iterator.next();
                if (item.isDirectory()) {
                    // The trailing "/" marks the entry as a directory inside the zip.
                    out.putNextEntry(new ZipEntry(item.getName() + "/"));
                    File[] items = item.listFiles();
                    // listFiles returns null when the directory cannot be listed, and this check
                    // then throws.
                    Intrinsics.checkNotNull(items);

                    for (File f : items) {
                        Intrinsics.checkNotNullExpressionValue(f, "it.listFiles()!!");
                        if (f.isDirectory()) {
                            continue;
                        }
                        // A directory "notes" holding "a.txt" gives the entry "notes/a.txt".
                        String entryName = item.getName() + "/" + f.getName();
                        writeEntry(out, entryName, f);
                    }
                } else {
                    String name = item.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "it.name");
                    writeEntry(out, name, item);
                }
            }
        } catch (Throwable thrown) {
            // Lets the checked IOException from putNextEntry or writeEntry leave a method that
            // declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type exists only so callers can write "throw rethrow(...)".
        throw (T) thrown;
    }

    /**
     * Owns one BackupWriter; configure its fields before calling execute.
     */
    public static final class BackupTask {

        public BackupWriter backup;

        public final void execute() {
            try {
                OutputStream output;
                if (this.backup.destinationFile != null) {
                    output = new FileOutputStream(this.backup.destinationFile);

                    try {
                        ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(output));

                        try {
                            this.backup.writeFiles(zip);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                // closeFinally closes the zip and attaches any close failure to e
                                // as a suppressed exception, so the first error is the one that
                                // propagates.
                                CloseableKt.closeFinally(zip, e);
                            }
                        }
                        // Closing the zip finishes the archive and closes the wrapped streams;
                        // skipping it leaves a truncated, unreadable zip.
                        CloseableKt.closeFinally(zip, null);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(output, e);
                        }
                    }
                    // The stream is already closed through the zip, and a second close of a closed
                    // stream has no effect.
                    CloseableKt.closeFinally(output, null);
                } else if (this.backup.destinationUri != null) {
                    // openOutputStream can return null, in which case the whole branch is skipped
                    // silently.
                    output = this.backup.context.getContentResolver().openOutputStream(this.backup.destinationUri);
                    if (output != null) {
                        try {
                            ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(output));

                            try {
                                this.backup.writeFiles(zip);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    CloseableKt.closeFinally(zip, e);
                                }
                            }
                            CloseableKt.closeFinally(zip, null);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(output, e);
                            }
                        }
                        CloseableKt.closeFinally(output, null);
                    }
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public BackupTask(Context context) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            this.backup = new BackupWriter(context);
        }

        // Rethrows any throwable, checked or not, without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static void writeEntry(ZipOutputStream out, String name, File file) throws IOException {
        // The file is opened before any entry is added, so a missing file throws without leaving
        // an empty entry in the zip.
        InputStream input = new BufferedInputStream(new FileInputStream(file), 4096);

        try {
            out.putNextEntry(new ZipEntry(name));
            byte[] buffer = new byte[4096];

            while (true) {
                int counter = input.read(buffer);
                // read returns -1 at end of stream; a 10000-byte file is copied as chunks of 4096,
                // 4096 and 1808 bytes.
                if (counter < 0) {
                    break;
                }
                out.write(buffer, 0, counter);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(input, e);
            }
        }
        // The entry is left open here; the next putNextEntry or the zip's close finishes it.
        CloseableKt.closeFinally(input, null);
    }
}
