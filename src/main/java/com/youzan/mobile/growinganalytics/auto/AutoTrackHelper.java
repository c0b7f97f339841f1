/*
 * Each public hook checks the global switches, builds a parameter map and a page name, and then
 * calls track(). track() turns an AutoEventEnum into a stored AnalyticsAPI event. Click events
 * take their page from the view's context, so an activity that implements ITrackPage or carries
 * @Page names it. Fragment events take their page from the fragment itself. View ids are sent as
 * resource entry names where they resolve.
 */
package com.youzan.mobile.growinganalytics.auto;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.youzan.mobile.growinganalytics.AnalyticsAPI;
import com.youzan.mobile.growinganalytics.ITrackPage;
import com.youzan.mobile.growinganalytics.enums.AutoEventEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Automatic tracking: clicks on views, list items and radio groups, and fragments entering and
 * leaving the screen, are tracked while AnalyticsAPI has automatic events (and, for fragments,
 * fragment tracking) turned on.
 */
public final class AutoTrackHelper {

    private AutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        if (view == null || !AnalyticsAPI.isAutoEventEnable) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("view_id", idName(view));
        if (view instanceof TextView) {
            params.put("view_content", String.valueOf(((TextView) view).getText()));
        }
        // If the view's context is a wrapper such as a ContextThemeWrapper, pageOf sees the
        // wrapper and returns its class name instead of the activity's page.
        track(view.getContext(), AutoEventEnum.Click, pageOf(view.getContext()), params);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        if (parent == null || !AnalyticsAPI.isAutoEventEnable) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("view_id", idName(parent));
        params.put("position", position);
        track(parent.getContext(), AutoEventEnum.Click, pageOf(parent.getContext()), params);
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
        if (group == null || !AnalyticsAPI.isAutoEventEnable) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("view_id", idName(group));
        // When nothing is checked, checkedId is -1 and findViewById returns null, so idName gives
        // an empty string.
        params.put("checked_id", idName(group.findViewById(checkedId)));
        track(group.getContext(), AutoEventEnum.Click, pageOf(group.getContext()), params);
    }

    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
        // Page events are sent when the fragment resumes.
    }

    public static void trackFragmentResume(Object fragment) {
        trackFragment(fragment, AutoEventEnum.EnterPage);
    }

    /**
     * Paired with trackFragmentResume: a fragment resumed twice before it is destroyed sends two
     * enterpage events and one leavepage event.
     */
    public static void trackFragmentDestroy(Object fragment) {
        trackFragment(fragment, AutoEventEnum.LeavePage);
    }

    private static void trackFragment(Object fragment, AutoEventEnum event) {
        // Only androidx fragments pass this check; any other object, including a platform
        // fragment, is ignored.
        if (!(fragment instanceof androidx.fragment.app.Fragment) || !AnalyticsAPI.isAutoEventEnable
                || !AnalyticsAPI.isAutoTrackFragment) {
            return;
        }
        Context context = ((androidx.fragment.app.Fragment) fragment).getContext();
        Map<String, Object> params = new HashMap<>();
        // Only fragments that implement ITrackPage add parameters, and a null map adds none.
        if (fragment instanceof ITrackPage && ((ITrackPage) fragment).getTrackParams() != null) {
            params.putAll(((ITrackPage) fragment).getTrackParams());
        }
        track(context, event, pageOf(fragment), params);
    }

    private static void track(Context context, AutoEventEnum event, String page, Map<String, Object> params) {
        // A detached fragment has no context, so its event is dropped here.
        if (context == null) {
            return;
        }
        AnalyticsAPI.get(context).buildEvent(event.getEventId()).type(event.getEventType()).pageType(page)
                .params(params).track();
    }

    private static String pageOf(Object page) {
        if (page instanceof ITrackPage) {
            return ((ITrackPage) page).getPageName();
        }
        if (page != null) {
            Page annotation = page.getClass().getAnnotation(Page.class);
            return annotation != null ? annotation.name() : page.getClass().getSimpleName();
        }
        return "";
    }

    private static String idName(View view) {
        if (view == null || view.getId() == View.NO_ID) {
            return "";
        }
        // An id with no resource entry, such as one from View.generateViewId(), falls back to its
        // number.
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }
}
