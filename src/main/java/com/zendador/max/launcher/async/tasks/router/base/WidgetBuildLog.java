/*
 * Holds the details of one widget build failure and renders them as multi-line text. stringfy is
 * the only method with its own body; error, json and tag delegate to the default implementations
 * that AppLog supplies.
 */
package com.zendador.max.launcher.async.tasks.router.base;

import androidx.annotation.Keep;

import com.zendador.log.sky.AppLog;

import java.util.Map;

/**
 * Widget 构建错误日志
 */
@Keep
public final class WidgetBuildLog implements AppLog {

    public WidgetBuildLog(
            String message,
            String stack,
            String currentRoute,
            String initialRoute,
            String arguments) {
        this.message = message;
        this.stack = stack;
        this.currentRoute = currentRoute;
        this.initialRoute = initialRoute;
        this.arguments = arguments;
    }

    @Override
    public String error() {
        return AppLog.DefaultImpls.error(this);
    }

    @Override
    public Object json() {
        return AppLog.DefaultImpls.json(this);
    }

    @Override
    public String stringfy() {
        // For example, message "boom", currentRoute "/a", arguments "{}", initialRoute "/" and
        // stack S give "[WidgetBuildError]:boom", "currentRoute: /a, arguments: {}",
        // "initialRoute: /" and S on separate lines; a null field prints as "null".
        String route = "[WidgetBuildError]:" + message;
        String currentRouteInfo = "currentRoute: " + currentRoute + ", arguments: " + arguments;
        String initialRouteInfo = "initialRoute: " + initialRoute;
        return route + "\n" + currentRouteInfo + "\n" + initialRouteInfo + "\n" + stack;
    }

    @Override
    public Map<String, String> tag() {
        return AppLog.DefaultImpls.tag(this);
    }

    private final String message;
    private final String stack;

    private final String currentRoute;
    private final String initialRoute;
    private final String arguments;
}
