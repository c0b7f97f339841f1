/*
 * Formats a count of seconds as zero-padded mm:ss under one hour, or as h:mm:ss from one hour up.
 */
package unnamed;

public final class DurationFormatter2 {

    public static final DurationFormatter2 INSTANCE = new DurationFormatter2();

    public final String formatDuration(long indexText) {
        // Worked values: 45 gives "00:45", 75 gives "01:15", and 3725 gives "1:02:05". The hours
        // field is never padded.
        String formatted =
                indexText < 60 ? "00:" + (indexText < 10 ? ("0" + indexText) : indexText) :
                        indexText < 3600 ? (indexText / 60 < 10 ? "0" + indexText / 60 : indexText / 60) + ":" + (indexText % 60
                                < 10 ? "0" + indexText % 60 : indexText % 60) :
                                indexText / 3600 + ":" + (indexText % 3600 / 60 < 10 ? "0" + indexText % 3600 / 60 :
                                        indexText % 3600 / 60) +
                                        ":" + (indexText % 3600 % 60 < 10 ? "0" + indexText % 3600 % 60 : indexText % 3600 % 60);
        return formatted;
    }

}
