/*
 * Robolectric tests that print each record slip end to end and compare the exact bytes the printer
 * socket receives. The shared setup bonds a fake printer and keeps its SPP socket. screen() seeds
 * MyApp with the customer and record, openPrinter() taps the print button and grants the
 * permissions, choose() passes a row from Bluedevicellist back to Mainprinter, and print()
 * collects the socket's output. slip() and bytes() build the expected stream, so a change to the
 * slip frame shows up in every printing test. The last two tests cover scanning for a device and
 * printing without a usable printer.
 */
package com.example.mutiltab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.UUID;

/** A slip printed from each print button, through Mainprinter and Bluedevicellist, to the printer's SPP socket */
public class PrintTest extends TestSupport {
    /**
     * Address of the fake printer; Bluedevicellist returns it after the device name, joined by a
     * semicolon.
     */
    static final String MAC = "00:11:22:33:44:55";
    /**
     * Granted to the app in every test that prints or scans; openPrinter also feeds them back
     * through onRequestPermissionsResult.
     */
    static final String[] PERMS = {Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT};
    /**
     * Used as the slip frame and inside purchase slip bodies, so the expected text must keep its
     * trailing newline.
     */
    static final String DASH = "-------------------------------\n";
    BluetoothAdapter adapter;
    BluetoothDevice printer;
    BluetoothSocket spp;
    /**
     * Shadow of spp, used to read what Mainprinter wrote and to inject a connect failure.
     */
    ShadowBluetoothSocket socket;

    /** Bluetooth on, the printer POS58 bonded; its SPP socket (Robolectric hands every caller the same one) */
    @Before
    public void bondPrinter() throws Exception {
        login();
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        printer = adapter.getRemoteDevice(MAC);
        shadowOf(printer).setName("POS58");
        shadowOf(adapter).setBondedDevices(Set.of(printer));
        // Getting the socket here lets the tests read its sink and set its connect exception
        // before Mainprinter connects.
        spp = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        socket = shadowOf(spp);
    }

    /** The record screens, as T6totalchk opens them: customer and record number in MyApp */
    private <T extends Activity> T screen(Class<T> c, String aid) {
        // The record screens read the customer code, name and record id from MyApp, so these must
        // be set before start().
        app.PSetKHBH("K0001");
        app.PSetNAME("张三");
        app.PSetAID(aid);
        return start(c);
    }

