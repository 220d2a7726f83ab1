/*
 * Holds one log row: a notification the app posted, as NotificationWorker.post records it.
 */
package com.bravitec.fokus.features.log;

import java.time.ZonedDateTime;

/** A row of the logs table: a notification the app posted. */
public class Log {
    public String logID;
    public String title;
    public String content;
    /**
     * The id of what the notification was about. It is null for the task reminder.
     */
    public String data;
    /**
     * One of NotificationWorker's TYPE_ constants.
     */
    public int type;
    public boolean isImportant;
    public ZonedDateTime dateTimeTriggered;

    public Log(String logID, String title, String content, String data, int type, boolean isImportant, ZonedDateTime dateTimeTriggered) {
        this.logID = logID;
        this.title = title;
        this.content = content;
        this.data = data;
        this.type = type;
        this.isImportant = isImportant;
        this.dateTimeTriggered = dateTimeTriggered;
    }
}
