/*
 * Measures the time from onStart to onSuccess or onFailure of a config request. It then adds a
 * Record to the reporter from LogReporter2.getInstance, with the duration in milliseconds and the
 * config's id. Success records carry status 2, and failures carry status 1 with a fixed message.
 */
package unnamed;

import android.content.Context;

import com.mobile.youzan.zcpconfig.ZCPConfig;
import com.mobile.youzan.zcpconfig.reporter.entities.Record;

public final class ZcpReportListener implements ConfigRequestListener {

    public long startTime = -1;

    @Override
    public void onStart(ZCPConfig config, Context context) {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onSuccess(ZCPConfig config, Context context) {
        // startTime stays -1 until onStart runs, so a result without a prior start records
        // nothing.
        if (startTime != -1) {
            long duration = System.currentTimeMillis() - startTime;

            Record record = new Record();
            record.status = 2;
            record.duration = duration;
            record.configId = config.id;
            LogReporter2.getInstance(context).addRecord(record);
        }
    }

    @Override
    public void onFailure(ZCPConfig config, Context context, Throwable error) {
        if (startTime != -1) {
            long duration = System.currentTimeMillis() - startTime;

            Record record = new Record();
            record.status = 1;
            record.duration = duration;
            record.configId = config.id;
            record.message = "NETWORK_ERROR";
            LogReporter2.getInstance(context).addRecord(record);
        }
    }
}
