/*
 * Performs a deferred step of the recording flow as a Runnable. It either finishes a save through
 * Recorder.notifySaveCompleted or, when storage runs out, stops the active encoder and tells the
 * user by toast and by notification. The caller picks the branch through kind and must pass a
 * matching data object, because each branch casts data without checking its type.
 */
package app.recording;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.AudioRecorderMainActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.services.RecordingService;

/**
 * For kind 0, data is a Recorder whose observers hear that saving completed. Any other kind
 * treats data as RecordingService.RecorderCallbacks and reports that no storage space is left.
 */
public final class NotifyTask implements Runnable {
    public final int kind;
    public final Object data;

    public NotifyTask(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                Recorder.notifySaveCompleted((Recorder)this.data);
                return;
            }
            default: {
                // A data object of any other type throws ClassCastException here; every kind
                // except 0 lands in this branch.
                RecordingService.RecorderCallbacks callbacks = (RecordingService.RecorderCallbacks)this.data;
                RecordingService service = callbacks.service;
                Recorder recorder = service.recorder;
                // The encoder is reached through the service's recorder rather than through data,
                // and stop is only called while it reports recording.
                if(recorder.encoder.isRecording()) {
                    recorder.encoder.stop();
                }
                Toast.makeText(service.getApplicationContext(), R.string.error_no_available_space, Toast.LENGTH_LONG).show();
                Context context = service;
                // The notification uses RecordingService.CHANNEL_ID and carries the same no-space
                // message as the toast; tapping it opens AudioRecorderMainActivity and auto-cancel
                // then dismisses it.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), RecordingService.CHANNEL_ID);
                builder.setSmallIcon(R.drawable.ic_record_rec);
                builder.setContentTitle(context.getApplicationContext().getString(R.string.app_name));
                builder.setContentText(context.getApplicationContext().getString(R.string.error_no_available_space));
                Intent intent = new Intent(context.getApplicationContext(), AudioRecorderMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                // The explicit immutability flag is needed because recent Android releases reject
                // PendingIntents that state no mutability.
                builder.setContentIntent(PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE));
                builder.setAutoCancel(true);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                Context context2 = context.getApplicationContext();
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context2);
                Notification notification = builder.build();
                BaseBundle extras = notification.extras;
                boolean useSideChannel = false;
                if(extras != null) {
                    if(extras.getBoolean("android.support.useSideChannel")) {
                        useSideChannel = true;
                    }
                }
                // Whether or not the extras request the side channel, the notification goes out
                // with tag null and id 303, so a repeated report replaces the earlier notification
                // instead of adding another.
                if(useSideChannel) {
                    notificationManager.notify(null, 303, notification);
                }
                else {
                    notificationManager.notify(null, 303, notification);
                }
                return;
            }
        }
    }
}
