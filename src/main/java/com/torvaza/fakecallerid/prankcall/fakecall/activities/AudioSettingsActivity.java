/*
 * Shows and edits recording settings through three switches and four spinners, whose listeners
 * come from app.listeners. initViews takes the AudioSettingsPresenter from App.container, creating
 * it the first time and creating the recording thread too if it is missing. onStart attaches this
 * activity as the presenter's view and fills every control from PreferencesHolder through the
 * AudioSettingsView callbacks. onStop detaches the view; onBackPressed also drops the presenter
 * from the container.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Spinner;

import presenters.LoadAudioSettingsTask;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import adapters.OptionsAdapter;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvaza.fakecallerid.prankcall.fakecall.App;
import com.torvaza.fakecallerid.prankcall.fakecall.R;

import core.AppContainer;
import core.AudioSettingsView;
import core.BackgroundThread;

import app.listeners.AskRenameAfterStopCheckListener;
import app.listeners.AudioBitrateListener;
import app.listeners.NamingFormatSelectedListener;
import app.listeners.AudioSampleRateListener;
import app.listeners.AudioSettingSelectedListener;
import app.listeners.KeepScreenOnCheckListener;
import app.listeners.RecordChannelCheckListener;

import presenters.AudioSettingsPresenter;

import app.calls.PreferencesHolder;

import app.util.FileUtil;

import java.util.ArrayList;

public class AudioSettingsActivity extends BaseActivity implements AudioSettingsView {

    @BindView(R.id.swRecordInStereo)
    SwitchCompat swRecordInStereo;

    @BindView(R.id.swKeepScreenOn)
    SwitchCompat swKeepScreenOn;

    @BindView(R.id.swAskToRename)
    SwitchCompat swAskToRename;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.name_format)
    Spinner nameFormatSelector;

    @BindView(R.id.format)
    Spinner formatSelector;

    @BindView(R.id.sample_rate)
    Spinner sampleRateSelector;

    @BindView(R.id.bit_rate)
    Spinner bitrateSelector;

    /**
     * The same instance as App.container.audioSettingsPresenter, so it outlives this activity
     * until onBackPressed clears the container's reference.
     */
    public AudioSettingsPresenter presenter;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initBaseViews();

        swRecordInStereo.setOnCheckedChangeListener(new RecordChannelCheckListener(this));
        swKeepScreenOn.setOnCheckedChangeListener(new KeepScreenOnCheckListener(this));
        swAskToRename.setOnCheckedChangeListener(new AskRenameAfterStopCheckListener(this));

        AppContainer container = App.container;
        if (container.audioSettingsPresenter == null) {
            // The recording thread is created only when absent; getRecordingTasks then supplies it
            // to the new presenter together with the preferences holder.
            if (container.recordingTasks == null) {
                container.recordingTasks = new BackgroundThread("RecordingTasks");
            }
            BackgroundThread recordingThread = container.getRecordingTasks();
            PreferencesHolder prefs = container.getPreferencesHolder();
            container.audioSettingsPresenter = new AudioSettingsPresenter(recordingThread, prefs);
        }
        presenter = container.audioSettingsPresenter;

        // Two naming samples, each prefixed with R.string.naming: a fixed "Record-1" and a name
        // from FileUtil.createRecordingName. onStart uses the stored pref_naming_format value
        // directly as the position, so it has to be 0 or 1.
        String[] arrItems = new String[]{getResources().getString(R.string.naming) + " " + "Record-1", getResources().getString(R.string.naming) + " " + FileUtil.createRecordingName()};
        ArrayList items = new ArrayList();
        for (String item : arrItems) {
            context.getResources().getColor(R.color.colorPrimaryDark);
            items.add(new OptionsAdapter.OptionItem(item));
        }

        OptionsAdapter nameAdapter = new OptionsAdapter(this, items, R.drawable.ic_title);
        nameFormatSelector.setAdapter(nameAdapter);
        nameFormatSelector.setOnItemSelectedListener(new NamingFormatSelectedListener(this));

        arrItems = getResources().getStringArray(R.array.formats);
        items = new ArrayList();
        for (String item : arrItems) {
            context.getResources().getColor(R.color.yellow);
            items.add(new OptionsAdapter.OptionItem(item));
        }
        OptionsAdapter formatAdapter = new OptionsAdapter(activityContext, items, R.drawable.ic_audiotrack);
        formatSelector.setAdapter(formatAdapter);
        formatSelector.setOnItemSelectedListener(new AudioSettingSelectedListener(this));
        // When locked, the spinner still shows the stored format but can't be changed.
        if (App.formatLocked) {
            formatSelector.setEnabled(false);
            formatSelector.setClickable(false);
        }

        arrItems = getResources().getStringArray(R.array.sample_rates);
        items = new ArrayList();
        for (String item : arrItems) {
            context.getResources().getColor(R.color.yellow);
            items.add(new OptionsAdapter.OptionItem(item));
        }
        OptionsAdapter sampleRateadapter = new OptionsAdapter(activityContext, items, R.drawable.ic_audiotrack);
        sampleRateSelector.setAdapter(sampleRateadapter);
        sampleRateSelector.setOnItemSelectedListener(new AudioSampleRateListener(this));

        arrItems = getResources().getStringArray(R.array.bit_rates);
        items = new ArrayList();
        for (String item : arrItems) {
            context.getResources().getColor(R.color.yellow);
            items.add(new OptionsAdapter.OptionItem(item));
        }
        OptionsAdapter bitratesadapter = new OptionsAdapter(activityContext, items, R.drawable.ic_audiotrack);
        bitrateSelector.setAdapter(bitratesadapter);
        bitrateSelector.setOnItemSelectedListener(new AudioBitrateListener(this));
    }

    @Override
    public void onBackPressed() {
        // Detaches the view and removes the presenter from the container, so the next initViews
        // builds a fresh one. onSupportNavigateUp finishes without doing this.
        super.onBackPressed();
        AppContainer container = App.container;
        AudioSettingsPresenter presenter = container.audioSettingsPresenter;
        if (presenter != null) {
            if (presenter.view != null) {
                presenter.view = null;
            }
            container.audioSettingsPresenter = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is attached before any callback, so onLoadStarted and the fill below reach this
        // activity.
        presenter.view = this;
        if (presenter.view != null) {
            presenter.view.onLoadStarted();
        }
        // The posted task runs later through presenter.tasks; the loading below happens
        // synchronously here.
        presenter.tasks.post(new LoadAudioSettingsTask(1, presenter));
        AudioSettingsView view = presenter.view;
        PreferencesHolder prefs = presenter.prefs;
        if (view != null) {
            // The view was just assigned, so this block always runs here: load, then set each
            // control from the stored values.
            prefs.load();
            view.onLoadFinished();
            SharedPreferences sharedPreferences = prefs.preferences;
            // Missing key gives false: contains fails first, so the getBoolean default of true
            // never applies.
            presenter.view.setAskToRename(sharedPreferences.contains("is_ask_rename_after_stop_recording")
                    && sharedPreferences.getBoolean("is_ask_rename_after_stop_recording", true));
            // Stereo is on when the channel count is 2; a missing key also defaults to 2, which
            // turns the switch on.
            presenter.view.setRecordInStereo(sharedPreferences.getInt("record_channel_count", 2) == 2);
            presenter.view.setKeepScreenOn(sharedPreferences.getBoolean("keep_screen_on", false));
            // The stored format is used directly as the spinner position; format 1 also hides the
            // bitrate spinner.
            int format = prefs.getFormat();
            presenter.view.selectFormat(format);
            // The bitrate option is hidden for format 1
            if (format == 1) {
                presenter.view.hideBitrate();
            } else {
                presenter.view.showBitrate();
            }
            presenter.view.selectNamingFormat(sharedPreferences.getInt("pref_naming_format", 0));
        }

        // Map the stored sample rate to its position in the sample rate list
        int sampleRate = prefs.getSampleRate();
        // Positions must follow the order of R.array.sample_rates. 8000, 16000 and 32000 give 0, 1
        // and 2, 48000 gives 4, and any other stored value, say 22050, gives 3.
        int sampleRatePosition;
        if (sampleRate == 8000) {
            sampleRatePosition = 0;
        } else if (sampleRate == 16000) {
            sampleRatePosition = 1;
        } else if (sampleRate == 32000) {
            sampleRatePosition = 2;
        } else if (sampleRate == 48000) {
            sampleRatePosition = 4;
        } else {
            sampleRatePosition = 3;
        }
        if (presenter.view != null) {
            presenter.view.selectSampleRate(sampleRatePosition);
        }

        // Map the stored bitrate to its position in the bitrate list
        int bitrate = prefs.preferences.getInt("pref_bitrate", 128000);
        // Read straight from preferences with a default of 128000, which gives position 3. An
        // unmatched value such as 64000 keeps the starting position 1, so the positions must match
        // R.array.bit_rates.
        int bitratePosition = 1;
        if (bitrate == 24000) {
            bitratePosition = 0;
        } else if (bitrate == 96000) {
            bitratePosition = 2;
        } else if (bitrate == 128000) {
            bitratePosition = 3;
        } else if (bitrate == 192000) {
            bitratePosition = 4;
        }
        if (presenter.view != null) {
            presenter.view.selectBitrate(bitratePosition);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the view is detached here; the presenter stays in the container for the next
        // onStart.
        if (presenter != null) {
            if (presenter.view != null) {
                presenter.view = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onPrefsLoading() {
    }

    @Override
    public void setRecordInStereo(boolean isChecked) {
        swRecordInStereo.setChecked(isChecked);
    }

    @Override
    public void setKeepScreenOn(boolean isChecked) {
        swKeepScreenOn.setChecked(isChecked);
    }

    @Override
    public void setAskToRename(boolean isChecked) {
        swAskToRename.setChecked(isChecked);
    }

    @Override
    public void selectNamingFormat(int position) {
        nameFormatSelector.setSelection(position);
    }

    @Override
    public void selectFormat(int position) {
        formatSelector.setSelection(position);
    }

    @Override
    public void selectSampleRate(int position) {
        sampleRateSelector.setSelection(position);
    }

    @Override
    public void selectBitrate(int position) {
        bitrateSelector.setSelection(position);
    }

    /**
     * Called from onStart for every format other than 1.
     */
    @Override
    public void showBitrate() {
        bitrateSelector.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBitrate() {
        // GONE rather than INVISIBLE, so the hidden spinner takes no space in the layout.
        bitrateSelector.setVisibility(View.GONE);
    }

    /**
     * onStart calls onLoadStarted and onLoadFinished, but this activity has nothing to update on
     * either.
     */
    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onSaveStarted() {
    }

    @Override
    public void onSaveFinished() {
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_settings;
    }
}
