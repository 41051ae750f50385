package audio;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records from the microphone into a file so that the loudest amplitude since the last reading
 * can be sampled; used by the decibel meter.
 */
public class EventTracker {
    private MediaRecorder recorder;
    private File outputFile;

    public void setOutputFile(File file) {
        this.outputFile = file;
    }

    /** Starts recording into the output file; false when there is no file or the recorder refused. */
    public boolean start() throws Exception {
        if (outputFile == null) {
            return false;
        }
        if (recorder == null) {
            recorder = new MediaRecorder();
            try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            } catch (Exception e) {
                recorder.release();
                recorder = null;
                throw e;
            }
        }
        return true;
    }

    /** Loudest amplitude since the previous call, 0 when not recording. */
    public float getAmplitude() {
        if (recorder == null) {
            return 0;
        }
        try {
            return recorder.getMaxAmplitude();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** Stops and releases the recorder and deletes the recording. */
    public void delete() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any data was recorded
            }
            recorder.release();
            recorder = null;
        }
        if (outputFile != null) {
            outputFile.delete();
        }
    }
}
