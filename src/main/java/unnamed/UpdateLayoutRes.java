/*
 * Layout resource ids: two fixed int constants and two aliases of entries in the generated
 * R.layout class.
 */
package unnamed;

public final class UpdateLayoutRes
{

    public static final int layout = 0x7f0c00ee;
    public static final int secondaryLayout = 0x7f0c02cf;

    public static final int activityUpdateDownload = R.layout.activity_update_download;
    public static final int descriptionItem = R.layout.description_item;
}
