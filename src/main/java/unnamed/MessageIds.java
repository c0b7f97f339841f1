/*
 * Only string ids are held. Each constant reads the R.string entry of exactly its own name,
 * whether upper case, camelCase or snake_case, so a resource renamed without its field here fails
 * to compile.
 */
package unnamed;

/**
 * Resource ids (string and view), taken from the generated R.
 */
public final class MessageIds {
    /**
     * The upper-case names come first in alphabetical order, followed by the lower-case and
     * camelCase names in their own sorted order; a new id goes into its sorted place.
     */
    public static final int AGREE_LABEL = R.string.AGREE_LABEL;
    public static final int CAMERA_PERMISSION_DENIED = R.string.CAMERA_PERMISSION_DENIED;
    public static final int DEFAULT_MESSAGE = R.string.DEFAULT_MESSAGE;
    /**
     * DOWNLOAD_FAILED and the later downloadFailed read two separate resources, so changing one
     * text leaves the other as it was.
     */
    public static final int DOWNLOAD_FAILED = R.string.DOWNLOAD_FAILED;
    public static final int DOWNLOAD_SUCCESS = R.string.DOWNLOAD_SUCCESS;
    public static final int LOCATION_ERROR = R.string.LOCATION_ERROR;
    public static final int LOCATION_FAILED = R.string.LOCATION_FAILED;
    public static final int NO_IMAGE_SELECTED = R.string.NO_IMAGE_SELECTED;
    public static final int NO_NETWORK = R.string.NO_NETWORK;
    public static final int PERMISSION_DENIED = R.string.PERMISSION_DENIED;
    public static final int PRIVACY_CONTENT = R.string.PRIVACY_CONTENT;
    public static final int PRIVACY_POLICY_LABEL = R.string.PRIVACY_POLICY_LABEL;
    public static final int UPLOADING_IMAGE = R.string.UPLOADING_IMAGE;
    public static final int USER_AGREEMENT_LABEL = R.string.USER_AGREEMENT_LABEL;
    public static final int cancelButton = R.string.cancelButton;
    public static final int downloadFailed = R.string.downloadFailed;
    public static final int downloadingPictures = R.string.downloadingPictures;
    public static final int downloadingVideos = R.string.downloadingVideos;
    public static final int forceLogoutConfirm = R.string.forceLogoutConfirm;
    /**
     * The five max_ names read five separate resources, grouped only by their shared prefix in the
     * sort.
     */
    public static final int max_download_pic_failed = R.string.max_download_pic_failed;
    public static final int max_download_pic_save_gallery = R.string.max_download_pic_save_gallery;
    public static final int max_download_pic_success = R.string.max_download_pic_success;
    public static final int max_downloading_pic = R.string.max_downloading_pic;
    public static final int max_saving_pic = R.string.max_saving_pic;
    public static final int network_error = R.string.network_error;
    public static final int openAppPrompt = R.string.openAppPrompt;
    public static final int openButton = R.string.openButton;
    public static final int openNamedAppPrompt = R.string.openNamedAppPrompt;
    public static final int picturesSaved = R.string.picturesSaved;
    public static final int previewIndicator = R.string.previewIndicator;
    public static final int tenThousandUnit = R.string.tenThousandUnit;
    /**
     * unsupportedPageError and unsupportedPageToast are distinct ids, and the caller picks the one
     * it means to show.
     */
    public static final int unsupportedPageError = R.string.unsupportedPageError;
    public static final int unsupportedPageToast = R.string.unsupportedPageToast;
    /**
     * videoDownloadFailed, videoDownloadSuccess and videoDownloading are separate from
     * max_download_pic_failed and max_download_pic_success; each is its own resource.
     */
    public static final int videoDownloadFailed = R.string.videoDownloadFailed;
    public static final int videoDownloadSuccess = R.string.videoDownloadSuccess;
    public static final int videoDownloading = R.string.videoDownloading;
    public static final int videosSaved = R.string.videosSaved;
    public static final int weChatNotInstalledError = R.string.weChatNotInstalledError;
    public static final int weChatNotInstalledToast = R.string.weChatNotInstalledToast;
}
