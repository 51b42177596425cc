/*
 * Sets the officer's account photo through the GalleryFinal picker. The photo screen's right top
 * bar button starts the picker, the test answers the camera, the picker crops, and the resulting
 * path is read from the screen's mPhotoInfo. Submitting uploads the picture, and the reopened
 * account info must load it. takePicture calls picker, so it must follow the click that starts the
 * picker.
 */
package com.selvovik.co.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.account.accountinfo.CoAccountInfoActivity;
import com.selvovik.co.module.ac.account.accountinfo.EditAccountInfoImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import cn.finalteam.galleryfinal.GalleryRequestActivity;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/** Account photo: a new picture taken with the camera, cropped, uploaded and shown in account info. */
public class AccountPhotoTest extends AccountTestBase {

    /**
     * Here the info screen is opened through the account tab's login row.
     */
    static EditAccountInfoImageActivity photoScreen(MainActivity main) {
        click(main, R.id.ll_fg_account_login);
        CoAccountInfoActivity info = next(main, CoAccountInfoActivity.class);
        click(info, R.id.ll_user_info_user_photo);
        return next(info, EditAccountInfoImageActivity.class);
    }

    /** The GalleryFinal picker the app started next, brought up (the camera's own intent passed over). */
    static GalleryRequestActivity picker() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Intents with no component, such as the camera's implicit one, are skipped; the first
        // explicit one must be the picker.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(GalleryRequestActivity.class.getName(), intent.getComponent().getClassName());
        return start(GalleryRequestActivity.class, intent);
    }

    /** Answers the camera the picker opened with a real 80x60 picture. */
    static void takePicture() throws Exception {
        GalleryRequestActivity gallery = picker();
        answerCamera(gallery, 80, 60);
        // Runs the posted main-thread work so the picker handles the picture before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoTakenAndCroppedIsUploadedAndShownInAccountInfo() throws Exception {
        EditAccountInfoImageActivity edit = photoScreen(accountTab());
        click(edit, R.id.tv_topbar_right);
        takePicture();
        // the app crops the picture just taken; the square comes back to the screen
        picker();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoInfo photo = ReflectionHelpers.getField(edit, "mPhotoInfo");
        // Only the bounds are decoded, so the file's size is read without loading its pixels.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPhotoPath(), size);
        // An 80x60 picture cropped to a square keeps the shorter side, 60, giving 60x60.
        assertEquals(60, size.outWidth);
        assertEquals(60, size.outHeight);

        click(edit, R.id.btn_acc_info_image_sub);
        await(edit::isFinishing);

        MainActivity main = reopenAccountTab();
        click(main, R.id.ll_fg_account_login);
        CoAccountInfoActivity info = next(main, CoAccountInfoActivity.class);
        // the screen asks for the picture at its size ("….jpg!240"); the uploaded one is shown
        ImageView photoView = info.findViewById(R.id.iv_user_info_user_photo);
        // The photo is loaded asynchronously; the test waits for a drawable before opening the
        // full picture.
        await(() -> photoView.getDrawable() != null);
        click(info, R.id.ll_user_info_user_photo);
        // Opening the photo again passes the shown picture's address as the path extra, which must
        // be an uploaded jpg on the image host.
        String shown = next(info, EditAccountInfoImageActivity.class).getIntent().getStringExtra("path");
        assertTrue(shown, shown.startsWith("http://images.example/") && shown.endsWith(".jpg"));
    }

    @Test
    public void submitWithoutNewPhotoIsRefused() {
        EditAccountInfoImageActivity edit = photoScreen(accountTab());
        click(edit, R.id.btn_acc_info_image_sub);
        // Without a new picture the submit is refused with a toast and the screen stays.
        assertEquals(edit.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
