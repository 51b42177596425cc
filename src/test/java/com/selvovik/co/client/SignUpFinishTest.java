package com.selvovik.co.client;

import static com.selvovik.co.client.GuaranteeAddTest.openClient;
import static com.selvovik.co.client.ClientSearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.register.SignUpLoadHeadActivity;
import com.selvovik.co.module.ac.register.SignUpSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import cn.finalteam.galleryfinal.GalleryRequestActivity;

/** Clients: sign a new client up (head photo, its upload, the member registered). */
public class SignUpFinishTest extends AppTestBase {

    /** The head photo screen as the information step opens it, after the phone, its code and the information. */
    static SignUpLoadHeadActivity openHead(String loginCode, String phone) throws Exception {
        SignUpLoadHeadActivity head = SignUpTest.toHead(phone, loginCode, false);
        assertEquals(PhotoLocationActivity.class.getName(), shadowOf(head).getNextStartedActivity().getComponent().getClassName());
        return head;
    }

    /** Answers the camera that GalleryFinal's picker opened with a real picture, in the file it asked for or as a bitmap. */
    static void takePicture() throws Exception {
        GalleryRequestActivity gallery = galleryPicker();
        answerCamera(gallery, 64, 64);
        while (shadowOf(gallery).getNextStartedActivity() != null) {
            // the camera intents are answered; the next screen is what the app starts after
        }
    }

    @Test
    public void headPhotoIsUploadedAndTheNewMemberIsRegistered() throws Exception {
        SignUpLoadHeadActivity head = openHead("vanna2024", "77665544");
        click(head, R.id.iv_sign_up_load_head);
        takePicture();
        UploadBean photo = ReflectionHelpers.getField(head, "mHeadImage");
        await(photo::getIsUploadSuccess);
        assertTrue(photo.getImageUrlPathValue(), photo.getImageUrlPathValue().startsWith("http"));

        click(head, R.id.btn_sign_up_load_head_confirm);
        await(() -> shadowOf(head).peekNextStartedActivity() != null);
        SignUpSuccessActivity done = next(head, SignUpSuccessActivity.class);
        assertEquals("vanna2024", ((SignUpMember) done.getIntent().getSerializableExtra("signUpMember")).getLoginCode());

        ClientDetailInfoActivity detail = openClient("vanna2024");
        String cid = GuaranteeSelectTest.field("clients", "login_code", "vanna2024", "obj_guid");
        assertTrue(cid, cid.matches("1000\\d{4}"));
        // the industry picked at the information step (Farming)
        assertEquals("2", GuaranteeSelectTest.field("clients", "login_code", "vanna2024", "industry_id"));
        assertEquals("vanna2024 (" + cid + ")", text(detail, R.id.tv_client_detail_login_code_or_id));
        assertTrue(text(detail, R.id.tv_client_detail_phone).endsWith("-77665544"));
        // the head view loads the picture uploaded at sign-up
        Object picture = ((ImageView) detail.findViewById(R.id.iv_client_detail_head)).getTag();
        assertEquals(photo.getImageUrlPathValue() + Constants.PHOTO_SIZE_240, ReflectionHelpers.getField(picture, "model"));
    }

    @Test
    public void confirmWithoutAPhotoAsksForIt() throws Exception {
        SignUpLoadHeadActivity head = openHead("vanna2025", "77665545");
        click(head, R.id.btn_sign_up_load_head_confirm);
        assertEquals(head.getString(R.string.load_head), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(head).getNextStartedActivity());
    }
}
