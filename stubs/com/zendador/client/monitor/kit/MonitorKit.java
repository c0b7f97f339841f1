/*
 * Stand-in for MonitorKit (com.zendador.client.monitor.kit), the client monitoring SDK ApmManager
 * starts; neither the tree nor any registry has it. Only the member the app calls; it starts
 * nothing.
 */
package com.zendador.client.monitor.kit;

import android.app.Application;

public final class MonitorKit {
    public static void init(Application app) {
    }
}
