/*
 * Decides what a launch screen shows and shows it, reading its state from the shared
 * LaunchAdCache. getStartupType picks the guide when the cache reports isGuideShown as true,
 * otherwise the ad when the cache status equals OPEN and the cached ad has a non-blank image URI,
 * otherwise nothing. showSplashAd starts a controller with a 3000 ms duration and then binds the
 * image, and showGuide starts the guide and then sets the cache's guide status to false.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zendador.max.homepage.tab.vo.LaunchAd;

public final class SplashAdHelper {
    public static final SplashAdHelper INSTANCE = new SplashAdHelper();

    public final boolean isAdReady() {
        LaunchAdCache cache = LaunchAdCache.INSTANCE;
        LaunchAdCache.AdStatus adStatus = cache.getAdStatus();
        LaunchAd launchAd = cache.getLaunchAd();
        int status = adStatus.getStatus();
        int openStatus = LaunchAdCache.AdStatus.OPEN.getStatus();
        // The two status values are compared as ints taken from getStatus, not as AdStatus
        // objects.
        if (status == openStatus && launchAd != null) {
            String imageUri = launchAd.getImageUri();
            // The null test comes first, so isBlank only ever receives a non-null URI.
            return imageUri != null && !StringUtils2.isBlank(imageUri);
        }
        return false;
    }

    public final boolean shouldShowGuide() {
        return LaunchAdCache.INSTANCE.isGuideShown();
    }

    public final StartupType getStartupType() {
        if (shouldShowGuide()) {
            return StartupType.GUIDE;
        }
        return isAdReady() ? StartupType.AD : StartupType.NONE;
    }

    public final void showSplashAd(ViewGroup parentView, LauncherAdController.AdListener listener) {
        LaunchAd launchAd = LaunchAdCache.INSTANCE.getLaunchAd();
        LauncherAdController controller = new LauncherAdController();
        controller.setParent(parentView).setDuration(3000L).setListener(listener).showAd();
        String imageUri;
        // A missing ad or a missing URI binds an empty string, so the controller still receives
        // data after showAd.
        if (launchAd == null || (imageUri = launchAd.getImageUri()) == null) {
            imageUri = "";
        }
        controller.bindAdData(imageUri);
    }

    public final void showGuide(ViewGroup parentView, GuidePresenter.GuideListener listener) {
        new GuidePresenter().setParent(parentView).setListener(listener).show();
        LaunchAdCache.INSTANCE.setGuideStatus(false);
    }

    public enum StartupType {
        GUIDE,
        AD,
        NONE
    }
}
