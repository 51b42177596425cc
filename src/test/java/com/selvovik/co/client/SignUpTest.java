/*
 * Walks the sign-up flow from the main screen. Step 1 takes a phone number and a code typed into
 * VerCodeDialog. Step 2 takes a login, the password twice, an English name and an industry, and
 * leads to the head photo screen. toHead chains these steps, and SignUpFinishTest starts from it;
 * smsCode reads the code recorded for the phone through GuaranteeSelectTest.field. Other tests
 * cover a phone already in use, switching country after that, and mismatched passwords. The last
 * starts step 2 directly with a hand-built SignUpMember.
 */
package com.selvovik.co.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selvovik.co.AppTestBase;
import com.selvovik.co.R;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.register.SignUp1Activity;
import com.selvovik.co.module.ac.register.SignUp2Activity;
import com.selvovik.co.module.ac.register.SignUpLoadHeadActivity;
import com.selvovik.co.widget.dialog.VerCodeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Clients: sign a new client up (phone, code, information). */
public class SignUpTest extends AppTestBase {

    /**
     * Logs in, opens the client tab, and uses its top-bar right button to reach step 1.
     */
    static SignUp1Activity openSignUp() {
        MainActivity main = login();
        click(main, R.id.btn_main_client);
        click(main, R.id.btn_topbar_right);
        return next(main, SignUp1Activity.class);
    }

    static VerCodeDialog codeDialog() {
        // getShownDialogs also keeps dialogs that were dismissed, so only a VerCodeDialog still
        // showing counts. It returns null when there is none, which is what await polls on.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof VerCodeDialog && d.isShowing()) return (VerCodeDialog) d;
        }
        return null;
    }

    /** Types a code into the dialog's boxes, emptying them first as a person deletes a wrong code. */
    static void enterCode(String code) {
        LinearLayout boxes = codeDialog().getViewCode();
        for (int i = boxes.getChildCount() - 1; i >= 0; i--) {
            ((EditText) boxes.getChildAt(i)).setText("");
        }
        // Puts one character per box, so the code must have at least as many characters as there
        // are boxes; extra characters are ignored.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(String.valueOf(code.charAt(i)));
        }
    }

    /** The code the back office sent to that phone: the stand-in has no SMS, it logs the code it keeps. */
    public static String smsCode(String phone) throws Exception {
        // Looks the code up by phone; the last matching record wins, so a code sent again
        // supersedes the earlier one.
        return GuaranteeSelectTest.field("sms", "phone", phone, "verify_code");
    }

    /** Steps 1 (phone, a mistyped code first if asked, then the code sent) and 2 (information) up to the head photo screen. */
    static SignUpLoadHeadActivity toHead(String phone, String loginCode, boolean mistype) throws Exception {
        SignUp1Activity step1 = openSignUp();
        type(step1, R.id.edit_sign_up1_phone, phone);
        click(step1, R.id.btn_sign_up1_next);
        // The code dialog appears only after the back office has answered Next.
        await(() -> codeDialog() != null);
        String code = smsCode(phone);
        if (mistype) {
            StringBuilder wrong = new StringBuilder();
            for (char c : code.toCharArray()) {
                // Shifts each digit by one modulo ten, so every digit differs from the sent one;
                // for example "4091" becomes "5102".
                wrong.append((c - '0' + 1) % 10);
            }
            enterCode(wrong.toString());
            // the app shows the code dialog again, emptied, for another try
            await(() -> "The verification code is wrong".equals(ShadowToast.getTextOfLatestToast()));
            await(() -> codeDialog() != null);
            // getNextStartedActivity consumes the queue, and null proves step 2 was not started
            // after the wrong code.
            assertNull(shadowOf(step1).getNextStartedActivity());
        }
        enterCode(code);
        // Peeking leaves the intent for next() to start step 2 from.
        await(() -> shadowOf(step1).peekNextStartedActivity() != null);
        SignUp2Activity step2 = next(step1, SignUp2Activity.class);
        // The phone typed in step 1 travels to step 2 inside the SignUpMember extra.
        assertEquals(phone, ((SignUpMember) step2.getIntent().getSerializableExtra("signUpMember")).getPhone());

        type(step2, R.id.edit_sign_up2_login_account, loginCode);
        type(step2, R.id.edit_sign_up2_password, "secret88");
        type(step2, R.id.edit_sign_up2_again_password, "secret88");
        type(step2, R.id.edit_english_name, "Sok Dara");
        // the content shows once the back office's industries are in; the second is Farming
        await(() -> step2.findViewById(R.id.ll_sign_up2_content).getVisibility() == View.VISIBLE);
        pick(step2, R.id.select_sign_up2_industry, 1);
        click(step2, R.id.btn_sign_up2_confirm);
        await(() -> shadowOf(step2).peekNextStartedActivity() != null);
        return next(step2, SignUpLoadHeadActivity.class);
    }

    @Test
    public void newPhoneGetsACodeAndTheInformationStepLeadsToTheHeadPhoto() throws Exception {
        // mistype is true, so this run also covers the retry after a wrong code.
        SignUpLoadHeadActivity head = toHead("99887766", "dara2024", true);
        SignUpMember filled = (SignUpMember) head.getIntent().getSerializableExtra("signUpMember");
        assertEquals("dara2024", filled.getLoginCode());
        assertEquals("Sok Dara", filled.getEnglishName());
    }

    /** Step 1 after Next with the phone of an existing client, once the back office has answered. */
    static SignUp1Activity usedPhone() {
        SignUp1Activity step1 = openSignUp();
        type(step1, R.id.edit_sign_up1_phone, "22222222");
        click(step1, R.id.btn_sign_up1_next);
        // The phone-used hint becoming visible is the sign that the back office has answered the
        // check.
        await(() -> step1.findViewById(R.id.tv_sign_up1_phone_user_text_hint).getVisibility() == View.VISIBLE);
        return step1;
    }

    @Test
    public void phoneOfAnExistingClientIsRefused() {
        SignUp1Activity step1 = usedPhone();
        assertEquals(step1.getString(R.string.phone_used), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step1).getNextStartedActivity());
    }

    @Test
    public void afterAUsedPhoneAnotherCountryCanBeTried() {
        SignUp1Activity step1 = usedPhone();
        click(step1, R.id.tv_phone_code);
        // Switching country after a refused phone must re-enable Next, since the same number may
        // be free in another country.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_selecter_country_thailand).performClick();
        assertTrue(step1.findViewById(R.id.btn_sign_up1_next).isEnabled());
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        SignUp1Activity step1 = openSignUp();
        SignUpMember member = new SignUpMember();
        member.setPhone("55667788");
        // Starts step 2 directly with a SignUpMember carrying only a phone, skipping the code
        // step; step1 serves only as the intent's context.
        SignUp2Activity step2 = start(SignUp2Activity.class,
                new android.content.Intent(step1, SignUp2Activity.class).putExtra("signUpMember", member));
        type(step2, R.id.edit_sign_up2_login_account, "dara2025");
        type(step2, R.id.edit_sign_up2_password, "secret88");
        type(step2, R.id.edit_sign_up2_again_password, "secret99");
        type(step2, R.id.edit_english_name, "Sok Dara");
        click(step2, R.id.btn_sign_up2_confirm);
        String refused = step2.getString(R.string.password_inconsistency);
        // The refusal toast is awaited rather than read at once, so it may appear after the click
        // returns.
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(step2).getNextStartedActivity());
    }
}
