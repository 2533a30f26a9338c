package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetRingtoneActivity;

/**
 * Opens the system audio picker when the user taps the ringtone
 * browse button. The selected audio will be used as the custom ringtone.
 */
public final class RingtonePickClickListener implements View.OnClickListener {

    public final SetRingtoneActivity activity;

    /**
     * @param activity the owning SetRingtoneActivity
     */
    public RingtonePickClickListener(SetRingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Picks only from shared external audio. The chooser titled "Select Audio" returns its
        // result with request code 1.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(Intent.createChooser(intent, "Select Audio"), 1);
    }
}
