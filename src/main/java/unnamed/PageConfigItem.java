/*
 * Mutable page entry that pairs a page name with a list of API items and a status flag, with value
 * equality, hashing and deep copying.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Page Item
 */

public final class PageConfigItem {

    public String pageName;
    public ArrayList<ApiItem> apiUrl;
    public boolean apiStatus;

    public PageConfigItem(String pageName, ArrayList<ApiItem> apiUrl, boolean apiStatus) {
        super();
        this.pageName = pageName;
        this.apiUrl = apiUrl;
        this.apiStatus = apiStatus;
    }

    public final String getPageName() {
        return this.pageName;
    }

    public final ArrayList<ApiItem> getApiUrl() {
        return this.apiUrl;
    }

    public final boolean getApiStatus() {
        return this.apiStatus;
    }

    public final void setApiStatus(boolean apiStatus) {
        this.apiStatus = apiStatus;
    }

    /**
     * Each ApiItem is copied, and a null list comes back as an empty list, so the copy never
     * shares its list with the original.
     */
    public final PageConfigItem copy() {

        ArrayList<ApiItem> apiUrlTemp = new ArrayList<>();
        if (apiUrl != null) {
            for (ApiItem item : apiUrl) {
                ApiItem apiItem = item.copy();
                apiUrlTemp.add(apiItem);
            }
        }

        return new PageConfigItem(pageName, apiUrlTemp, apiStatus);
    }

    /**
     * Constructor with default values.
     */
    public PageConfigItem(String pageName, ArrayList apiUrl, boolean apiStatus, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument: bit 1 makes the name null, bit 2 a fresh empty
        // list, and bit 4 the flag false, so mask 2 keeps the given name and flag.
        this((mask & 1) != 0 ? null : pageName,
                (mask & 2) != 0 ? new ArrayList() : apiUrl,
                (mask & 4) != 0 ? false : apiStatus);
    }

    /**
     * Constructor with default values.
     */
    public PageConfigItem() {
        // Mask 7 sets all three bits, which gives a null name, an empty list and false.
        this((String) null, (ArrayList) null, false, 7, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PageConfigItem) {
                PageConfigItem that = (PageConfigItem) other;
                // Name and list are compared null-safely with equals, so the lists must hold equal
                // ApiItems in the same order.
                if (Intrinsics.areEqual(this.pageName, that.pageName) && Intrinsics.areEqual(this.apiUrl, that.apiUrl) && this.apiStatus == that.apiStatus) {
                    return true;
                }

                return false;
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.pageName;
        // Combines the fields as (nameHash * 31 + listHash) * 31 + flag; a null name, an empty
        // list and true give (0 * 31 + 1) * 31 + 1 = 32.
        int result = (name != null ? name.hashCode() : 0) * 31;
        int withApiUrl = (result + (this.apiUrl != null ? this.apiUrl.hashCode() : 0)) * 31;
        return withApiUrl + (this.apiStatus ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PageConfigItem(pageName=" + this.pageName + ", apiUrl=" + this.apiUrl + ", apiStatus=" + this.apiStatus + (char) 41;
    }

}
