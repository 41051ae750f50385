/*
 * Turns the device's rear flash on and off as a torch and can make it blink. On API 23 and later
 * it uses CameraManager torch mode on a rear camera that reports a flash; on older versions it
 * opens the legacy Camera and sets torch mode. Blinking runs a Timer whose background task flips a
 * shared state between 0 and 1 and posts it to a Handler, which closes or opens the flash on the
 * Handler's thread. isFlashOff only checks whether cameraManager or camera is null, so every open
 * path sets that field and every close or failure path clears it.
 */
package app.toolkit;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.Timer;
import java.util.TimerTask;

public class FlashlightController {

    private static final String TAG = "\u3be9";
    private Camera camera;
    private CameraManager cameraManager;
    /**
     * Stays "0" when no rear camera with a flash is found or the lookup throws.
     */
    private String cameraId = "0";//后置带闪光灯的摄像头id

    private Timer timer;

    /**
     * 定时器定时执行的任务
     */
    private TimerTask timerTask;
    private boolean running = false;
    private Context context;
    /**
     * Last code sent by the timer: 0 closes and 1 opens. The task toggles it before each send, so
     * starting from 0 the first tick opens the flash. It is not reset between startBlinking calls,
     * so after stopping on 1 the next run starts by closing.
     */
    private int state = 0;
    public FlashlightController() {
    }

    /**
     * Keeps the first back-facing camera whose FLASH_INFO_AVAILABLE is true. If none matches or
     * the query throws, cameraId keeps its previous value.
     */
    private void findRearCameraId() {

        if (cameraManager == null) {
            return;
        }
        try {
            String[] cameraList = cameraManager.getCameraIdList();
            if (cameraList != null) {
                foreach:
                for (String cameraId : cameraList) {
                    CameraCharacteristics cameraCharacteristic = cameraManager.getCameraCharacteristics(cameraId);
                    Integer facing = cameraCharacteristic.get(CameraCharacteristics.LENS_FACING);


                    String msg = "后置摄像头cameraId:" + cameraId;
                    if (facing == null) {
                        continue;
                    }
                    if (facing != CameraCharacteristics.LENS_FACING_BACK) {
                        continue;
                    }

                    //查看该摄像头是否有闪光灯
                    Boolean available = cameraCharacteristic.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    msg = "cameraId:" + cameraId + ",闪光灯是否可用:" + available;
                    if (available != null && available) {
                        this.cameraId = cameraId;
                        break foreach;
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isAboveMarshmallow() {
        //6.0以上要用CameraManager开启
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * timer is true only when called from the blinking Handler. A direct call passes false and
     * first stops blinking, so the flash stays on.
     */
    private void openFlash(@NonNull Context context, boolean timer) {
        if(!timer){
            stopTimer();
        }

        //先筛选是否含有闪光灯功能。
        if (!hasFlashFeature(context)) {
            Toast.makeText(context, "您的手机不支持开启闪光灯", Toast.LENGTH_SHORT).show();
            return;
        }

        //根据不同的api开启闪光灯。
        if (isAboveMarshmallow()) {
            openTorchApi23(context);
        } else {
            openCameraTorch();
        }

    }

    private void releaseCamera() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);

            // 释放Camera对象
            camera.release();
            camera = null;
        }
    }

    /**
     * Does nothing if a camera is already held. If opening or configuring throws, any partly
     * opened camera is released and the field cleared, so isFlashOff still reports off.
     */
    private void openCameraTorch() {
        if (camera == null) {
            try {
                camera = Camera.open();
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            } catch (RuntimeException e) {
                Log.e(TAG, "e--->" + e.getMessage());
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    private void closeTorchApi23() {
        try {
            if (cameraManager == null) {
                return;
            }
            cameraManager.setTorchMode(cameraId, false);
            // Clearing cameraManager is what makes isFlashOff return true; openTorchApi23 fetches
            // the service again on the next open.
            cameraManager = null;
        } catch (Exception e) {
        }
    }

    private void closeFlash(boolean timer) {
        if(!timer){
            stopTimer();
        }
        if (isAboveMarshmallow()) {
            closeTorchApi23();
        } else {
            releaseCamera();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void openTorchApi23(@NonNull Context context) {
        try {
            // Each open fetches the service and searches again for a rear camera. Any exception
            // leaves cameraManager null, so the flash is reported off.
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

            findRearCameraId();

            cameraManager.setTorchMode(cameraId, true);
        } catch (Exception e) {
            Log.e(TAG,"e--->" + e.getMessage());
            e.printStackTrace();
            cameraManager = null;
        }
    }

    /**
     * 处理定时器发来的开关消息
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0: {
                    closeFlash(true);
                    break;
                }
                case 1: {
                    // Skipped once running is false, so a tick posted just before stopTimer cannot
                    // turn the flash back on.
                    if (running) {
                        openFlash(context, true);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Clears running even when no timer exists. Cancelling stops future ticks and removing
     * messages drops queued ones. It does not switch the flash off; turnOff does.
     */
    public void stopTimer() {
        running = false;
        if (timer == null) {
            return;
        }
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        timer = null;
    }

    /**
     * The period is 1500 / speed milliseconds using integer division, and the first tick runs
     * immediately: speed 3 gives 500 ms between toggles. A speed above 1500 yields period 0, which
     * Timer.schedule rejects with IllegalArgumentException.
     */
    public void startBlinking(@NonNull Context context, int speed) {
        stopTimer();
        if (speed <= 0) {
            throw new RuntimeException("speed不能小于等于0");
        }
        // Kept for the Handler, which reopens the flash with it on each tick of 1.
        this.context = context;
        running = true;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                //定义消息
                Message message = new Message();
                //写入要传递的消息内容
                state = state == 0 ? 1 : 0;
                message.what = state;
                //使用handler发送消息
                handler.sendMessage(message);
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, 1500 / speed);
    }

    public boolean isFlashOff() {
        if (isAboveMarshmallow()) {
            return cameraManager == null;
        }
        return camera == null;
    }

    public boolean isRunning() {
        return running;
    }

    public void openFlashlight(@NonNull Context context){
        openFlash(context, false);
    }

    public void turnOff() {
        closeFlash(false);
    }
    /**
     * 检测设备是否含有闪光灯
     *
     * @param context 上下文
     * @return true-含有, false-不含有
     */
    public boolean hasFlashFeature(Context context) {
        // Checks the system feature for a camera flash; it does not say whether any camera is
        // currently free.
        return context.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
    }

    public static void decoyNoop(double ratio, boolean flag, long seed, float scale) {
    }


}
