package unnamed;

import android.app.Activity;

/**
 * Clipboard link handler for the app's own links (agmax://...): opens the page the link names.
 */
public final class SchemeLinkProcessor implements ActivityListener {
    public String lastLink;

    @Override
    public boolean handleDeepLink(Activity activity, String content) {
        String link = content.trim();
        if (!link.startsWith("agmax://")) {
            return false;
        }
        // The clipboard keeps the link, so the same link is opened once only.
        if (link.equals(lastLink)) {
            return true;
        }
        // Only a different link replaces lastLink, and the pause and destroy hooks keep it. So A,
        // then B, then A again opens A twice, while A twice in a row opens it once.
        lastLink = link;
        Navigator2.INSTANCE.navigate(activity, link, null, -1, -1, -1, -1);
        return true;
    }

    @Override
    public void onActivityDestroy(Activity activity) {
    }

    @Override
    public void onActivityPause(Activity activity) {
    }
}
