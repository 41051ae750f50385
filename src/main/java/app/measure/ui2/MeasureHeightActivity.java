/*
 * Turns the phone's tilt into a distance and an object height while a camera preview is shown
 * behind an aiming overlay. Accelerometer and magnetometer events feed handleOrientation, but an
 * angle is only captured when a measuring tap has set pendingVibrate, so each tap records one
 * reading on the next sensor event. applyMeasure moves a small state machine held in the
 * aimedBottom, bottomMeasured and topMeasured flags. Ground mode takes two captures, the ground
 * point and then the top; the other mode takes three: ground, object bottom, object top. Once the
 * top is captured, goToResult works out distance and height with tangent formulas in BigDecimal
 * from the stored body height, opens the result screen and resets the state.
 */
package app.measure.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.dialog3.AdRequest;
import ad.tracking.AdCallbacks;
import app.api.ServiceManager;
import app.activity.BaseActivity;
import app.tools.identify.AppResources;
import app.idcard.camera.overlay.CameraView;
import app.identify.pub.feature.pub.dialog.TipConfirmDialog;
import app.identify.pub.feature.pub.dialog.VipTipDialog;
import com.ixletra.app.identify.app.measure.dialog.BodyHeightDialog;
import com.ixletra.app.identify.app.measure.dialog.SwitchModeDialog;
import com.obnevia.app.ui.view.measure.MeasureStepView;
import app.history2.ScanFeatureManager;
import app.history2.VipManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureHeightActivity extends BaseActivity {
  /**
   * Cloned from rootLayout in init and reused for the status-bar margin and for every visibility
   * toggle; each change only shows after applyTo(rootLayout).
   */
  private ConstraintSet constraintSet;
  private ConstraintLayout rootLayout;
  private ImageView confirmIcon;
  private ImageView aimIcon;
  private MeasureStepView stepView;
  private TextView partText;
  private TextView heightText;
  private LinearLayout  bodyHeightLayout;
  private Group lineGroup;
  private RelativeLayout topLayout;
  private TextView modeText;
  private ImageView backIcon;
  private LinearLayout switchModeLayout;

  /**
   * True selects the two-capture flow. It is read from the "isGroundMode" extra and flipped by
   * toggleGroundMode. It decides the step count, the prompts, and whether middleAngle's height is
   * subtracted in goToResult.
   */
  private boolean groundMode = true;
  //身高
  private int bodyHeight = 160;
  //是否在测量中
  private boolean measuring = false;

  /**
   * Preview is started in onResume and after a camera permission grant, and released in onStop.
   */
  private CameraView cameraView;
  //是否瞄准底部
  private boolean aimedBottom=false;
  //是否瞄准顶部
  private  boolean topMeasured=false;

  /**
   * Dialogs are created lazily on first use and then reused, so each listener is attached only
   * once.
   */
  private SwitchModeDialog switchModeDialog;
  private TipConfirmDialog confirmDialog;
  private VipTipDialog tipDialog;
  private BodyHeightDialog heightDialog;

  //底部角度
  private float bottomAngle = 0.0F;
  //顶部角度
  private float topAngle=0.0F;
  /**
   * Captured only in non-ground mode as the angle to the object's bottom; its computed height is
   * subtracted from the top's height.
   */
  private float middleAngle;
  //是否为体验用户
  private boolean isExperience = false;
  /**
   * True until the first confirm tap swaps the aim icon for the reference lines; resetMeasureState
   * sets it back.
   */
  private boolean firstStep = true;
  /**
   * Marks the second capture (object bottom) in non-ground mode; ground mode never sets it.
   */
  private boolean bottomMeasured;
  /**
   * Set after the result screen is launched so the next onResume rebuilds the step view for the
   * current mode.
   */
  private boolean resultPending = false;
  /**
   * Set by a measuring tap and consumed by the next sensor event, which captures that angle; while
   * it is set, further taps are ignored.
   */
  private boolean pendingVibrate;

  private SensorManager sensorManager;
  /**
   * Latest accelerometer values; besides the rotation matrix, their z component decides whether
   * the pitch is folded past 90.
   */
  private float[] acceleration;
  private float[] magnetic;

  public MeasureHeightActivity() {
  }

  @Override
  public int getLayoutId(){
    return  AppResources.layout.pub_identify_4_activity_measure;
  }

  @Override
  public boolean isTitleBarEnabled(){
    return false;
  }

  @Override
  public int getStatusBarColor() {
    return Color.BLACK;
  }

  @Override
  public void initView(@Nullable @annotation.NullableType Bundle savedInstanceState) {
    readIntentExtras();
    // Without the needed sensors no angle can be read, so the screen shows the decoded message and
    // closes; the return keeps views and clicks from being bound.
    if (!ScanFeatureManager.getInstance().hasSensors(this)) {
      ToastUtils.showShort(Base64Utils.decodeStr(getResources().getString(AppResources.string.pub_identify_senor_error_message)));
      finish();
      return;
    }
    // Views must be bound first, because bindClicks and init both use these fields.
    bindViews();
    bindClicks();
    init();
  }

  private void bindViews(){
    rootLayout = findViewById(AppResources.id.cl_parent);
    aimIcon = findViewById(AppResources.id.iv_aim_icon);
    cameraView = findViewById(AppResources.id.camera_view);
    confirmIcon = findViewById(AppResources.id.iv_confirm);
    partText = findViewById(AppResources.id.tv_part);
    stepView = findViewById(AppResources.id.measure_step_view);
    heightText = findViewById(AppResources.id.tv_height);
    bodyHeightLayout = findViewById(AppResources.id.ll_body_height);
    lineGroup = findViewById(AppResources.id.line_group);
    topLayout = findViewById(AppResources.id.rl_top);
    modeText = findViewById(AppResources.id.tv_measure_mode);
    backIcon = findViewById(AppResources.id.iv_back);
    switchModeLayout = findViewById(AppResources.id.ll_switch_mode);
  }

  private void init() {
    constraintSet = new ConstraintSet();
    constraintSet.clone(rootLayout);
    //设置状态栏高度
    constraintSet.setMargin(topLayout.getId(), ConstraintSet.TOP, BarUtils.getStatusBarHeight());
    constraintSet.applyTo(rootLayout);

    // Body height in centimetres, written by the body height dialog under the same key; 160 is
    // used when nothing is stored.
    bodyHeight = MMKV.defaultMMKV().decodeInt("BODY_HEIGHT_KEY", 160);
    if (null != heightText){
      heightText.setText(String.format(getResources().getString(AppResources.string.pub_identify_height), bodyHeight));
    }
    // Step view and mode label follow the mode already read from the intent extras.
    stepView.setSteps(groundMode);
    modeText.setText(groundMode ? getString(AppResources.string.pub_identify_on_the_ground) : getString(AppResources.string.pub_identify_not_on_the_ground));
  }

  @Override
  public void onResume() {
    //注册传感器
    registerSensors();
    // On return from the result screen the step view is rebuilt through setSteps, so marks from
    // the finished run are redrawn for a new one.
    if (resultPending){
      resultPending = false;
      if (null != stepView){
        stepView.setSteps(groundMode);
      }
    }
    super.onResume();
    // The preview is restarted on every resume because onStop releases the camera.
    if (null != cameraView){
      cameraView.startPreview();
    }
  }

  @Override
  public void onPause() {
    // Sensor updates stop while paused; onResume registers them again.
    unregisterSensors();
    super.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
    if (null != cameraView) {
      cameraView.releaseCamera();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only request code 800 is handled here: a grant starts the preview, and a denial or empty
    // result shows a toast.
    if (requestCode == 800) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (null != cameraView) {
          cameraView.startPreview();
        }
      } else {
        ToastUtils.showShort("本功能需要相机权限");
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable @annotation.NullableType Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void registerSensors(){
    // Both sensors share one listener at the normal rate, so handleOrientation runs on events from
    // either sensor.
    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
  }

  private void unregisterSensors() {
    if (null != sensorManager) {
      sensorManager.unregisterListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
      sensorManager.unregisterListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
    }
  }

  /**
   * Each event replaces the stored values for its sensor type and then recomputes the orientation;
   * accuracy changes are ignored.
   */
  public final SensorEventListener sensorListener = new SensorEventListener() {
    @Override
    public void onSensorChanged(SensorEvent event) {
      // 检查传感器类型是否为加速度传感器
      if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
        MeasureHeightActivity.this.acceleration = event.values;
      }
      // 检查传感器类型是否为磁力计
      if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
        MeasureHeightActivity.this.magnetic = event.values;
      }
      MeasureHeightActivity.this.handleOrientation();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
  };

  private void handleOrientation(){
    // No angle can be derived until both sensors have reported at least once.
    if (null == acceleration || null == magnetic) {
      return;
    }
    float[] orientationValues = new float[3];
    float[] R = new float[9];
    // The inclination matrix is passed as null because only the rotation matrix is needed for
    // getOrientation.
    SensorManager.getRotationMatrix(R, null, acceleration, magnetic);
    //这里返回值单位为弧度，再转换为 °
    SensorManager.getOrientation(R, orientationValues);
    // Only the pitch (index 1) is used; after conversion it lies between -90 and 90 degrees.
    orientationValues[1] = (float) Math.toDegrees(orientationValues[1]);
    // When the screen faces downward the camera looks above the horizon, so the angle from
    // straight down is taken past 90.
    if (acceleration[2] < 0) {
      // Example: a pitch of -60 with a negative z acceleration becomes 180 - 60 = 120, which
      // computeHeight treats as above eye level. Without the flip the value stays signed, and
      // goToResult later takes its absolute value.
      orientationValues[1] = 180.0f - Math.abs(orientationValues[1]);
    }
    // The flag is cleared after the capture, so one tap yields exactly one stored angle.
    if (pendingVibrate) {
      applyMeasure(orientationValues[1]);
      pendingVibrate = false;
    }
  }

  /**
   * Rounds the angle to two places with HALF_UP (47.456 becomes 47.46), stores it in the next
   * empty slot of the current mode, tracks and announces the step, and refreshes the prompt.
   */
  private void applyMeasure(float angle){
    float scale = new BigDecimal(angle).setScale(2, RoundingMode.HALF_UP).floatValue();
    // In either mode the first capture is the ground point used for the distance; the tracking tag
    // is place1 in ground mode and place2 otherwise.
    if (!aimedBottom){
      bottomAngle = scale;
      aimedBottom = true;
      trackPlace(groundMode ? "place1" : "place2");
      showToast(groundMode ? Base64Utils.decodeStr(getString(AppResources.string.pub_identify_aiming_at_the_bottom_complete)) : Base64Utils.decodeStr(getString(AppResources.string.pub_identify_aiming_at_the_ground_complete)));
      if (null != stepView){
        stepView.setFinishStep(1);
      }
      // After the first capture, experience users in ground mode go to showRewardAd and everyone
      // else goes through checkMeasureCount.
      if (groundMode && isExperience){
        showRewardAd();
      }else {
        checkMeasureCount();
      }
    }else {
      // In ground mode the second capture is the top and ends the measurement.
      if (groundMode){
        topAngle = scale;
        topMeasured = true;
        // goToResult runs here, before the tracking, toast and step mark below, so those follow
        // the reset it has already done.
        completeMeasure();
        trackPlace("place3");
        showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_aiming_at_the_top_complete)));
        if (null != stepView){
          stepView.setFinishStep(2);
        }
      }else {
        // In non-ground mode the second capture is the object's bottom, stored in middleAngle; the
        // third is the top.
        if (!bottomMeasured){
          middleAngle = scale;
          bottomMeasured = true;
          trackPlace("place1");
          showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_aiming_at_the_bottom_complete)));
          if (null != stepView){
            stepView.setFinishStep(2);
          }
          if (isExperience){
            showRewardAd();
          }else {
            checkMeasureCount();
          }
        }else {
          topAngle = scale;
          topMeasured = true;
          completeMeasure();
          trackPlace("place3");
          showToast(Base64Utils.decodeStr(getString(AppResources.string.pub_identify_aiming_at_the_top_complete)));
          if (null != stepView){
            stepView.setFinishStep(3);
          }
        }
      }
    }
    // Runs after every capture. After a finished run the flags are already cleared, so the first
    // prompt shows again.
    updateStepText();
  }

  /**
   * 测量完成
   */
  private void completeMeasure(){
    goToResult();
  }

  /**
   * Chooses the prompt for the part to aim at next. Ground mode shows bottom, then top. The other
   * mode shows ground, bottom, then top, based on aimedBottom and bottomMeasured.
   */
  private void updateStepText(){
    String text;
    if (groundMode){
      if (aimedBottom){
        text = getString(AppResources.string.pub_identify_top);
      }else {
        text = getString(AppResources.string.pub_identify_bottom);
      }
    }else {
      if (bottomMeasured){
        text = getString(AppResources.string.pub_identify_top);
      }else {
        if (aimedBottom){
          text = getString(AppResources.string.pub_identify_bottom);
        }else {
          text = getString(AppResources.string.pub_identify_ground);
        }
      }
    }
    partText.setText(text);
  }

  /**
   * Example in ground mode: body height 160, bottom 45, top 120 gives distance 1.60 and height
   * 1.60 + tan(30°)·1.60 = 1.60 + 0.92 = 2.52. In the other mode, with middle 100: 1.60 +
   * tan(10°)·1.60 = 1.88, so the result is 2.52 - 1.88 = 0.64.
   */
  private void goToResult() {
    // The pitch can still be negative when it was not folded, and the formulas below expect a
    // positive angle from straight down.
    bottomAngle = Math.abs(bottomAngle);
    topAngle = Math.abs(topAngle);
    middleAngle = Math.abs(middleAngle);
    float distance = computeDistance(bodyHeight, bottomAngle);
    // In ground mode h stays 0, so the subtraction leaves the top height unchanged.
    float h = 0;
    if (!groundMode) {
      h = computeHeight(distance, middleAngle);
    }
    float höhe = computeHeight(distance, topAngle);
    BigDecimal b0 = new BigDecimal(höhe);
    BigDecimal b1 = new BigDecimal(h);
    BigDecimal sub = b0.subtract(b1);
    float scale = sub.setScale(2, RoundingMode.HALF_UP).floatValue();

    Intent intent = new Intent(this, MeasureResultActivity.class);
    // Values are sent as strings; every extra except measureHeight carries a unit suffix from
    // resources.
    intent.putExtra("measureHeight", scale +"");
    intent.putExtra("measureDistance", distance + getResources().getString(AppResources.string.pub_identify_meter_unit));
    intent.putExtra("bodyHeight", bodyHeight + getResources().getString(AppResources.string.pub_identify_centimeter_unit));
    intent.putExtra("lookUpAngle", topAngle + getResources().getString(AppResources.string.pub_identify_angle));
    intent.putExtra("lookDownAngle", bottomAngle + getResources().getString(AppResources.string.pub_identify_angle));
    // Request code 7001 is used, but onActivityResult only calls through to super, so nothing is
    // read back from the result screen.
    startActivityForResult(intent, 7001);
    // Resetting right after the launch means returning starts a new measurement. Clearing
    // isExperience sends later first captures through checkMeasureCount instead of the ad.
    resetMeasureState();
    resultPending = true;
    isExperience = false;
  }

  private void resetMeasureState(){
    measuring = false;
    bottomAngle = 0.0F;
    topAngle = 0.0F;
    middleAngle = 0.0F;
    aimedBottom = false;
    bottomMeasured = false;
    topMeasured = false;
    firstStep = true;
    constraintSet.setVisibility(aimIcon.getId(), View.VISIBLE);
    constraintSet.setVisibility(lineGroup.getId(), View.INVISIBLE);
    constraintSet.applyTo(rootLayout);
  }

  /**
   * 计算测量距离
   * @param bodyHeight 人体高度，单位厘米
   * @param measureAngle 瞄准的角度
   * @return 返回测量距离，单位 米
   */
  private float computeDistance(int bodyHeight , float measureAngle){
    // Multiplies the tangent of the angle from straight down by eye height; for example, 160 cm at
    // 45° gives tan ≈ 1, so 160 / 100 = 1.60 m.
    BigDecimal b0 = new BigDecimal(Math.tan(Math.toRadians(measureAngle)));  // 计算角度的正切值
    BigDecimal b1 = new BigDecimal(bodyHeight);
    // Each divide by ten always terminates, so the divide without a MathContext cannot throw here.
    BigDecimal distance = b0.multiply(b1).divide(BigDecimal.TEN).divide(BigDecimal.TEN);  // 单位转换为米（除以10两次）
    distance = distance.setScale(2, RoundingMode.HALF_UP);  // 做四舍五入，保留两位小数

    float distanceF = distance.floatValue();
    return distanceF;
  }

  /**
   * 计算物体高度
   * @param distance 测量距离
   * @param measureAngle 瞄准角度
   * @return 返回物体高度，单位米
   */
  private float computeHeight(float distance, float measureAngle){
    float h;
    // Above 90 means the aim is above the horizontal; exactly 90 takes the below branch with
    // tan(0) = 0, which returns eye height.
    if (measureAngle > 90.0f) {
      h = computeAboveHeight(distance, measureAngle);
    } else {
      h = computeBelowHeight(distance, measureAngle);
    }
    return h;
  }

  /**
   * 瞄准角度大于90°时，计算物体高度
   * @param distance 测量距离
   * @param measureAngle 瞄准角度
   * @return 返回物体高度，高于人的高度，单位米
   */
  private float computeAboveHeight(float distance, float measureAngle){
    // measureAngle - 90 is the elevation above horizontal, so tangent times distance is the rise
    // above eye level; 120° at 1.60 m gives 0.92.
    BigDecimal b0 = new BigDecimal(Math.tan(Math.toRadians(measureAngle - 90.0f))); // 计算角度的正切值
    BigDecimal b1 = new BigDecimal(distance); //根据瞄准的物体距离
    // The rise is rounded to two places before it is added, so the final value is rounded twice.
    float h1 = b0.multiply(b1).setScale(2, RoundingMode.HALF_UP).floatValue();

    BigDecimal b3 = new BigDecimal(bodyHeight).divide(BigDecimal.TEN).divide(BigDecimal.TEN); // 人体高度，单位转换为米（除以10两次）
    BigDecimal h = b3.add(new BigDecimal(h1)).setScale(2, RoundingMode.HALF_UP); // 物体高度（高于人的高度），单位米，保留两位小数
    float hF = h.floatValue();
    return hF;
  }

  /**
   * 瞄准角度不大于90°时，计算物体高度
   * @param distance 测量距离
   * @param measureAngle 瞄准角度
   * @return 返回物体高度，低于人的高度，单位米
   */
  private float computeBelowHeight(float distance, float measureAngle){
    // 90 - measureAngle is the depression below horizontal. Aiming again at the ground point gives
    // zero: at 45° and 1.60 m the drop is tan(45°)·1.60 = 1.60, and 1.60 - 1.60 = 0.
    BigDecimal b0 = new BigDecimal(Math.tan(Math.toRadians(90.0f - measureAngle))); // 计算角度的正切值
    BigDecimal b1 = new BigDecimal(distance); //根据瞄准的物体距离
    float h1 = b0.multiply(b1).setScale(2, RoundingMode.HALF_UP).floatValue();

    // Eye height in metres, taken from the body height field rather than from a parameter.
    BigDecimal b3 = new BigDecimal(bodyHeight).divide(BigDecimal.TEN).divide(BigDecimal.TEN); // 人体高度，单位转换为米（除以10两次）
    BigDecimal h = b3.subtract(new BigDecimal(h1)).setScale(2, RoundingMode.HALF_UP); // 物体高度（低于人的高度），单位米，保留两位小数
    float hF = h.floatValue();
    return hF;
  }

  /**
   * Binds the four tappable controls to their handlers.
   */
  private void bindClicks(){
    QfqFunctionUtil.setClickEvent(switchModeLayout, ()->{
      onSwitchModeClick();
    });
    QfqFunctionUtil.setClickEvent(confirmIcon, ()->{
      onConfirmIcon();
    });
    QfqFunctionUtil.setClickEvent(backIcon, ()->{
      onBackIconClick();
    });
    QfqFunctionUtil.setClickEvent(bodyHeightLayout, ()->{
      onBodyHeightClick();
    });
  }

  private void onConfirmIcon(){
    handleConfirm();
  }

  private void onSwitchModeClick(){
    // Once a ground point is captured, switching goes through the dialog, whose onChange toggles;
    // before that, the mode flips at once.
    if (aimedBottom) {
      showChangeModeDialog();
    } else {
      toggleGroundMode();
    }
  }

  private void onBackIconClick(){
    // Statistics are sent only when feature 7 has a non-empty title.
    String identify = ScanFeatureManager.getInstance().getIdentifyTitle(MeasureHeightActivity.this, 7);
    if (!StringUtils.isEmpty(identify)) {
      QfqStatistics.create("scan_use_function").params("use_function_category", identify).params("measure_desc", "clickback3").send();
    }
    exitOrConfirm();
  }

  private void onBodyHeightClick(){
    String identify = ScanFeatureManager.getInstance().getIdentifyTitle(MeasureHeightActivity.this, 7);
    if (!StringUtils.isEmpty(identify)) {
      QfqStatistics.create("scan_use_function").params("use_function_category", identify).params("measure_desc", "setheight").send();
    }
    showBodyHeightDialog();
  }

  /**
   * Handles taps after the first. A tap vibrates for 100 ms and arms pendingVibrate, so the next
   * sensor event captures the angle. When topMeasured is set, it goes to the result screen
   * instead.
   */
  private void onMeasureTapped(){
    if (topMeasured){
      goToResult();
    }else {
      // The tap is dropped while an earlier capture still waits for its sensor event.
      if (pendingVibrate){
        return;
      }
      // A vibration failure is only logged, so the capture flag is still set.
      try {
        VibrateUtils.vibrate(100);
      }catch (Exception e){
        e.printStackTrace();
      }
      pendingVibrate = true;
    }
  }

  private void handleConfirm(){
    // 第一次点击时隐藏瞄准图标并显示参考线，之后每次点击开始测量
    if (firstStep){
      firstStep = false;
      constraintSet.setVisibility(aimIcon.getId(), View.INVISIBLE);
      constraintSet.setVisibility(lineGroup.getId(), View.VISIBLE);
      constraintSet.applyTo(rootLayout);
      // Shows the first prompt as soon as the reference lines appear.
      updateStepText();

      if (null != stepView){
        stepView.setFinishStep(0);
      }

    }else {
      onMeasureTapped();
    }
  }

  private void exitOrConfirm() {
    // The exit confirmation is shown only after at least one capture; otherwise the screen closes
    // at once.
    if (aimedBottom) {
      showExitTip();
    } else {
      finish();
    }
  }

  private void showExitTip() {
    if (null == confirmDialog) {
      confirmDialog = new TipConfirmDialog();
      confirmDialog.setListener(new TipConfirmDialog.ConfirmListener() {
        @Override
        public void confirm() {
          
        }

        @Override
        public void close() {
          // Choosing exit in the tip records a back statistic and closes the screen.
          QfqStatistics.create("measure_function").params("measure_function", "back").send();
          finish();
        }
      });
    }
    // Showing is skipped when the fragment manager is destroyed or the dialog is already added.
    if (!getSupportFragmentManager().isDestroyed() && !confirmDialog.isAdded()) {
      String title;
      // The title names the part still to be captured: top in ground mode, or bottom or top in the
      // other mode.
      if (groundMode) {
        title = getString(AppResources.string.pub_identify_top);
      } else {
        if (bottomMeasured) {
          title = getString(AppResources.string.pub_identify_top);
        } else {
          title = getString(AppResources.string.pub_identify_bottom);
        }
      }
      String s =  String.format(getString(AppResources.string.pub_identify_not_shoot_exit_tip), title);
      CharSequence tip = s;
      if (!StringUtils.isEmpty(s) && !StringUtils.isEmpty(title)){
        // Only the first occurrence of the title gets the colour span; if the formatted text lacks
        // it, the plain string is shown.
        int index = s.indexOf(title);
        if (index != -1){
          SpannableString cs = new SpannableString(s);
          cs.setSpan(new ForegroundColorSpan(getResources().getColor(AppResources.color.pub_identify_fffc2912)), index, index + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          tip = cs;
        }
      }
      confirmDialog.show5(getSupportFragmentManager(), "stepTip", tip, getString(AppResources.string.pub_identify_continue_operate), getString(AppResources.string.pub_identify_exit));
    }
  }

  private void showChangeModeDialog(){
    if (null == switchModeDialog) {
      switchModeDialog = new SwitchModeDialog();
      switchModeDialog.setListener(new SwitchModeDialog.ChangeListener() {
        @Override
        public void onChange() {
          toggleGroundMode();
        }
      });
    }
    // Same guard as the other dialogs; the current mode is passed so the dialog can show it.
    if (!getSupportFragmentManager().isDestroyed() && !switchModeDialog.isAdded()) {
      switchModeDialog.showWithMode(getSupportFragmentManager(), "changeMode", groundMode);
    }
  }

  private void toggleGroundMode(){
    groundMode = !groundMode;
    String message = String.format(getString(AppResources.string.pub_identify_measure_change_mode_success_tip), groundMode ? getString(AppResources.string.pub_identify_on_the_ground) : getString(AppResources.string.pub_identify_not_on_the_ground));
    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).show(message);
    // All captures are cleared, because angles taken for one mode do not fit the other mode's
    // steps.
    resetMeasureState();
    if (null != stepView){
      stepView.setSteps(groundMode);
    }
    modeText.setText(groundMode ? getString(AppResources.string.pub_identify_on_the_ground) : getString(AppResources.string.pub_identify_not_on_the_ground));

    String identify = ScanFeatureManager.getInstance().getIdentifyTitle(MeasureHeightActivity.this, 7);
    if (!StringUtils.isEmpty(identify)) {
      QfqStatistics.create("scan_use_function").params("use_function_category", identify).params("measure_desc", groundMode?"state1":"state2").send();
    }
  }

  private void showBodyHeightDialog(){
    if (heightDialog == null){
      heightDialog = new BodyHeightDialog();
      heightDialog.setHeightListener(new BodyHeightDialog.HeightListener() {
        @Override
        public void setHeight(int bodyHeight) {
          // Choosing the same height again does nothing, so no write and no toast.
          if (MeasureHeightActivity.this.bodyHeight == bodyHeight){
            return;
          }
          MeasureHeightActivity.this.bodyHeight = bodyHeight;
          if (null != heightText){
            heightText.setText(String.format(getResources().getString(AppResources.string.pub_identify_height), MeasureHeightActivity.this.bodyHeight));
          }
          // Stored under the key init reads, so the height survives restarts.
          MMKV.defaultMMKV().encode("BODY_HEIGHT_KEY", bodyHeight);
          showToast(getResources().getString(AppResources.string.pub_identify_successfully_set));
        }
      });
    }
    if (!getSupportFragmentManager().isDestroyed() && !heightDialog.isAdded()) {
      heightDialog.show(getSupportFragmentManager(), "bodyHeight");
    }
  }

  private void trackPlace(String place){
    String identify = ScanFeatureManager.getInstance().getIdentifyTitle(MeasureHeightActivity.this, 7);
    // Both a feature title and a place are required before a statistic is sent.
    if (!StringUtils.isEmpty(identify) && !StringUtils.isEmpty(place)) {
      QfqStatistics.create("scan_use_function").params("use_function_category", identify).params("measure_desc", place).send();
    }
  }

  private void checkMeasureCount() {
    // Applies only when the SDK info service's checkVipValid is true and VipManager's check is
    // false.
    if (ServiceManager.getSdkInfoService().checkVipValid()) {
      if (!VipManager.getInstance().checkVipValid()){
        int numberOfUse = MMKV.defaultMMKV().decodeInt("measure_number_of_use", 0);
        Log.e("xksx8", "numberOfUse:" + numberOfUse);
        // The stored count defaults to 0, and 0 % 3 == 0, so an empty store shows the tip for
        // feature 7; this method only ever writes 0 back.
        if (numberOfUse % 3 == 0){
          MMKV.defaultMMKV().encode("measure_number_of_use", 0);
          if (null == tipDialog){
            tipDialog = new VipTipDialog();
          }
          if (!getSupportFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
            tipDialog.showForType(getSupportFragmentManager(), 7);
          }
        }
      }
    }
  }

  private void showRewardAd() {
    // The interaction ad request uses the "phototop_interaction" slot, and its close callback does
    // nothing.
    if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().checkVipValid()) {
      AdRequest adParams = new AdRequest(this, "phototop_interaction");
      ServiceManager.getAdService().showInteractionAd(adParams, new AdCallbacks.AdListener2() {
        @Override
        public void onAdClose(boolean closed) {

        }
      });
    }
  }

  private void showToast(CharSequence message) {
    // Null or empty messages are skipped and no toast is made.
    if (!StringUtils.isEmpty(message)) {
      com.blankj.utilcode.util.ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(message);
    }
  }

  @Override
  public void onBackPressed() {
    // Hardware back follows the same exit path as the back icon but sends no statistic.
    exitOrConfirm();
  }

  private void readIntentExtras(){
    if (null != getIntent()) {
      // Defaults are ground mode and no experience flag when the extras are absent.
      groundMode = getIntent().getBooleanExtra("isGroundMode", true);
      isExperience = getIntent().getBooleanExtra("isExperience", false);
      String source = getIntent().getStringExtra("source");
      if (!StringUtils.isEmpty(source)) {
        // A "shortcut" source records nothing, "appWidget" sends a widget statistic, and any other
        // source is ignored.
        switch (source) {
          case "shortcut":
            break;
          case "appWidget":
            QfqStatistics.create("touchWidgets_function")
                    .params("touchWidgets_function_type", getResources().getString(AppResources.string.pub_identify_measure))
                    .send();
            break;
        }
      }
    }
  }

  private void requestRewardAd(){
    ScanFeatureManager.getInstance().showRewardAd(7, MeasureHeightActivity.this, new AdCallbacks.AdRewardListener() {
      @Override
      public void onVideoShow(String s) {

      }

      @Override
      public void onResponse(boolean isShow, String errorMsg) {
        MeasureHeightActivity.this.measuring = true;
      }
    });
  }

}
