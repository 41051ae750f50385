/*
 * Launches camera capture or gallery picking once the needed runtime permission is held. Results
 * come back under request code 4001 for the camera and 4000 for the gallery. Before each
 * permission request it records whether the system wants a rationale shown. If the permission is
 * then denied forever and no rationale was wanted, it hands off to PermissionSettingsHelper.
 * takePhoto stores its target file in imageFile so it can be read later through getImageFile.
 */
package app.history2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ImagePicker {

    // 请求权限前系统是否要求展示权限说明
    private boolean rationaleShown;

    /**
     * The file the camera writes into. It stays null until the first takePhoto, and each call
     * replaces it, so only the latest capture is referenced.
     */
    private File imageFile;

    private ImagePicker() {
    }

    public static class SingletonHolder {
        private static ImagePicker instance = new ImagePicker();

        public static ImagePicker getInstance() {
            return instance;
        }
    }

    public static ImagePicker getInstance() {
        return ImagePicker.SingletonHolder.getInstance();
    }

    public boolean getRationaleShown() {
        return rationaleShown;
    }

    /**
     * Reads the flag of the given instance. The permission callbacks pass ImagePicker.this.
     */
    public static boolean wasRationaleShown(ImagePicker imagePicker) {
        return imagePicker.rationaleShown;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void takePhoto(Activity activity) {
        // If there is no files directory, nothing is launched and imageFile keeps its old value.
        if (activity.getFilesDir() != null) {
            String tmpPhotoDir = activity.getFilesDir().getAbsolutePath() + "/tmpImg";
            if (!FileUtils.isDir(tmpPhotoDir)) {
                FileUtils.createOrExistsDir(tmpPhotoDir);
            }
            // The name comes from the current time in milliseconds, for example tmpImg/12345.jpg,
            // so each capture gets a new file.
            imageFile = FileUtils.getFileByPath(activity.getFilesDir().getAbsolutePath() + "/tmpImg/" + System.currentTimeMillis() + ".jpg");
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", imageFile);
            } else {
                imageUri = Uri.fromFile(imageFile);
            }
            // onActivityResult in the caller must match 4001 to handle this capture.
            activity.startActivityForResult(IntentUtils.getCaptureIntent(imageUri), 4001);
        }
    }

    public void requestCamera(Activity activity) {
        if (PermissionUtils.isGranted("CAMERA")) {
            takePhoto(activity);
        } else {
            rationaleShown = false;
            // Read before the request, so that onDenied can tell a permanent denial that came
            // without any prior rationale apart from one that came with it.
            rationaleShown = activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
            PermissionUtils.permission("CAMERA").callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull @NotNull List<String> permissionsGranted) {
                    takePhoto(activity);
                }

                @Override
                public void onDenied(@NonNull @NotNull List<String> permissionsDeniedForever, @NonNull @NotNull List<String> permissionsDenied) {
                    // A denial that is not permanent does nothing further.
                    if (permissionsDeniedForever.size() > 0) {
                        // 永久拒绝且请求前未要求展示说明时，交给权限设置处理
                        if (!wasRationaleShown(ImagePicker.this)) {
                            // The camera path uses settings request code 30001, while the gallery
                            // path uses 3000.
                            PermissionSettingsHelper.getInstance().requestFromActivity(activity, 30001);
                        }
                    }
                }
            }).request();
        }
    }

    public void pickImage(Activity activity) {
        activity.startActivityForResult(createPickIntent(), 4000);
    }

    public void pickFromFragment(Fragment fragment) {
        fragment.startActivityForResult(createPickIntent(), 4000);
    }

    private Intent createPickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        return intent;
    }

    /**
     * When both are given, the activity wins for the rationale check, the launch and the settings
     * hand-off. The fragment is used only when the activity is null.
     */
    public void requestGallery(Activity activity, Fragment fragment) {
        String[] perm = null;
        // API 33 and above ask for READ_MEDIA_IMAGES. Older versions ask for the STORAGE group,
        // but the rationale is checked on READ_EXTERNAL_STORAGE only.
        if (Build.VERSION.SDK_INT >= 33) {
            perm = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            if (activity != null) {
                rationaleShown = activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
            } else if (fragment != null) {
                rationaleShown = fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            perm = PermissionConstants.getPermissions("STORAGE");
            if (activity != null) {
                rationaleShown = activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if (fragment != null) {
                rationaleShown = fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // Skips everything when the permission list is null or empty.
        if (perm != null && perm.length > 0) {
            boolean permissionGranted = PermissionUtils.isGranted(perm);
            if (permissionGranted) {
                if (activity != null) {
                    pickImage(activity);
                } else if (fragment != null) {
                    pickFromFragment(fragment);
                }
            } else {
                PermissionUtils.permission(perm)
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(@NonNull @NotNull List<String> permissionsGranted) {
                                if (activity != null) {
                                    pickImage(activity);
                                } else if (fragment != null) {
                                    pickFromFragment(fragment);
                                }
                            }

                            @Override
                            public void onDenied(@NonNull @NotNull List<String> permissionsDeniedForever, @NonNull @NotNull List<String> permissionsDenied) {
                                if (permissionsDeniedForever.size() > 0) {
                                    // Uses the rationale value stored before this request, so
                                    // denials that came after a rationale do not open the settings
                                    // hand-off.
                                    if (!wasRationaleShown(ImagePicker.this)) {
                                        if (activity != null) {
                                            PermissionSettingsHelper.getInstance().requestFromActivity(activity, 3000);
                                        } else if (fragment != null) {
                                            PermissionSettingsHelper.getInstance().requestFromFragment(fragment, 3000);
                                        }
                                    }
                                }
                            }
                        })
                        .request();
            }
        }
    }
}
