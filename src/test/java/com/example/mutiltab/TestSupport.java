package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import crmserver.CrmServer;

/** Shared by the tests: the CRM stand-in on a free port of 127.0.0.1, the settings Syspara saves, the login. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    static CrmServer server;
    protected MyApp app;
    private int seen;

    @Before
    public void startServer() {
        if (server == null) {
            server = new CrmServer(0, new File("stubs/crmserver/data"));
            server.start();
        }
        app = (MyApp) RuntimeEnvironment.getApplication();
        seen = server.getRequests().size();
    }

    /** The two files Syspara saves: the host (127 and 0.0.1:PORT) and DCODE;PCODE;UID */
    protected void saveSettings() throws Exception {
        MyFile myfile = new MyFile(app);
        myfile.save("127.0.0.1:" + server.getPort(), "0");
        myfile.save("1001;100100000001;admin", "1");
        myfile.save("YES", "2");
    }

    /** Points the app at a second stand-in that answers name with reply and the rest as the stand-in's data */
    protected CrmServer serverWith(String name, String reply) throws Exception {
        File data = Files.createTempDirectory("data").toFile();
        for (File f : new File("stubs/crmserver/data").listFiles()) {
            Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        }
        Files.writeString(new File(data, name + ".txt").toPath(), reply);
        CrmServer other = new CrmServer(0, data);
        other.start();
        app.PSetUrl("127.0.0.1:" + other.getPort());
        return other;
    }

    /** Logs in through Userlogin as the stand-in's active user; returns the Intent that opens Mymain */
    protected Intent login() throws Exception {
        saveSettings();
        Userlogin ul = Robolectric.buildActivity(Userlogin.class).setup().get();
        setText(ul, R.id.ul_pwd, "123456");
        click(ul, R.id.ul_btn_save);
        return nextStartedOf(ul, Mymain.class);
    }

    protected <T extends Activity> T start(Class<T> c, Intent intent) {
        intent.setClass(app, c);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> c) {
        return start(c, new Intent());
    }

    protected Intent nextStarted(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    protected Intent nextStartedOf(Activity a, Class<?> c) {
        Intent next = nextStarted(a);
        while (!next.getComponent().getClassName().equals(c.getName())) {
            next = nextStarted(a);
        }
        return next;
    }

    /** The message of the last Mymsg that a opened (Robolectric hands the last started first) */
    protected String message(Activity a) {
        String last = null;
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (last == null && next.getComponent().getClassName().equals(Mymsg.class.getName())) {
                last = next.getStringExtra("MMSG");
            }
        }
        assertNotNull("no message", last);
        return last;
    }

    /** Runs the main looper until ok holds (screens read the server on their own threads) */
    protected void waitUntil(BooleanSupplier ok) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ok.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The last request this test sent to the endpoint, or null */
    protected String sent(String name) {
        String last = null;
        for (String r : server.getRequests().subList(seen, server.getRequests().size())) {
            if (r.contains("/" + name + ".")) {
                last = r;
            }
        }
        return last;
    }

    /** Waits for this test to send a request to the endpoint, and returns it */
    protected String request(String name) {
        waitUntil(() -> sent(name) != null);
        return sent(name);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void setText(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void assertText(Activity a, int id, String expected) {
        assertEquals(expected, text(a, id));
    }

    protected static String url(Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    /** The text of view id in row pos of the list */
    protected static String row(ListView lv, int pos, int id) {
        return ((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(id)).getText().toString();
    }

    /** Picks entry pos of the spinner and lets its listener run */
    protected static void select(Activity a, int id, int pos) {
        ((Spinner) a.findViewById(id)).setSelection(pos);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
