/*
 * Robolectric tests for two small screens and the crash handler. The message box shows its MMSG
 * extra and closes on OK. The legal page takes its title and WebView address from the MYSP extra.
 * CrashHandler passes an uncaught crash on to the handler that was the default when init ran.
 */
package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

/** The message box, the crash handler, the legal pages of the consent */
public class ShellTest extends TestSupport {

    @Test
    public void messageBoxShowsItsMessageAndCloses() {
        Mymsg msg = start(Mymsg.class, new Intent().putExtra("MMSG", "保存成功"));
        assertText(msg, R.id.mymsg_msg, "保存成功");
        click(msg, R.id.mymsg_ok);
        assertTrue(msg.isFinishing());
    }

    @Test
    public void privacyPagesOpenAgreementOrPolicy() {
        TPrivacy agreement = start(TPrivacy.class, new Intent().putExtra("MYSP", "0"));
        assertText(agreement, R.id.tp_title, "用户服务协议");
        assertEquals("http://crm.host.example/service_agreement.html",
                url(agreement, R.id.tp_webview));
        TPrivacy policy = start(TPrivacy.class, new Intent().putExtra("MYSP", "1"));
        assertText(policy, R.id.tp_title, "隐私政策");
        assertEquals("http://app.host.example/privacy_policy.html",
                url(policy, R.id.tp_webview));
    }

    @Test
    public void crashHandlerIsTheDefaultHandlerAndHandsOn() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // A one-slot array, because the lambda below cannot assign to a local variable.
        Throwable[] handed = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed[0] = e);
        // The recorder is installed before init, so it is the default handler that init finds. The
        // crash raised through the current default must then reach the recorder as the very same
        // object.
        CrashHandler.getInstance().init(app);
        RuntimeException crash = new RuntimeException("crash");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, handed[0]);
    }
}
