/*
 * Robolectric tests of the start-up path. With no consent saved, MainActivity shows a consent
 * dialog whose two links open the legal pages. Agreeing opens the settings screen, and rejecting
 * closes the app. Syspara checks its fields and writes the host file and the DCODE;PCODE;UID file,
 * then opens Userlogin. Userlogin encodes the password, sends it to TMUser and handles the success
 * reply and both kinds of refusal. Each helper used here comes from TestSupport. message drains
 * the queue of started intents, so each check sees only what the preceding steps opened.
 */
package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Consent, server settings, login */
public class StartTest extends TestSupport {

    @Test
    public void firstStartAsksConsentThenOpensSettings() throws Throwable {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tong_content);
        assertTrue(content.getText().toString().startsWith("欢迎使用SampleCRM"));
        // The consent text carries exactly two ClickableSpans. The first opens TPrivacy with MYSP
        // 0 and the second with MYSP 1, matching the pages ShellTest checks.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals("0", nextStartedOf(main, TPrivacy.class).getStringExtra("MYSP"));
        links[1].onClick(content);
        assertEquals("1", nextStartedOf(main, TPrivacy.class).getStringExtra("MYSP"));

        // Agreeing saves YES under file key 2. With no host saved yet, it then leads to Syspara
        // rather than to login.
        dialog.findViewById(R.id.tong_argee).performClick();
        assertEquals("YES", new MyFile(app).read("2"));
        nextStartedOf(main, Syspara.class);

        // The dialog record is cleared so that the null check below proves the second launch, with
        // consent and a host both saved, shows no dialog at all.
        ShadowDialog.reset();
        new MyFile(app).save("127.0.0.1:8090", "0");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // The hop to Userlogin is posted with a delay, so the main looper's clock is moved on 4
        // seconds before the started intent is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        nextStartedOf(again, Userlogin.class);
    }

    @Test
    public void rejectingConsentCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tong_reject).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsSaveBothFilesAndOpenLogin() throws Throwable {
        Syspara sp = start(Syspara.class);
        setText(sp, R.id.sp_ser, "127");
        setText(sp, R.id.sp_ser2, "0.0.1:8090");
        setText(sp, R.id.sp_dcode, "1001");
        setText(sp, R.id.sp_pcode, "100100000001");
        setText(sp, R.id.sp_uid, "admin");
        click(sp, R.id.sp_btn_save);
        assertEquals("127.0.0.1:8090", new MyFile(app).read("0"));
        assertEquals("1001;100100000001;admin", new MyFile(app).read("1"));
        nextStartedOf(sp, Userlogin.class);
    }

    @Test
    public void settingsRefuseDotInHostAndEmptyFields() {
        Syspara sp = start(Syspara.class);
        setText(sp, R.id.sp_ser, "127.0");
        setText(sp, R.id.sp_dcode, "1001");
        setText(sp, R.id.sp_pcode, "100100000001");
        setText(sp, R.id.sp_uid, "admin");
        click(sp, R.id.sp_btn_save);
        // A dot in the first host field is refused with its own message, before the empty second
        // host field is considered.
        assertEquals("主域名不能包含.或者http://", message(sp));

        setText(sp, R.id.sp_ser, "127");
        setText(sp, R.id.sp_dcode, "");
        click(sp, R.id.sp_btn_save);
        // The host is now valid but DCODE is empty, so the general input-check message from MyApp
        // is shown.
        assertEquals(app.PGetMsgInputChk(), message(sp));

        setText(sp, R.id.sp_ser, "");
        setText(sp, R.id.sp_ser2, "");
        setText(sp, R.id.sp_dcode, "1001");
        click(sp, R.id.sp_btn_save);
        assertEquals(app.PGetMsgInputChk(), message(sp));
    }

    @Test
    public void loginOpensMainKeepsPermissionsAndRemembers() throws Throwable {
        saveSettings();
        Userlogin ul = start(Userlogin.class);
        setText(ul, R.id.ul_pwd, "123456");
        ul.findViewById(R.id.ul_chk_pwd).performClick();
        click(ul, R.id.ul_btn_save);
        nextStartedOf(ul, Mymain.class);
        // UID is the last four digits of the saved PCODE (100100000001 gives 0001). UPWD is 123456
        // after CrmServer.encodePassword's table swap: '1' sits at index 1 of PLAIN and becomes
        // 'z' at index 1 of CODED, and so on, giving zByCxD.
        assertTrue(sent("TMUser").contains("DCODE=1001&UID=0001&UPWD=zByCxD&"));
        // On success the permission string and session token from the reply are kept in MyApp.
        assertEquals("111111111111111111111111111111111111111111111", app.PGetCON());
        assertEquals("TK10010001", app.PGetDTOK());
        // Ticking remember-password appends the typed password and a closing ';' to the settings
        // line in file 1.
        assertEquals("1001;100100000001;admin;123456;", new MyFile(app).read("1"));
    }

    @Test
    public void loginRefusesWrongPasswordDisabledAccountAndEmptyPassword() throws Exception {
        saveSettings();
        Userlogin ul = start(Userlogin.class);
        // The wrong password encodes differently, so the server replies with the failure code that
        // Userlogin turns into the wrong-account message.
        setText(ul, R.id.ul_pwd, "1234567");
        click(ul, R.id.ul_btn_save);
        assertEquals("账号或密码错误，系统提示", message(ul));

        // A new PCODE ending in 0002 makes the login send UID=0002, which the server reports as a
        // disabled account with a correct password.
        new MyFile(app).save("1001;100100000002;clerk", "1");
        Userlogin clerk = start(Userlogin.class);
        setText(clerk, R.id.ul_pwd, "654321");
        click(clerk, R.id.ul_btn_save);
        assertEquals("登录失败，请联系管理员", message(clerk));

        // getRequests returns a copy, so comparing its size before and after proves an empty
        // password is refused before any request is sent.
        int before = server.getRequests().size();
        setText(clerk, R.id.ul_pwd, "");
        click(clerk, R.id.ul_btn_save);
        assertEquals(app.PGetMsgInputChk(), message(clerk));
        assertEquals(before, server.getRequests().size());
    }
}
