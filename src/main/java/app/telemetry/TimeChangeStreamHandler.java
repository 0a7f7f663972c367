package app.telemetry;

import ai.elrodor.pocket.MainActivity;

import android.content.IntentFilter;

import io.flutter.plugin.common.EventChannel;

public final class TimeChangeStreamHandler implements EventChannel.StreamHandler {

    public final MainActivity activity;

    public TimeChangeStreamHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCancel(Object obj) {
        MainActivity mainActivity = this.activity;
        // The flag is cleared before unregistering, so a failed unregister cannot leave it set.
        if (mainActivity.receiverRegistered) {
            mainActivity.receiverRegistered = false;
            try {
                // Unregister errors are ignored, so cancel always completes and clears the sink.
                mainActivity.unregisterReceiver(mainActivity.timeChangeReceiver);
            } catch (Exception unused) {
            }
            mainActivity.timeChangeReceiver = null;
        }
        mainActivity.eventSink = null;
    }

    @Override
    public final void onListen(Object obj, EventChannel.EventSink eventSink) {
        MainActivity mainActivity = this.activity;
        // The sink is replaced even when a receiver already exists, so events go to the newest
        // listener.
        mainActivity.eventSink = eventSink;
        // Only one receiver is ever registered, however many times onListen runs.
        if (mainActivity.receiverRegistered) {
            return;
        }
        mainActivity.receiverRegistered = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.TIME_SET");
        intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        intentFilter.addAction("android.intent.action.DATE_CHANGED");
        mainActivity.timeChangeReceiver = new TelemetryReceiver(mainActivity, 1);
        mainActivity.registerReceiver(mainActivity.timeChangeReceiver, intentFilter);
    }
}
