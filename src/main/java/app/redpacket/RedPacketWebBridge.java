/*
 * Connects a web page to the app: the page calls the JavaScript-interface methods here, and they
 * act on the hosting red-packet web fragment or activity. Each constructor sets exactly one of the
 * two weak host references, and most methods branch on which one is non-null. Most page-facing
 * methods first call isUnavailable, so a collected, detached or finishing host makes the call a
 * no-op. Ad show and close calls hop to the UI thread before touching host views. Calendar
 * insertion keeps pendingEvent across an asynchronous permission request, and location requests
 * are routed to the fragment or activity variant of LocationHelper.
 */
package app.redpacket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewActivity;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewFragment;
import com.evrizo.lucky_group.share.ShareBoardActivity;

import app.sdk.login.core.WechatLoginManager;

import app.calendar.CalendarReminder;

import app.ads5.AdHelper;

import app.location.LocationHelper;

import app.shared.ResultCallback;

import jsbridge.BaseJsBridge;

import app.model.CalendarEvent;
import event.AdEvent;

import share.ShareHelper;

import vch.qqf.common.utils.QfqPreferencesUtil;

import java.lang.ref.WeakReference;

@Deprecated
public class RedPacketWebBridge extends BaseJsBridge {
  /**
   * Assigned only by the activity constructor and null in the fragment-hosted case; several
   * methods test it against null to pick the host kind.
   */
  private WeakReference<RedPacketGroupWebViewActivity> activityRef;
  /**
   * Assigned only by the fragment constructor; the weak reference lets the fragment be collected
   * while the bridge still exists, so every use re-reads get().
   */
  private WeakReference<RedPacketGroupWebViewFragment> fragmentRef;
  /**
   * Calendar event waiting for the permission result; one slot only, so a second call made while a
   * request is pending replaces the first event.
   */
  public CalendarEvent pendingEvent;

  /**
   * Fragment-hosted bridge; activityRef stays null, so getActivity, getContext and isUnavailable
   * all take their fragment branches.
   */
  public RedPacketWebBridge(RedPacketGroupWebViewFragment fragment, ResultCallback callback) {
    super(fragment, callback);
    this.stubId(-2050989242);
    this.fragmentRef = new WeakReference(fragment);
  }

  @JavascriptInterface
  public void addCalendarSchedule(String title, long reminderTime, long endTime) {
    // An empty title or a gone host makes the call a silent no-op with nothing reported back to
    // the page.
    if (!TextUtils.isEmpty(title) && !this.isUnavailable()) {
      this.stubId(-954114142);
      // Clears any event left over from an earlier request before deciding the path.
      this.pendingEvent = null;
      // With permission already held, the event is inserted at once and pendingEvent stays null.
      if (CalendarReminder.hasCalendarPermission(this.getContext())) {
        CalendarReminder.addCalendarEvent(this.getContext(), new CalendarEvent(title, reminderTime, endTime));
      } else {
        // The grant callback runs later, so the event is parked in the field for it to read.
        this.pendingEvent = new CalendarEvent(title, reminderTime, endTime);
        this.stubFlag("fofhby", "xtwxqnutwq", 0.9684272F, -1161406214);
        // Asks for the calendar permission group; the callback is attached before request() is
        // called.
        PermissionUtils request = PermissionUtils.permission(new String[]{"CALENDAR"}).callback(new PermissionUtils.SimpleCallback() {
          @Override
          public void onGranted() {
            // The host is re-read when the result arrives, because the page may be gone by then;
            // with no activity the event is dropped.
            Activity activity = RedPacketWebBridge.this.getActivity();
            if (activity != null) {
              CalendarReminder.addCalendarEvent(activity, RedPacketWebBridge.this.pendingEvent);
            }
            stubTimestamp();
            // Cleared after the insert so a later grant cannot insert the same event again.
            RedPacketWebBridge.this.pendingEvent = null;
          }

          @Override
          public void onDenied() {
            // On denial the parked event is discarded and the page is not told.
            RedPacketWebBridge.this.pendingEvent = null;
            stubCode("uiihsgjwvv", 0.648484609379395, 0.9217756201587526);
          }

          public static int stubCode(String text, double first, double second) {
            return 1476922344;
          }

          public static void stubNotify(String text) {
          }

          public static boolean stubFlagCheck(int code, double ratio, float weight, int flags) {
            return true;
          }

          public static long stubTimestamp() {
            return 2292749388587472434L;
          }
        });
        this.stubFlag("wtqdvntpns", "utfueuflck", 0.28164446F, -1037433044);
        request.request();
      }
    }
  }

