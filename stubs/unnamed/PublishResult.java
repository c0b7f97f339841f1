/*
 * Stand-in (with TencentUploader) for the video cloud's publish SDK, not served: the outcome of one
 * publish — code 0 with the stored video's id and URLs, else the failure's code and message.
 */
package unnamed;

public final class PublishResult {
    public int code;
    public String msg;
    public String fileId;
    public String videoUrl;
    public String coverUrl;
}
