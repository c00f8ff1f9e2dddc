/*
 * Drives the sign-in and sign-up screens under Robolectric against the in-process server that
 * AppTest exposes as server, and checks what that server's store records. Each test types into the
 * chat-style LoginAct with send, then uses rowButton to wait until the last row of the chat list
 * shows a button with a given label before it goes on. Each later screen is built from the intent
 * that the previous screen recorded, so a test only works if the tap before it actually started
 * that screen. waitUntil advances the main looper in 50 ms steps and sleeps briefly so replies
 * made on other threads can arrive.
 */
package com.daltatix.bonbon.login;

import static com.daltatix.bonbon.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.AppTest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.activity.CreateInfoActivity;
import com.daltatix.bonbon.UI.Login.activity.HeadNickAct;
import com.daltatix.bonbon.UI.Login.activity.LoginAct;
import com.daltatix.bonbon.UI.Login.activity.SettingPassActivity;
import com.daltatix.bonbon.UI.Login.activity.SmsCodeActivity;
import com.daltatix.bonbon.UI.Login.activity.WebViewActivity;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.UI.mine.activity.AllLabelNewAct;
import com.daltatix.bonbon.UI.mine.activity.SelectJobAct;
import com.daltatix.bonbon.Util.SPUtil;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class LoginTest extends AppTest {

    @Test
    public void logsInWithTheSmsCodeTheServerSent() {
        // An existing account for this number, so the code step logs in instead of offering
        // sign-up.
        server.store.register("13800000001", "老用户", "", "", null);
        LoginAct login = Robolectric.setupActivity(LoginAct.class);
        send(login, "13800000001");
        // Waiting for this row means the phone step has finished before the issued code is read
        // from the store.
        rowButton(login, R.id.btn_left, "手机号输错了");
        send(login, server.store.smsCode("13800000001"));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent that was only peeked at above. The stored token
        // must map to this phone, which shows that the session came from this login.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000001", str(server.store.userByToken(SPUtil.getToken()), "phone"));
    }

    @Test
    public void refusesAnEmptyOrWrongCode() {
        LoginAct login = Robolectric.setupActivity(LoginAct.class);
        send(login, "13800000001");
        rowButton(login, R.id.btn_left, "手机号输错了");
        // No wait follows: the empty-code refusal is read right after click has idled the looper.
        send(login, "");
        assertEquals("请输入验证码", toastText());
        // Picks a code that always differs from the issued one. If the server issued 000000 the
        // test sends 111111, otherwise it sends 000000.
        send(login, server.store.smsCode("13800000001").equals("000000") ? "111111" : "000000");
        waitUntil(() -> "验证码错误".equals(toastText()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // An empty token means no session was saved after the rejected code.
        assertTrue(SPUtil.getToken().isEmpty());
    }

    @Test
    public void newNumberSignsUpWithAnInvitationCodeAndSavesDetails() throws Exception {
        // The inviter is registered first so that its invitationCode exists to be typed in later.
        JsonObject inviter = server.store.register("13800000002", "邀请人", "", "", null);
        // Grants storage and camera permissions up front so the picture steps are not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LoginAct login = Robolectric.setupActivity(LoginAct.class);
        send(login, "13900000003");
        rowButton(login, R.id.btn_left, "手机号输错了");
        send(login, server.store.smsCode("13900000003"));
        // A new number leads to a row offering the invitation-code path, and this test takes it.
        click(rowButton(login, R.id.btn_left, "去填邀请码"));
        rowButton(login, R.id.btn_right, "不想填邀请码了");
        send(login, str(inviter, "invitationCode"));
        click(rowButton(login, R.id.btn_right, "现在就去"));

        HeadNickAct head = Robolectric.buildActivity(HeadNickAct.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Tapping the head layout starts the picker. The two receiveResult calls below answer the
        // started screens in the order they were recorded: first the picker's select_result list,
        // then the crop result.
        click(head.findViewById(R.id.head_layout));
        // Writes a real 40x40 PNG so that the chosen and cropped file can actually be decoded.
        File picture = new File(head.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>(List.of(picture.getPath()));
        shadowOf(head).receiveResult(shadowOf(head).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The crop result points back at the same PNG through UCrop's output URI extra.
        shadowOf(head).receiveResult(shadowOf(head).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture)));
        // change_head becomes visible once the new picture has been applied.
        waitUntil(() -> head.findViewById(R.id.change_head).getVisibility() == View.VISIBLE);
        ((TextView) head.findViewById(R.id.et_name)).setText("新朋友");
        click(head.findViewById(R.id.btn_next));
        waitUntil(() -> shadowOf(head).peekNextStartedActivity() != null);

        AllLabelNewAct labels = Robolectric.buildActivity(AllLabelNewAct.class, shadowOf(head).getNextStartedActivity()).setup().get();
        RecyclerView grid = labels.findViewById(R.id.recycleView);
        // The label grid fills asynchronously, so the test waits for at least one cell before
        // tapping the first one.
        waitUntil(() -> grid.getChildCount() > 0);
        click(grid.getChildAt(0));
        click(labels.findViewById(R.id.tv_right));
        // The label screen finishing marks the end of this sign-up leg. After that, the stored
        // user holds both the inviter link and the nickname.
        waitUntil(labels::isFinishing);
        JsonObject user = server.store.userByPhone("13900000003");
        assertEquals(str(inviter, "id"), str(user, "inviterId"));
        assertEquals("新朋友", str(user, "nickname"));
        assertTrue(head.isFinishing());

        // Back in LoginAct, the chat now offers the full-profile path.
        click(rowButton(login, R.id.btn_right, "我要填完整的"));
        CreateInfoActivity info = Robolectric.buildActivity(CreateInfoActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        click(info.findViewById(R.id.tv_sex));
        // Picks the top option of the sex popup; this choice is checked as sex 1 at the end.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvMinePopTop));
        click(info.findViewById(R.id.job));
        SelectJobAct jobs = Robolectric.buildActivity(SelectJobAct.class, shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView jobList = jobs.findViewById(R.id.recycle);
        waitUntil(() -> jobList.getChildCount() > 0);
        // The first tap opens the first industry and the list then shows its details. The second
        // tap picks the detail, and the job field joins the two parts with a dash.
        click(jobList.getChildAt(0));
        waitUntil(() -> "程序员".contentEquals(((TextView) jobList.getChildAt(0).findViewById(R.id.job_name)).getText()));
        click(jobList.getChildAt(0));
        assertEquals("IT/互联网—程序员", ((TextView) info.findViewById(R.id.job)).getText().toString());
        ((TextView) info.findViewById(R.id.et_edit)).setText("你好");
        click(info.findViewById(R.id.btn_next));
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, user.get("sex").getAsInt());
        // The joined job text is stored in two fields, industry and industryDetail.
        assertEquals("IT/互联网", str(user, "industry"));
        assertEquals("程序员", str(user, "industryDetail"));
        assertEquals("你好", str(user, "signature"));
    }

    @Test
    public void theCodeScreenHasTheServerCheckTheCodeBeforeThePasswordIsSet() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SmsCodeActivity.class).putExtra("phone", "13900000005");
        SmsCodeActivity sms = Robolectric.buildActivity(SmsCodeActivity.class, open).setup().get();
        // This toast confirms that the screen requested a code, so smsCode can read it from the
        // store below.
        waitUntil(() -> "验证码已发送至您手机，请注意查收".equals(toastText()));
        // The first child of the edit_code group is the text field that takes the code.
        TextView code = (TextView) ((ViewGroup) sms.findViewById(R.id.edit_code)).getChildAt(0);
        // Uses the same 000000/111111 choice as above to send a code that is always wrong. No
        // button is tapped, because setting the text alone gets the code checked.
        code.setText(server.store.smsCode("13900000005").equals("000000") ? "111111" : "000000");
        waitUntil(() -> "验证码错误".equals(toastText()));
        assertNull(shadowOf(sms).peekNextStartedActivity());
        code.setText(server.store.smsCode("13900000005"));
        waitUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);
        SettingPassActivity pass = Robolectric.buildActivity(SettingPassActivity.class, shadowOf(sms).getNextStartedActivity()).setup().get();
        ((TextView) pass.findViewById(R.id.et_pass)).setText("abc123");
        click(pass.findViewById(R.id.btn_next));
        // The user only appears in the store once the password has been submitted.
        waitUntil(() -> server.store.userByPhone("13900000005") != null);
    }

    @Test
    public void aCityPickedAtSignUpIsSavedWithItsProvince() {
        JsonObject user = signIn("13900000004", "新朋友");
        // Built without an intent, so the screen works from the signed-in session alone.
        CreateInfoActivity info = Robolectric.buildActivity(CreateInfoActivity.class).setup().get();
        click(info.findViewById(R.id.address));
        // Accepts the region picker's default selection, which fills both province and city with
        // the same name.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市", ((TextView) info.findViewById(R.id.address)).getText().toString());
        click(info.findViewById(R.id.btn_next));
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals("北京市", str(user, "province"));
        assertEquals("北京市", str(user, "city"));
    }

    @Test
    public void enteringWithoutACodeDoesNotSayACodeWasChecked() {
        // The controller is kept so the test can take the activity through its teardown at the
        // end.
        ActivityController<LoginAct> controller = Robolectric.buildActivity(LoginAct.class).setup();
        LoginAct login = controller.get();
        send(login, "13900000003");
        rowButton(login, R.id.btn_left, "手机号输错了");
        send(login, server.store.smsCode("13900000003"));
        // Skips the invitation code. The chat line read below must then not mention one.
        click(rowButton(login, R.id.btn_right, "直接入场"));
        rowButton(login, R.id.btn_left, "现在就去");
        RecyclerView chat = login.findViewById(R.id.recycleView);
        // The third-from-last row is the app's line shown just before the last rows and their
        // buttons.
        TextView said = ((ViewGroup) chat.getChildAt(chat.getChildCount() - 3)).findViewById(R.id.txt_left);
        assertEquals(login.getString(R.string.register5), said.getText().toString());
        assertFalse(said.getText().toString().contains("邀请码"));
        controller.pause().stop().destroy();
    }

    @Test
    public void showsTheLegalPageTheLoginScreenLinks() {
        LoginAct login = Robolectric.setupActivity(LoginAct.class);
        // Launching LoginAct shows a dialog whose rule text holds clickable links. Span index 1 is
        // the second link, and the test expects it to open the privacy page.
        TextView rule = ShadowDialog.getLatestDialog().findViewById(R.id.rule);
        Spanned text = (Spanned) rule.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[1].onClick(rule);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        WebView page = web.findViewById(R.id.wvWebViewActivity);
        assertEquals("http://admin.dialogsite.example/privacy.html", shadowOf(page).getLastLoadedUrl());
        // The WebView screen's title is checked as well as the URL it loaded.
        assertEquals("期聊", ((TextView) web.findViewById(R.id.title)).getText().toString());
    }

    /**
     * Types text into the chat input and taps the send button, which is the single way these tests
     * feed LoginAct.
     */
    private void send(LoginAct login, String text) {
        ((TextView) login.findViewById(R.id.et_txt)).setText(text);
        click(login.findViewById(R.id.sure));
    }

    /**
     * Idles the main looper after the click so work posted by the click runs before the next step.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The button of the chat list's last button row once it reads text. */
    private static View rowButton(LoginAct login, int id, String text) {
        RecyclerView list = login.findViewById(R.id.recycleView);
        // A one-element array lets the lambda hand the matching view back to the caller.
        View[] found = new View[1];
        waitUntil(() -> {
            // The last child is the newest row; it is null while the list is still empty.
            ViewGroup row = (ViewGroup) list.getChildAt(list.getChildCount() - 1);
            found[0] = row == null ? null : row.findViewById(id);
            return found[0] != null && text.contentEquals(((TextView) found[0]).getText());
        });
        return found[0];
    }

    /**
     * Returns null when no toast has been shown yet. The toasts use a custom view: tv_toast is
     * tried first, then tip.
     */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView tv = toast.getView().findViewById(R.id.tv_toast);
        return (tv != null ? tv : (TextView) toast.getView().findViewById(R.id.tip)).getText().toString();
    }

    /** Runs the main looper (its clock too) and lets the server and IM threads work until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) {
        // At most 400 rounds. That is 20 s of looper time in 50 ms steps, plus about 4 s of real
        // sleep for the server and IM threads.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turns an interruption into an unchecked failure so callers don't need to declare
                // it.
                throw new IllegalStateException(e);
            }
        }
        // Checks the condition once more, so a timeout fails with this message even if it held on
        // the last round.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
