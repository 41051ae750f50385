/*
 * Turns microphone amplitude into a live decibel reading with a noise-level label. A recorder
 * writes to a cache file while a main-thread handler polls its amplitude every 100 ms, converts it
 * with 20·log10, passes the result to SoundMeter.updateDb and shows SoundMeter.db as whole
 * decibels. Recording starts on resume when the microphone permission is held, or after the
 * permission dialog reports a grant. Pausing or destroying deletes the recorder and cancels the
 * pending sample, which ends the polling loop.
 */
package app.identify.tool;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import app.tools.identify.R;

import audio.EventTracker;
import audio.SoundMeter;

import vch.qqf.common.utils.QfqFunctionUtil;

public class DecibelMeterFragment extends ToolPageFragment{

    private static final int MSG_SAMPLE = 0x1001;
    private static final int REFRESH_DELAY_MS = 100;

    private TextView decibelValueText;
    private TextView statusText;
    private TextView authorizeText;

    private EventTracker recorder;
    /**
     * Overwritten with the raw amplitude at each sample before it is read.
     */
    private float currentDb = 10000;

    public DecibelMeterFragment() {}

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_decibel_meter;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews();
        initRecorder();
    }

    @Override
    public void onDestroy() {
        // Pending samples are cancelled before the recorder is deleted, so no queued sample polls
        // it afterwards.
        handler.removeMessages(MSG_SAMPLE);
        recorder.delete();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recording stops whenever the page is paused; onResume starts a new recording if the
        // permission is still held.
        recorder.delete();
        handler.removeMessages(MSG_SAMPLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtils.isGranted("MICROPHONE")) {
            startRecording();
        }
    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_decibel_meter_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_decibel_meter);
    }

    private void bindViews() {
        decibelValueText = (TextView) findViewById(R.id.tv_decibel_value);
        statusText = (TextView) findViewById(R.id.tv_status);
        authorizeText = (TextView) findViewById(R.id.tv_authorize);
        QfqFunctionUtil.setClickEvent(authorizeText, () -> onAuthorizeClick());
    }

    private void initRecorder(){
        recorder = new EventTracker();
        // Without the permission the dialog is shown at once; with it, starting the recording is
        // left to onResume.
        if (!PermissionUtils.isGranted("MICROPHONE")) {
            requestMicPermission();
        }
    }

    private void startRecording(){
        // Every recording reuses the same temp.amr file in the cache directory, and
        // createOrExistsFile makes sure it exists before the recorder is given it.
        File file = new File(getContext().getCacheDir()+ "/temp.amr");
        FileUtils.createOrExistsFile(file);
        String tag = "file ="+file.getAbsolutePath();
        startRecordingTo(file);
    }

    private void requestMicPermission() {
        showInfoDialog(granted -> onMicPermissionResult(granted));
    }


    private void onMicPermissionResult(boolean granted) {
        if (granted) {
            authorizeText.setVisibility(View.INVISIBLE);
            startRecording();
        } else {
            ToastUtils.showShort("当前应用未授予麦克风权限，未能使用该功能");
            authorizeText.setVisibility(View.VISIBLE);
        }

    }

    private void onAuthorizeClick() {
        requestMicPermission();
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If another sample is already queued, this run exits without rescheduling, so
            // repeated start calls never leave two polling chains running.
            if (hasMessages(MSG_SAMPLE)) {
                return;
            }
            currentDb = recorder.getAmplitude();
            // Only amplitudes above 0 and below 1e6 update the display. For example, 1000 gives
            // log10 = 3, so 60 is passed to updateDb. Other values leave the last reading on
            // screen, and the next sample is scheduled either way.
            if (currentDb > 0 && currentDb < 1e6f) {
                SoundMeter.updateDb((float) Math.log10(currentDb) * 20.0F);
                String tag = "db--->" + SoundMeter.db;
                decibelValueText.setText((int) SoundMeter.db + "dB");
                statusText.setText(getNoiseLevelText());
            }
            handler.sendEmptyMessageDelayed(MSG_SAMPLE, REFRESH_DELAY_MS);
        }
    };

    public void startRecordingTo(File file){
        try {
            recorder.setOutputFile(file);
            // A sample is scheduled only when start reports success. A false result or an
            // exception shows a toast and leaves polling stopped.
            if (recorder.start()) {
                scheduleSample();
            } else {
                ToastUtils.showShort("启动录音失败" );
            }
        } catch (Exception e) {
            ToastUtils.showShort("录音机已被占用或录音权限被禁止");
            e.printStackTrace();
        }
    }

    private void scheduleSample() {
        handler.sendEmptyMessageDelayed(MSG_SAMPLE, REFRESH_DELAY_MS);
    }

    private String getNoiseLevelText() {
        String measurement = "";
        float v = SoundMeter.db;
        // Bands are half-open, so 40 counts as normal rather than quiet, and anything from 100 up
        // gets the last label.
        if (v >= 0 && v < 40) {
            measurement = "环境安静";
        } else if (v >= 40 && v < 60) {
            measurement = "环境正常";
        } else if (v >= 60 && v < 80) {
            measurement = "环境聒噪\n耳朵难受";
        } else if (v >= 80 && v < 100) {
            measurement = "环境聒噪\n听力受损";
        } else {
            measurement = "环境聒噪\n超过可承受范围";
        }
        return measurement;
    }

    public static DecibelMeterFragment newInstance(boolean mBackGone) {
        Bundle args = new Bundle();
        DecibelMeterFragment fragment = new DecibelMeterFragment();
        fragment.setBackHidden(mBackGone);
        fragment.setArguments(args);
        return fragment;
    }

}
