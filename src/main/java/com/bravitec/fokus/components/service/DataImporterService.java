/*
 * Imports a subject from a file the caller picked. onStartCommand checks the intent, takes
 * SubjectRepository from the app's component and reads the file on a single background thread.
 * importSubject turns the JSON into a Subject and its Schedules, then hands both to the repository
 * in one call. Each start stops itself with its own startId, whether the import worked or failed.
 */
package com.bravitec.fokus.components.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import app.inject.FokusComponent;
import app.repository.SubjectRepository;

import com.bravitec.fokus.Fokus;
import com.bravitec.fokus.features.schedule.Schedule;
import com.bravitec.fokus.features.subject.Subject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import util.SubjectTagConverter;

/**
 * Imports what a picked file holds. For "action:import:subject" the file is a JSON object with a
 * subject's columns and a "schedules" array of its schedules' columns (times as ISO text); the
 * subject and its schedules are inserted through SubjectRepository, off the main thread.
 */
public final class DataImporterService extends Service {
    /**
     * Only intents with this action and a data Uri lead to an import.
     */
    public static final String ACTION_IMPORT_SUBJECT = "action:import:subject";

    /**
     * One thread, so imports started close together run one at a time, in the order they arrived.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts the service; this case and a wrong action
        // both end here.
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || !ACTION_IMPORT_SUBJECT.equals(intent.getAction())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The repository is fetched on the main thread and captured by the task below.
        SubjectRepository repository = FokusComponent.Companion.provideSubjectRepository(((Fokus) getApplication()).component);
        executor.execute(() -> {
            // The whole file is read into memory as UTF-8 before it is parsed; try-with-resources
            // closes the stream on every path.
            try (InputStream input = getContentResolver().openInputStream(uri)) {
                importSubject(repository, new JSONObject(new String(input.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                Log.e("DataImporterService", "Cannot import " + uri, e);
            }
            // Runs after success and failure alike; stopSelf(startId) stops the service only when
            // this is the latest start.
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    /** The key's text, or null when the key is missing or holds a JSON null. */
    private static String text(JSONObject json, String key) throws Exception {
        // Unlike getString, this accepts a missing key and turns an explicit JSON null into Java
        // null.
        return json.isNull(key) ? null : json.getString(key);
    }

    /**
     * Reads everything before writing anything, so a bad schedule entry throws before the
     * repository call and nothing from the file is inserted.
     */
    static void importSubject(SubjectRepository repository, JSONObject json) throws Exception {
        // Required: getString throws when "subjectID" is missing.
        String subjectId = json.getString("subjectID");
        Subject subject = new Subject(subjectId, text(json, "code"), text(json, "description"),
                text(json, "instructor"), SubjectTagConverter.toSubjectTag(json.optInt("tag")), json.optBoolean("isSubjectArchived"));
        List<Schedule> schedules = new ArrayList<>();
        // Without a "schedules" array the subject is imported with no schedules.
        JSONArray items = json.optJSONArray("schedules");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // Each schedule is tied to the imported subject's id, whatever the entry itself holds.
            // Times must be ISO text such as "08:30", or LocalTime.parse throws.
            schedules.add(new Schedule(item.getString("scheduleID"), text(item, "classroom"), item.optInt("daysOfWeek"),
                    item.optInt("weeksOfMonth"), LocalTime.parse(item.getString("startTime")), LocalTime.parse(item.getString("endTime")), subjectId));
        }
        repository.importSubject(subject, schedules);
    }

    @Override
    public void onDestroy() {
        // shutdown lets an import that is already queued finish but accepts no new ones.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
