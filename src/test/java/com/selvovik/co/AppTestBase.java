package com.selvovik.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.StartActivity;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import java.util.function.BooleanSupplier;

import backend.Backend;
import cn.finalteam.galleryfinal.GalleryRequestActivity;

/**
 * Runs the app as its host does, against the back-office stand-in (stubs/backend): the
 * application from the manifest, activities started by the app's own intents.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String OFFICER = "co001";
    public static final String PASSWORD = "Demo@2024";

    /** External storage, mounted as on a device, in a folder under the build folder. */
    private static final File CARD = new File(System.getProperty("build.dir", "target"), "sdcard").getAbsoluteFile();

    @BeforeClass
    public static void startBackOffice() throws Exception {
        mountStorage();
        // Constants computes its folders once, from the storage it first sees
        Constants.CACHE_DIR.length();
        Backend.start();
    }

    /**
     * The host reports external storage removed, and resets it after every test. Each test gets it
     * empty, as it gets the app's other folders.
     */
    @Before
    public void mountExternalStorage() throws IOException {
        if (CARD.exists()) {
            try (Stream<Path> files = Files.walk(CARD.toPath())) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        mountStorage();
    }

    private static void mountStorage() {
        CARD.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(CARD.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(CARD.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The officer has granted what the app asks for, as a person would at the system's prompt. */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.USE_FINGERPRINT);
    }

    /** The app's preferences outlive a test (PreferenceUtil keeps the first ones): its login ends with it. */
    @After
    public void dropKeptLogin() {
        PreferenceUtil.getInstance().removeToken();
    }

    /**
     * ButterKnife's click debounce is a static flag that a posted task sets back; a test that ends
     * before its looper runs that task (a failure mid-click) would leave every later click ignored.
     */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds; the back office answers on other threads. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The intent as the started screen gets it on a device: through a Parcel, its extras copies. */
    public static Intent parcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Brings up the screen the intent starts, the intent passed as the system passes it. */
    public static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, parcel(intent)).setup();
    }

    /** The activity the app started last from the given one, brought up to resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + " instead of " + type.getName());
        }
        return start(type, intent);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return build(type, intent).get();
    }

    /** The manifest's launcher, the start screen, once it has sent the officer on. */
    public static StartActivity startScreen() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        StartActivity start = start(StartActivity.class, intent);
        await(() -> shadowOf(start).peekNextStartedActivity() != null);
        return start;
    }

    /** The login screen the start sends an officer who is not logged in to. */
    public static LoginActivity launcher() {
        return next(startScreen(), LoginActivity.class);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        assertTrue(activity.getResources().getResourceEntryName(id) + " is not shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the text as a finger would: the window laid out at a phone's size, the text scrolled
     * into view, then a touch down and up at the text's centre.
     */
    public static void tap(Window window, String text) {
        View root = window.getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View label = shown(root, text);
        assertNotNull("\"" + text + "\" is not shown", label);
        for (ViewParent p = label.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView) {
                ViewGroup scroll = (ViewGroup) p;
                Rect r = new Rect(0, 0, label.getWidth(), label.getHeight());
                scroll.offsetDescendantRectToMyCoords(label, r);
                scroll.scrollTo(0, r.centerY() - scroll.getHeight() / 2);
            }
        }
        int[] at = new int[2];
        label.getLocationInWindow(at);
        float x = at[0] + label.getWidth() / 2f;
        float y = at[1] + label.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        // a list row clicks once its pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a select field (DownSelectEditor, DownMultiSelectEditor) as a finger does. */
    public static Dialog tapSelect(Activity activity, int id) {
        View editor = activity.findViewById(id);
        long t = SystemClock.uptimeMillis();
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the item at index in a DownSelectEditor's list. */
    public static void pick(Activity activity, int id, int index) {
        ListView list = tapSelect(activity, id).findViewById(R.id.lv_down_listView);
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        idle();
    }

    /** The GalleryFinal stand-in's screen that the app started last. */
    public static GalleryRequestActivity galleryPicker() {
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(GalleryRequestActivity.class.getName(), picker.getComponent().getClassName());
        return start(GalleryRequestActivity.class, picker);
    }

    /** Answers the camera the picker opened with a real picture, in the file it asked for or as a bitmap. */
    public static void answerCamera(GalleryRequestActivity gallery, int width, int height) throws IOException {
        ShadowActivity.IntentForResult camera = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent reply = new Intent();
        if (output != null) {
            try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } else {
            reply.putExtra("data", picture);
        }
        shadowOf(gallery).receiveResult(camera.intent, Activity.RESULT_OK, reply);
    }

    /** Logs the stand-in's officer in from the launcher (a kept login reopens to the main screen). */
    public static MainActivity login() {
        StartActivity start = startScreen();
        if (MainActivity.class.getName().equals(shadowOf(start).peekNextStartedActivity().getComponent().getClassName())) {
            return next(start, MainActivity.class);
        }
        LoginActivity login = next(start, LoginActivity.class);
        type(login, R.id.edit_login_code, OFFICER);
        type(login, R.id.edit_login_password, PASSWORD);
        click(login, R.id.btn_login);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainActivity.class);
    }
}
