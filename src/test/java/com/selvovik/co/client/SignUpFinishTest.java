package com.selvovik.co.client;

import static com.selvovik.co.client.GuaranteeAddTest.openClient;
import static com.selvovik.co.client.ClientSearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.ac.register.SignUp1Activity;
import com.selvovik.co.module.ac.register.SignUpLoadHeadActivity;
import com.selvovik.co.module.ac.register.SignUpSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import cn.finalteam.galleryfinal.GalleryRequestActivity;

/** Clients: sign a new client up (head photo, its upload, the member registered). */
public class SignUpFinishTest extends AppTestBase {

    /** The head photo screen as the information step opens it, for a member filled in by the steps before. */
    static SignUpLoadHeadActivity openHead(String loginCode, String phone) {
        SignUp1Activity step1 = SignUpTest.openSignUp();
        SignUpMember member = new SignUpMember();
        member.setCountryCode("855");
        member.setPhone(phone);
        member.setLoginCode(loginCode);
        member.setPassword("secret88");
        member.setEnglishName("Chan Vanna");
        SignUpLoadHeadActivity head = start(SignUpLoadHeadActivity.class,
                new Intent(step1, SignUpLoadHeadActivity.class).putExtra("signUpMember", member));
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
        assertEquals("+855-77665544", text(detail, R.id.tv_client_detail_phone));
    }

    @Test
    public void confirmWithoutAPhotoAsksForIt() {
        SignUpLoadHeadActivity head = openHead("vanna2025", "77665545");
        click(head, R.id.btn_sign_up_load_head_confirm);
        assertEquals(head.getString(R.string.load_head), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(head).getNextStartedActivity());
    }
}
