package com.example.mutiltab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric, from the manifest's launcher activity against the CRM stand-in,
 * through consent, server settings and login to the main tabs, and prints what each screen shows.
 * Not a test of its own: run it with the command in README.md.
 */
public class AppStart extends TestSupport {

    @Test
    public void run() throws Exception {
        // MainActivity shows the consent dialog first; its agree button leads to Syspara.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        print("MainActivity, consent dialog", consent.getWindow().getDecorView());
        consent.findViewById(R.id.tong_argee).performClick();

        Syspara sp = start(Syspara.class, nextStartedOf(main, Syspara.class));
        // The server host is entered in two fields, here 127 and 0.0.1 plus the port of the test
        // server.
        setText(sp, R.id.sp_ser, "127");
        setText(sp, R.id.sp_ser2, "0.0.1:" + server.getPort());
        setText(sp, R.id.sp_dcode, "1001");
        setText(sp, R.id.sp_pcode, "100100000001");
        setText(sp, R.id.sp_uid, "admin");
        print("Syspara", sp.getWindow().getDecorView());
        click(sp, R.id.sp_btn_save);

        Userlogin ul = start(Userlogin.class, nextStartedOf(sp, Userlogin.class));
        setText(ul, R.id.ul_pwd, "123456");
        print("Userlogin", ul.getWindow().getDecorView());
        click(ul, R.id.ul_btn_save);

        Mymain mymain = start(Mymain.class, nextStartedOf(ul, Mymain.class));
        // Idling lets Mymain's start-up requests finish before its screen is printed.
        shadowOf(Looper.getMainLooper()).idle();
        print("Mymain", mymain.getWindow().getDecorView());
    }

    private static void print(String screen, View root) {
        StringBuilder sb = new StringBuilder("== " + screen + "\n");
        collect(root, sb);
        System.out.println(sb);
    }

    private static void collect(View v, StringBuilder sb) {
        // Only TextViews with text are printed, so blank fields are left out and buttons, which
        // are TextViews, are included.
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        // Depth-first, so the text prints in layout order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
