/*
 * Static converters between stored text and java.time values; every method passes null through
 * unchanged.
 */
package converter;

import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/** The text Room stores for dates and times: ISO-8601, null for null. */
public final class DateConverter {
    private DateConverter() {
    }

    public static ZonedDateTime toZonedDateTime(String value) {
        // Keeps the zone ID in the text, so a value reads back with the zone it was written with;
        // malformed text throws DateTimeParseException.
        return value == null ? null : ZonedDateTime.parse(value, DateTimeFormatter.ISO_ZONED_DATE_TIME);
    }

    public static String fromZonedDateTime(ZonedDateTime dateTime) {
        return dateTime == null ? null : DateTimeFormatter.ISO_ZONED_DATE_TIME.format(dateTime);
    }

    public static LocalTime toLocalTime(String value) {
        return value == null ? null : LocalTime.parse(value, DateTimeFormatter.ISO_LOCAL_TIME);
    }
}
