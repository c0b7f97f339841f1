/*
 * Stand-in (with TencentUploader) for the video cloud's publish SDK, not served: what one publish
 * sends — the upload signature the app's backend handed out, the record id, the video and its cover.
 */
package unnamed;

public final class PublishParams {
    public String uploadSign;
    public String id;
    public String videoPath;
    public String coverPath;
    /** Sends the video in one piece (the stand-in always does). */
    public boolean singleFile;
}