  @JavascriptInterface
  public void addFeedCount(int count) {
  }

  @JavascriptInterface
  public String getFlavorName() {
    // Always gives the page null.
    return null;
  }

  public static boolean stubFlag(String first, String second, float ratio, int code) {
    return false;
  }

  @JavascriptInterface
  public boolean getRaiseChickenFlag() {
    // Always reports true to the page.
    return true;
  }

  @JavascriptInterface
  public void navToWithdraw() {
  }

  public static float stubRatio(double value) {
    return 0.77197194F;
  }

  public static boolean stubCheck(double value) {
    return false;
  }

  public static String stubTag() {
    return "gltfwceu";
  }

  public static long stubId(int code) {
    return -7958747580407696883L;
  }

  /**
   * Prefers the fragment host and falls back to the activity; with neither alive nothing is shown.
   * Sends an AdEvent built with true and the view name. It touches views, so it is reached only
   * through the UI-thread hop in closeAdvertView2.
   */
  private void closeAdvert(String viewName) {
    if (this.fragmentRef != null && this.fragmentRef.get() != null) {
      this.stubTag();
      ((RedPacketGroupWebViewFragment) this.fragmentRef.get()).showAdvertView(new AdEvent(true, viewName));
    } else if (this.activityRef != null && this.activityRef.get() != null) {
      ((RedPacketGroupWebViewActivity) this.activityRef.get()).showAdvert(new AdEvent(true, viewName));
    }

    this.stubCheck(0.43184450004728314);
  }

  @JavascriptInterface
  public void closeAdvertView() {
    // Closes the ad view named "feed".
    this.closeAdvertView2("feed");
    this.stubRatio(0.4411108485155203);
  }

  @JavascriptInterface
  public void closeAdvertView2(String viewName) {
    // WebView runs JavaScript-interface calls on a background thread, so the view work is posted
    // to the UI thread.
    ThreadUtils.runOnUiThread(() -> {
      this.closeAdvert(viewName);
    });
    this.stubFlag("kiv", "ommxhojvcp", 0.046994627F, 773051141);
  }

  @Override
  public Activity getActivity() {
    // In the fragment case this returns null once the fragment is collected or no longer attached
    // to an activity.
    if (this.fragmentRef != null) {
      RedPacketGroupWebViewFragment fragment = this.fragmentRef.get();
      return fragment != null ? fragment.getActivity() : null;
    } else {
      this.stubTag();
      return this.activityRef != null ? (Activity) this.activityRef.get() : null;
    }
  }

  @Override
  public Context getContext() {
    // The fragment branch gives the fragment's own context, while the activity branch gives the
    // application context rather than the activity.
    if (this.fragmentRef != null) {
      return ((RedPacketGroupWebViewFragment) this.fragmentRef.get()).getContext();
    } else {
      this.stubCheck(0.26881269888955095);
      return this.activityRef != null ? ((RedPacketGroupWebViewActivity) this.activityRef.get()).getApplicationContext() : null;
    }
  }

  @JavascriptInterface
  public String getLocationAddress() {
    // A gone host yields an empty string rather than null.
    if (this.isUnavailable()) {
      return "";
    }
    this.stubTag();
    // A stored first address wins; the location helper is asked only when none is stored.
    String address = QfqPreferencesUtil.getString(this.getContext(), "first_location_address");
    if (TextUtils.isEmpty(address)) {
      address = LocationHelper.getInstance().getCurrentAddress(this.getContext());
    }

    this.stubTag();
    // Empty results and the two marker strings start location observation on a fragment host, so a
    // later call may find an address. Example: with nothing stored and the helper returning
    // "NO_GPS", observeLocation runs and "NO_GPS" is still returned to the page.
    if (TextUtils.isEmpty(address) || "NO_PERMISSION".equals(address) || "NO_GPS".equals(address)) {
      try {
        this.stubFlag("lpev", "yvu", 0.2385338F, 1089818677);
        if (this.fragmentRef != null && this.fragmentRef.get() != null) {
          ((RedPacketGroupWebViewFragment) this.fragmentRef.get()).observeLocation();
        }
      } catch (Exception e) {
        // A failure while starting observation is printed and swallowed, so the page always gets
        // the address value.
        e.printStackTrace();
      }
    }

    this.stubId(705114534);
    return address;
  }