    /** Mainprinter from the screen's print button; the user grants the Bluetooth permissions it asks for */
    private Mainprinter openPrinter(Activity screen, int printButton) {
        click(screen, printButton);
        Mainprinter mp = start(Mainprinter.class, nextStartedOf(screen, Mainprinter.class));
        // Mainprinter must have asked for permissions with request code 102; the grant is recorded
        // on the app, then the callback is invoked by hand with three grants.
        assertEquals(102, shadowOf(mp).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(PERMS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        mp.onRequestPermissionsResult(102, PERMS, granted);
        return mp;
    }

    /** 选择设备: Bluedevicellist opened for result, row `row` tapped; its result handed back */
    private void choose(Mainprinter mp, int row) {
        click(mp, R.id.connect_state);
        Intent list = nextStartedOf(mp, Bluedevicellist.class);
        Bluedevicellist bl = start(Bluedevicellist.class, list);
        tap(bl, row);
        // The result joins device name and MAC with a semicolon; handing it to Mainprinter is what
        // lets it show both, as the purchase test checks.
        assertEquals("POS58;" + MAC, shadowOf(bl).getResultIntent().getStringExtra("MEVAL"));
        shadowOf(mp).receiveResult(list, shadowOf(bl).getResultCode(), shadowOf(bl).getResultIntent());
    }

    private static void tap(Bluedevicellist bl, int row) {
        ListView lv = bl.findViewById(R.id.paired_devices);
        // Calls the item click listener directly, with the row's own view and its position also
        // used as id.
        lv.getOnItemClickListener().onItemClick(lv, lv.getAdapter().getView(row, null, lv), row, row);
    }

    /** 打印: the bytes the socket received until the print thread is done and Mainprinter says 打印完成 */
    private byte[] print(Mainprinter mp) throws IOException {
        // The sink yields whatever Mainprinter's print thread writes to the socket.
        InputStream sink = socket.getOutputStreamSink();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        click(mp, R.id.connect_print);
        // Draining inside the wait keeps collecting bytes while the thread writes; drain returns
        // true whenever it does not throw, so only isFinishing ends the wait.
        waitUntil(() -> drain(sink, got) && mp.isFinishing());
        // One last pass picks up bytes written between the final poll and the finish.
        drain(sink, got);
        assertEquals("打印完成", ShadowToast.getTextOfLatestToast());
        return got.toByteArray();
    }

    private static boolean drain(InputStream in, ByteArrayOutputStream to) {
        try {
            byte[] b = new byte[4096];
            // Reads only what available() reports, so it never blocks on the sink; reads are
            // capped at 4096, e.g. 5000 available bytes take passes of 4096 and 904.
            for (int n; (n = in.available()) > 0; ) {
                to.write(b, 0, in.read(b, 0, Math.min(n, b.length)));
            }
            return true;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Strings as GBK, int arrays as raw ESC/POS bytes */
    private static byte[] bytes(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object p : parts) {
            if (p instanceof String) {
                out.writeBytes(((String) p).getBytes(Charset.forName("GBK")));
            } else {
                // Anything not a String must be an int[]; ByteArrayOutputStream.write keeps only
                // each int's low byte.
                for (int b : (int[]) p) out.write(b);
            }
        }
        return out.toByteArray();
    }

    /** Every slip: init, centre, big title, normal, left, dashes, body, dashes, closing line, end */
    private static byte[] slip(String title, Object... body) {
        // Six fixed parts frame the body, four before it and two after; the purchase body has 5
        // parts, so the array has 11 entries, body in slots 4 to 8.
        Object[] all = new Object[body.length + 6];
        all[0] = new int[]{0x1B, 0x40, 0x1B, 0x61, 0x31, 0x1B, 0x21, 0x30, 0x1D, 0x21, 0x00, 0x1B, 0x61, 0x31, 0x1D, 0x21, 0x11};
        all[1] = title + "\n";
        all[2] = new int[]{0x1D, 0x21, 0x00, 0x1B, 0x61, 0x30};
        all[3] = DASH;
        System.arraycopy(body, 0, all, 4, body.length);
        all[body.length + 4] = DASH + "请保存好单据，欢迎您再次光临\n\n\n";
        all[body.length + 5] = new int[]{0x0A, 0x1D, 0x21, 0x00, 0x1B, 0x40, 0x0A, 0x0A};
        return bytes(all);
    }

    @Test
    public void purchaseSlipFromOrderDetail() throws Exception {
        // The record id given to screen() must reach both the T2Poscon request and the printed
        // order number.
        Mainprinter mp = openPrinter(screen(T2consdis.class, "C0001"), R.id.t2_ecd_prn);
        assertTrue(request("T2Poscon").contains("RENXH=C0001"));
        choose(mp, 0);
        assertText(mp, R.id.connect_name, "POS58");
        assertText(mp, R.id.connect_address, MAC);
        // The column heading sits between its own raw command bytes, so the body mixes strings and
        // int arrays.
        assertArrayEquals(slip("购买单",
                "订单单号：C0001\n购买日期：2024-01-05\n会员姓名：张三\n会员卡号：8800001\n销售人员：管理员\n"
                        + "支付方式：储值卡\n消费总额：300.00\n现金支付：100.00\n优惠券：0.00\n"
                        + "储值余额：500.0\n储值支付：200.00\n剩余储值：300.00\n" + DASH,
                new int[]{0x1B, 0x45, 0x01}, "产品\n数量*单价    金额    赠送+领取\n", new int[]{0x1B, 0x45, 0x00},
                DASH + "洗发水_P001\n100*2        200     0+0\n\n护发素_P002\n50*2         100     1+0\n\n"
                        + DASH + "合计：         300.0\n"), print(mp));
    }

    @Test
    public void paymentSlipFromPaymentRecord() throws Exception {
        Mainprinter mp = openPrinter(screen(T2inmondis.class, "I0001"), R.id.t2_imd_prn);
        choose(mp, 0);
        assertArrayEquals(slip("收款单", "收款序号：I0001\n交款客户：张三\n收款日期：2024-01-07\n收款金额：300.00\n"
                + "收款人：管理员\n收款分类：订单收款\n支付方式：现金\n说明：尾款\n"), print(mp));
    }

    @Test
    public void storedValueSlipFromTopUpRecord() throws Exception {
        Mainprinter mp = openPrinter(screen(T2flowdis.class, "D0001"), R.id.t2_fld_prn);
        choose(mp, 0);
        assertArrayEquals(slip("储值单", "储值序号：D0001\n客户：张三\n储值日期：2024-01-06\n操作人：管理员\n"
                + "核减积分：0\n实际金额：500.00\n有效金额：550.00\n说明：会员储值\n"), print(mp));
    }

    @Test
    public void stockPickupSlipFromCollectionConfirmation() throws Exception {
        // With an empty record id, the T2PosGet request must still carry SDH=G0001.
        Mainprinter mp = openPrinter(screen(T2getchk.class, ""), R.id.t2_gtc_print);
        assertTrue(request("T2PosGet").contains("SDH=G0001"));
        choose(mp, 0);
        assertArrayEquals(slip("存货领取单", "客户姓名：张三\n卡号：8800001\n领取日期：2024-01-08\n领取单号：L0001\n"
                + "产品代码：P001\n产品名称：洗发水\n领取数量：1\n本单剩余：1\n顾客剩余：3\n"), print(mp));
    }

    /** A scan that finds nothing, then one that finds the printer: its row can be chosen */
    @Test
    public void deviceFoundByScanAfterEmptyScan() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        // No bonded devices, so the printer can only reach the list through a discovery broadcast.
        shadowOf(adapter).setBondedDevices(Set.of());
        Bluedevicellist bl = start(Bluedevicellist.class);
        // The first scan finds nothing and must leave the list usable for the second, which
        // reports the printer through ACTION_FOUND.
        for (int scan = 0; scan < 2; scan++) {
            click(bl, R.id.button_scan);
            assertTrue(adapter.isDiscovering());
            app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
            if (scan == 1) {
                app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
            }
            app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            // Idling the main looper runs the broadcast receivers before the next scan or the list
            // checks.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        ListView lv = bl.findViewById(R.id.paired_devices);
        assertTrue(lv.isEnabled());
        tap(bl, 0);
        // Choosing a row must cancel discovery and return RESULT_OK with name and MAC.
        assertFalse(adapter.isDiscovering());
        assertEquals(Activity.RESULT_OK, shadowOf(bl).getResultCode());
        assertEquals("POS58;" + MAC, shadowOf(bl).getResultIntent().getStringExtra("MEVAL"));
    }

    /** Bluetooth off; no device chosen; the printer does not answer */
    @Test
    public void printerChecks() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        // Mainprinter is started directly with a USEL extra and a semicolon-joined RENXH holding
        // the record id, customer code and name used by screen().
        Intent slip = new Intent().putExtra("USEL", "2").putExtra("RENXH", "D0001;K0001;张三");
        shadowOf(adapter).setEnabled(false);
        // Each start gets its own copy of the intent, so the two activities never share one Intent
        // object.
        Mainprinter off = start(Mainprinter.class, new Intent(slip));
        click(off, R.id.connect_state);
        assertEquals("蓝牙未开启，请开启蓝牙后重新进入", ShadowToast.getTextOfLatestToast());
        assertTrue(off.isFinishing());

        shadowOf(adapter).setEnabled(true);
        Mainprinter mp = start(Mainprinter.class, new Intent(slip));
        // Printing before any device is chosen must do nothing: the activity stays open and no
        // byte reaches the socket.
        click(mp, R.id.connect_print);
        assertFalse(mp.isFinishing());
        assertEquals(0, socket.getOutputStreamSink().available());

        // Closing the socket and setting a connect exception makes the connect attempt fail once a
        // device is chosen.
        spp.close();
        socket.setConnectException(new IOException("printer off"));
        choose(mp, 0);
        while (shadowOf(mp).getNextStartedActivity() != null) ;
        click(mp, R.id.connect_print);
        // Re-enabling the print button marks the end of the failed attempt; only then are the
        // message and socket checked.
        waitUntil(() -> mp.findViewById(R.id.connect_print).isEnabled());
        assertEquals("打印出错，请检查蓝牙和打印机", message(mp));
        assertFalse(mp.isFinishing());
        assertEquals(0, socket.getOutputStreamSink().available());
    }
}
