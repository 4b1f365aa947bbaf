/*
 * Robolectric tests for the scanned-customer list with its edit and gift dialogs, and for the tour
 * screens, all opened from the activities tab. Each test logs in through TestSupport, drives views
 * with its click, select and setText helpers, then checks the query strings the screens sent to
 * the fake CrmServer and the text they show or pass on. Refusal tests press buttons with missing
 * input and check both the message and that the matching endpoint got no request.
 */
package com.example.mutiltab;

import static com.example.mutiltab.ActivitiesTest.count;
import static com.example.mutiltab.ActivitiesTest.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import crmserver.CrmServer;

/** Scanned customers (T6totalscanlist and its two dialogs) and tours; reached from FragTab4's buttons */
public class ActivitiesScanTourTest extends TestSupport {

    /** Logs in, selects the activities tab and presses one of FragTab4's buttons; opens the screen it starts */
    <T extends Activity> T fromTab4(int button, Class<T> c) throws Exception {
        Mymain main = start(Mymain.class, login());
        click(main, R.id.mymain_tab4);
        click(main, button);
        // The screen is started from the Intent Mymain actually produced, so any extras set by the
        // tab reach it.
        return start(c, nextStartedOf(main, c));
    }

    @Test
    public void scannedCustomersChangeActivityAndGift() throws Exception {
        T6totalscanlist sl = fromTab4(R.id.t3_scaned, T6totalscanlist.class);
        // The first load sends empty device and activity filters and zero date and time.
        assertTrue(sent("T3scanlist").contains("&UDAT=0&UTIM=0&UDEP=&UDID=&HDBH=&"));
        ListView lv = sl.findViewById(R.id.t3_sl_cuslv);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("李四", row(lv, 1, R.id.t3_lsl_lname));
        assertEquals("D002", row(lv, 1, R.id.t3_lsl_ldid));
        assertEquals("保温杯", row(lv, 0, R.id.t3_lsl_lzpro));
        assertText(sl, R.id.t3_sl_msg, "合计：2");
        assertEquals(3, count(sl, R.id.t3_sl_devid));

        // With the fake server's data, device position 2 is D002 and activity position 1 is H0001,
        // as the next request shows.
        select(sl, R.id.t3_sl_devid, 2);
        select(sl, R.id.t3_sl_hdbh, 1);
        click(sl, R.id.t3_sl_fresh);
        assertTrue(sent("T3scanlist").contains("&UDID=D002&HDBH=H0001&"));

        tick(sl.findViewById(R.id.t3_sl_cuslv), 1, R.id.t3_lsl_lsel);
        click(sl, R.id.t3_sl_update);
        // A tick on row 1 submits that row's id, S0002.
        assertTrue(sent("T3scanlistupdate").contains("&HLST=S0002&"));
        assertEquals("保存成功", message(sl));

        tick(sl.findViewById(R.id.t3_sl_cuslv), 1, R.id.t3_lsl_lsel);
        click(sl, R.id.t3_sl_change);
        // The edit dialog receives the row id as the MEIS extra rather than through MyApp.
        Intent edtIntent = nextStartedOf(sl, T6totalscanlistedt.class);
        assertEquals("S0002", edtIntent.getStringExtra("MEIS"));
        T6totalscanlistedt edt = start(T6totalscanlistedt.class, edtIntent);
        select(edt, R.id.t3_sle_hdbh, 2);
        click(edt, R.id.t3_sle_ok);
        assertTrue(sent("T3scanlistudp").contains("&HLST=S0002&HDBH=H0002&"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edt.isFinishing());
        // The reload keeps the filters chosen earlier, D002 and H0001.
        shadowOf(sl).receiveResult(edtIntent, Activity.RESULT_CANCELED, null);   // back: the list is read again
        assertTrue(sent("T3scanlist").contains("&UDID=D002&HDBH=H0001&"));

        tick(sl.findViewById(R.id.t3_sl_cuslv), 0, R.id.t3_lsl_lsel);
        click(sl, R.id.t3_sl_zpro);
        T6totalscanlistzpro zp = start(T6totalscanlistzpro.class, nextStartedOf(sl, T6totalscanlistzpro.class));
        // Starting the gift dialog alone already sends T3ScanZpro for the ticked row S0001; its
        // option 1 is then 保温杯.
        assertTrue(sent("T3ScanZpro").contains("&HLST=S0001&"));
        select(zp, R.id.t3_slz_zpro, 1);
        click(zp, R.id.t3_slz_ok);
        assertTrue(sent("T3scanlistzpro").contains("&HLST=S0001&ZPRO=保温杯&"));
        assertTrue(zp.isFinishing());
    }

    @Test
    public void scannedCustomersInputChecks() throws Exception {
        T6totalscanlist sl = fromTab4(R.id.t3_scaned, T6totalscanlist.class);
        // Each of the three buttons must refuse while no row is ticked.
        for (int button : new int[]{R.id.t3_sl_change, R.id.t3_sl_zpro, R.id.t3_sl_update}) {
            click(sl, button);
            assertEquals("未选择客户", message(sl));
        }
        // The dialogs are started directly with a MEIS extra so their own checks run without the
        // list.
        Intent meis = new Intent().putExtra("MEIS", "S0001");
        T6totalscanlistedt edt = start(T6totalscanlistedt.class, meis);
        click(edt, R.id.t3_sle_ok);
        assertEquals("请选择活动", message(edt));
        T6totalscanlistzpro zp = start(T6totalscanlistzpro.class, meis);
        click(zp, R.id.t3_slz_ok);
        assertEquals("请选择赠品", message(zp));
        // Neither refused dialog may have reached its update endpoint.
        assertNull(sent("T3scanlistudp"));
        assertNull(sent("T3scanlistzpro"));
    }

    @Test
    public void tourListDetailPaymentQrAndContract() throws Exception {
        T3tour tour = fromTab4(R.id.t3_tour, T3tour.class);
        assertEquals(3, count(tour, R.id.t3_tou_tour));
        ListView lv = tour.findViewById(R.id.t3_tou_cuslv);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("张三", row(lv, 0, R.id.t3_ltu_lname));
        assertEquals("云南六日游", row(lv, 1, R.id.t3_ltu_ltour));

        select(tour, R.id.t3_tou_tour, 1);
        select(tour, R.id.t3_tou_item, 2);
        setText(tour, R.id.t3_tou_inval, "张三");
        click(tour, R.id.t3_tou_fresh);
        // The item position is sent as DSEL, the typed text as TSEL and route position 1 as
        // LYBH=L001.
        assertTrue(sent("T3tourlist").contains("&DSEL=2&TSEL=张三&LYBH=L001&"));

        shadowOf((ListView) tour.findViewById(R.id.t3_tou_cuslv)).performItemClick(0);
        T3tourdis dis = start(T3tourdis.class, nextStartedOf(tour, T3tourdis.class));
        // Tapping row 0 opens its detail, which loads registration T0001.
        assertTrue(sent("T3tourdis").contains("&TID=T0001&"));
        assertText(dis, R.id.t3_tdis_name, "张三");
        assertText(dis, R.id.t3_tdis_mbol, "未交款");
        assertText(dis, R.id.t3_tdis_mok, "登记交款");

        click(dis, R.id.t3_tdis_mok);
        // Registering payment sends MBOL=1 for the same registration.
        assertTrue(sent("T3tourmoney").contains("&TID=T0001&MBOL=1&"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        click(dis, R.id.t3_tdis_chk);
        T3tourqrcode qr = start(T3tourqrcode.class, nextStartedOf(dis, T3tourqrcode.class));
        assertText(qr, R.id.t3_tc_phone, "13800000001");
        assertTrue(url(qr, R.id.t3_tc_webview).contains("/mp/T2CusQrcode.aspx?DCODE=1001&"));
        assertTrue(url(qr, R.id.t3_tc_webview).contains("&KHBH=K0001&RndID="));

        click(dis, R.id.t3_tdis_tesign);
        // The contract status is checked before sending; contractNotStartedBeforeStatusRead covers
        // pressing send without this step.
        assertTrue(sent("T2ToursignChk").contains("&LYBH=T0001&PLINK=free&"));
        assertText(dis, R.id.t3_tdis_tesign, "合同未发起");
        click(dis, R.id.t3_tdis_besign);
        // Sending runs GetCusSn, then GetFileTempTour, then StartSign with the file id F0001 from
        // the template reply.
        assertTrue(request("GetCusSn").startsWith("/Nexora/GetCusSn.ashx?KHBH=K0001&"));
        // the contract still names the tour's HDBH after the QR screen was shown
        assertTrue(sent("GetFileTempTour").contains("KHBH=K0001&LYBH=L001K0001&PLINK=free&"));
        assertTrue(sent("StartSign").contains("KHBH=K0001&FILEID=F0001&PLINK=free&"));
        assertEquals("合同签署已发出，正等待客户签署", message(dis));
        assertText(dis, R.id.t3_tdis_tesign, "合同未签署");

        // a registration that no longer loads still opens an empty QR screen
        CrmServer gone = serverWith("T3tourdis", "");
        try {
            dis = start(T3tourdis.class);
            click(dis, R.id.t3_tdis_chk);
            qr = start(T3tourqrcode.class, nextStartedOf(dis, T3tourqrcode.class));
            assertText(qr, R.id.t3_tc_phone, "");
        } finally {
            gone.stop();
        }
    }

    @Test
    public void contractNotStartedBeforeStatusRead() throws Exception {
        login();
        // Globals are set directly, so the detail screen opens without the list and without a
        // contract status read.
        app.PSetAID("T0001");
        app.PSetKHBH("K0001");
        app.PSetHDBH("L001");
        T3tourdis dis = start(T3tourdis.class);
        click(dis, R.id.t3_tdis_besign);
        assertEquals("合同已签署或等待客户签署", message(dis));
        assertNull(sent("StartSign"));
    }

    @Test
    public void newTourRegistration() throws Exception {
        T3tour tour = fromTab4(R.id.t3_tour, T3tour.class);
        click(tour, R.id.t3_tou_new);
        T3tournew tn = start(T3tournew.class, nextStartedOf(tour, T3tournew.class));
        select(tn, R.id.t3_tnew_tour, 1);
        // Choosing route 1 queries its figures at once, and the server's 30 and 18 are shown.
        assertTrue(sent("T3tourmnum").contains("&LYBH=L001&"));
        assertText(tn, R.id.t3_tnew_mnum, "30");
        assertText(tn, R.id.t3_tnew_msy, "18");

        setText(tn, R.id.t3_tnew_name, "张三");
        click(tn, R.id.t3_tnew_fresh);
        // The search sends the typed name with the other three search fields empty.
        assertTrue(sent("T2baseintroGet").contains("&NAM=张三&CAD=&PHO=&EKEY=&"));
        assertEquals(3, count(tn, R.id.t3_tnew_khbh));
        select(tn, R.id.t3_tnew_khbh, 1);
        setText(tn, R.id.t3_tnew_lms, "靠窗座位");
        click(tn, R.id.t3_tnew_ok);
        assertTrue(sent("T3touradd").contains("&KHBH=K0001&LYBH=L001&LMS=靠窗座位&"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tn.isFinishing());
    }

    @Test
    public void newTourInputChecks() throws Exception {
        login();
        T3tournew tn = start(T3tournew.class);
        click(tn, R.id.t3_tnew_fresh);
        // An empty name is refused with MyApp's generic input-check message.
        assertEquals(app.PGetMsgInputChk(), message(tn));
        click(tn, R.id.t3_tnew_ok);   // route left at 全部 (nothing chosen): not "quota full"
        assertEquals("请选择参与人和旅游线路", message(tn));
        assertNull(sent("T3touradd"));
    }
}