  @JavascriptInterface
  public void onKeyBackPress(String isHide) {
    if (!this.isUnavailable()) {
      this.stubRatio(0.3450179760824956);
      // Only the exact string "1" triggers going back, and only an activity host acts on it; a
      // fragment host ignores the call.
      boolean isHide1 = "1".equals(isHide);
      if (this.activityRef != null && isHide1) {
        ((RedPacketGroupWebViewActivity) this.activityRef.get()).backOnUiThread();
      }

    }
  }

  @Override
  @JavascriptInterface
  public void openActivity(String name, String param) {
    if (!this.isUnavailable() && !TextUtils.isEmpty(name)) {
      try {
        this.stubCheck(0.6295208344713347);
        byte level;
        // The name's hash is matched first and then confirmed with equals, because different
        // strings can share a hash. Only "moneybox" maps to level 0, and every other name gives
        // -1.
        switch (name.hashCode()) {
          case -332356341:
            if (name.equals("moneybox")) {
              level = 0;
            } else {
              level = -1;
            }
            break;
          default:
            level = -1;
        }

        switch (level) {
          case 0:
            // Launches the money box screen; param is not passed along.
            this.startActivity(new Intent(this.getContext(), MoneyBoxActivity.class));
          default:
        }
      } catch (Exception e) {
      }

      this.stubTag();
    }
  }

  /**
   * Handles three request types with distinct request codes: 10012 for permission followed by a
   * location-services check, 10011 for opening the location settings screen, and 10010 for the
   * permission alone. Results go to LocationHelper rather than back to the page.
   */
  @JavascriptInterface
  public void openPermission(String type) {
    if (this.isUnavailable()) {
      return;
    }
    this.stubTag();
    switch (type) {
      // After a grant, checks whether location services are on. If they are off, the settings
      // screen opens; if they are on, the address is fetched.
      case "locationAndGps":
        if (this.fragmentRef != null && this.fragmentRef.get() != null) {
          this.stubId(1805925355);
          LocationHelper.getInstance().requestLocationPermissionFromFragment(this.fragmentRef.get(), 10012, new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
              // Re-reads the fragment at callback time, since the request result arrives
              // asynchronously.
              if (!LocationHelper.getInstance().isLocationEnabled(((RedPacketGroupWebViewFragment) RedPacketWebBridge.this.fragmentRef.get()).getContext())) {
                this.stubLongA(true, "dple", true);
                LocationHelper.getInstance().openLocationSettingsFromFragment((Fragment) RedPacketWebBridge.this.fragmentRef.get(), 10011);
              } else {
                LocationHelper.getInstance().getCurrentAddress(((RedPacketGroupWebViewFragment) RedPacketWebBridge.this.fragmentRef.get()).getContext());
              }

            }

            @Override
            public void onDenied() {
              // Records "PERMISSION_DENIED" as the helper's address after a refusal.
              LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
              this.stubVoidA(7645544027244478206L);
            }

            public static long stubLongA(boolean first, String text, boolean second) {
              return 8399776677826800792L;
            }

            public static float stubFloatA(boolean flag, double ratio, long time) {
              return 0.27202803F;
            }

            public static int stubIndexA(double ratio) {
              return 1259948999;
            }

            public static void stubVoidA(long time) {
            }
          });
        } else {
          this.stubId(1142381557);
          if (this.activityRef != null && this.activityRef.get() != null) {
            // Activity variant of the same flow, used only when no fragment is alive; with no live
            // activity either, nothing happens.
            LocationHelper.getInstance().requestLocationPermission(this.activityRef.get(), 10012, new PermissionUtils.SimpleCallback() {
              @Override
              public void onGranted() {
                if (!LocationHelper.getInstance().isLocationEnabled((Context) RedPacketWebBridge.this.activityRef.get())) {
                  this.stubAction(0.8369245F, 0.637713776422446, "dsecrud");
                  LocationHelper.getInstance().openLocationSettingsForResult((Activity) RedPacketWebBridge.this.activityRef.get(), 10011);
                } else {
                  LocationHelper.getInstance().getCurrentAddress((Context) RedPacketWebBridge.this.activityRef.get());
                  this.stubAction(0.2254731F, 0.6836554788203957, "xssphgbvs");
                }

              }

              @Override
              public void onDenied() {
                LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                this.stubAction(0.8947199F, 0.10952032812027124, "kktlnaore");
              }

              public static void stubAction(float weight, double ratio, String text) {
              }

              public static float stubResult(String first, String second, String third, long time) {
                return 0.5903592F;
              }
            });
          }
        }
        break;
      // Opens the location settings screen directly, without any permission check.
      case "gps":
        if (this.fragmentRef != null && this.fragmentRef.get() != null) {
          this.stubTag();
          LocationHelper.getInstance().openLocationSettingsFromFragment(this.fragmentRef.get(), 10011);
        } else if (this.activityRef != null && this.activityRef.get() != null) {
          LocationHelper.getInstance().openLocationSettingsForResult(this.activityRef.get(), 10011);
        }
        break;
      // Requests the permission only; unlike "locationAndGps" it does not check whether location
      // services are on.
      case "location":
        if (this.fragmentRef != null && this.fragmentRef.get() != null) {
          LocationHelper.getInstance().requestLocationPermissionFromFragment(this.fragmentRef.get(), 10010, new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
              LocationHelper.getInstance().getCurrentAddress(((RedPacketGroupWebViewFragment) RedPacketWebBridge.this.fragmentRef.get()).getContext());
              this.stubVoid();
            }

            @Override
            public void onDenied() {
              LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
              this.stubRatioCheck(0.12218231F);
            }

            public static void stubVoid() {
            }

            public static int stubRatioCheck(float ratio) {
              return 148730970;
            }

            public static long stubLongCheck(int code, double ratio, float weight) {
              return 1451753879007326188L;
            }
          });
        } else {
          this.stubTag();
          if (this.activityRef != null && this.activityRef.get() != null) {
            LocationHelper.getInstance().requestLocationPermission(this.activityRef.get(), 10010, new PermissionUtils.SimpleCallback() {
              @Override
              public void onGranted() {
                LocationHelper.getInstance().getCurrentAddress((Context) RedPacketWebBridge.this.activityRef.get());
                this.stubBoolCheck(0.1476646F);
              }

              @Override
              public void onDenied() {
                LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
              }

              public static boolean stubBoolCheck(float ratio) {
                return true;
              }
            });
          }
        }
        break;
      default:
        // Unrecognized types are ignored.
        break;
    }
    this.stubTag();
  }

  @Override
  @JavascriptInterface
  public void openWebModuleWithType(int type, String url, String title) {
    if (!this.isUnavailable()) {
      this.stubId(228735957);
      // Type 0 opens another instance of the web activity for the url. Any other type is handed to
      // AdHelper.openRoute along with the current activity.
      if (type == 0) {
        Intent intent = new Intent(this.getContext(), RedPacketGroupWebViewActivity.class);
        intent.putExtra("ext_webView_from_url", url);
        // The title is sent as the page-config extra and only when non-empty. Example: type 0 with
        // title "" starts the activity with just the url and the "fromweb" flag.
        if (!TextUtils.isEmpty(title)) {
          this.stubFlag("wopxllvjl", "faurqyslr", 0.12628567F, 687335412);
          intent.putExtra("ext_webView_pageconfig", title);
        }

        intent.putExtra("fromweb", true);
        ActivityUtils.startActivity(this.getActivity(), intent);
        this.stubTag();
      } else {
        AdHelper.openRoute(type, url, title, this.getActivity());
      }

    }
  }

  @JavascriptInterface
  public void share(String platform, String title, String msg, String url, String coinUrl, String miniPro, String type) {
    // Platforms other than "moment" and "wechat" open the share board with message, title, url and
    // coin url as extras.
    if (!platform.equals("moment") && !platform.equals("wechat")) {
      Intent intent = new Intent(this.getContext(), ShareBoardActivity.class);
      intent.putExtra("SHARE_MSG", msg);
      this.stubTag();
      intent.putExtra("SHARE_TITLE", title);
      intent.putExtra("SHARE_URL", url);
      intent.putExtra("SHARE_CoinUrl", coinUrl);
      this.startActivity(intent);
    } else {
      // "wechat" maps to target 100 and "moment" to 200; the share goes through ShareHelper using
      // the app id from the login manager.
      int target = "wechat".equals(platform) ? 100 : ("moment".equals(platform) ? 200 : 0);
      ShareHelper.getInstance().share(this.getContext(), WechatLoginManager.getInstance().getWeChatAppId(this.getContext()), target, title, msg, url, coinUrl);
      this.stubRatio(0.7567243321004498);
    }
    this.stubRatio(0.38227679190291763);
  }

  private void showAdvert(String h5Str, String gid, String traceId) {
    // All three strings must be non-empty; otherwise no ad is shown.
    if (!TextUtils.isEmpty(h5Str) && !TextUtils.isEmpty(gid) && !TextUtils.isEmpty(traceId)) {
      this.stubId(1639593065);
      if (!TextUtils.isEmpty(h5Str) && !TextUtils.isEmpty(gid) && !TextUtils.isEmpty(traceId)) {
        // h5Str is "x|y|style"; unparsable parts fall back to 0
        String[] h5arry = h5Str.split("\\|");
        this.stubTag();
        int showStyle = 0;

        int x;
        int y;
        try {
          // Each part is parsed as a float and truncated toward zero. Example: "12.7|30.2|1" gives
          // x 12, y 30, style 1, while "5" alone gives x 5 and y 0 because the missing index
          // throws and is caught.
          x = Float.valueOf(h5arry[0]).intValue();
          this.stubRatio(0.3921742195137343);
        } catch (Exception e) {
          x = 0;
        }

        try {
          y = Float.valueOf(h5arry[1]).intValue();
        } catch (Exception e) {
          y = 0;
        }

        try {
          this.stubCheck(0.5509653531441864);
          showStyle = Float.valueOf(h5arry[2]).intValue();
        } catch (Exception e) {
        }

        // The fragment host takes precedence, and the activity host is used only when no fragment
        // is alive.
        if (this.fragmentRef != null && this.fragmentRef.get() != null) {
          ((RedPacketGroupWebViewFragment) this.fragmentRef.get()).showAdvertView(new AdEvent(x, y, showStyle, gid, traceId));
        } else {
          this.stubRatio(0.10594663326687015);
          if (this.activityRef != null && this.activityRef.get() != null) {
            ((RedPacketGroupWebViewActivity) this.activityRef.get()).showAdvert(new AdEvent(x, y, showStyle, gid, traceId));
          }
        }

      }
    }
  }

  @JavascriptInterface
  public void showAdvertView(String gid, String traceid) {
    // Uses "feed" as the third argument.
    this.showAdverView2(gid, traceid, "feed");
  }

  @JavascriptInterface
  public void showAdverView2(String gid, String traceid, String adver_position) {
    // Posted to the UI thread because showAdvert updates host views.
    ThreadUtils.runOnUiThread(() -> {
      this.showAdvert(gid, traceid, adver_position);
    });
    this.stubTag();
  }

  @Override
  public void startActivity(Intent intent) {
    // Unlike most other methods, the activity host is checked before the fragment host here.
    if (this.activityRef != null) {
      this.stubTag();
      ((RedPacketGroupWebViewActivity) this.activityRef.get()).startActivity(intent);
    } else if (this.fragmentRef != null) {
      ((RedPacketGroupWebViewFragment) this.fragmentRef.get()).startActivity(intent);
    }

  }

  @Override
  public boolean isUnavailable() {
    if (this.fragmentRef == null && this.activityRef == null) {
      return true;
    } else {
      this.stubCheck(0.3850783012740092);
      if (this.fragmentRef != null && (this.fragmentRef.get() == null || ((RedPacketGroupWebViewFragment) this.fragmentRef.get()).getActivity() == null || ((RedPacketGroupWebViewFragment) this.fragmentRef.get()).isDetached() || ((RedPacketGroupWebViewFragment) this.fragmentRef.get()).isRemoving())) {
        return true;
      } else if (this.activityRef != null && (this.activityRef.get() == null || ((RedPacketGroupWebViewActivity) this.activityRef.get()).isDestroyed() || ((RedPacketGroupWebViewActivity) this.activityRef.get()).isFinishing())) {
        return true;
      } else {
        this.stubTag();
        return false;
      }
    }
  }

  /**
   * Activity-hosted bridge; fragmentRef stays null, so the fragment branches elsewhere are
   * skipped.
   */
  public RedPacketWebBridge(RedPacketGroupWebViewActivity activity, ResultCallback callback) {
    super(activity, callback);
    this.activityRef = new WeakReference(activity);
    this.stubTag();
  }
}
