package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import crmserver.CrmServer;

/** The home tab (FragTab1) and the lists it opens */
public class HomeTabTest extends TestSupport {

    /** Logs in, taps the home tab's view id and starts the screen it opens */
    private <T extends Activity> T openFromHome(int id, Class<T> c) throws Exception {
        Mymain main = start(Mymain.class, login());
        assertTrue(main.findViewById(id).performClick());
        return start(c, nextStartedOf(main, c));
    }

    private static String row(ListView lv, int pos, int id) {
        return ((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(id)).getText().toString();
    }

    private static String url(Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    /** Taps row pos and starts the screen it opens */
    private <T extends Activity> T tap(Activity a, int listId, int pos, Class<T> c) {
        shadowOf((ListView) a.findViewById(listId)).performItemClick(pos);
        return start(c, nextStartedOf(a, c));
    }

    @Test
    public void dashboardShowsFiguresAndLogoutClosesMain() throws Exception {
        Mymain main = start(Mymain.class, login());
        assertEquals("公告：本周六上午门店盘点", ((TextView) main.findViewById(R.id.t1_al_bdc)).getText().toString());
        assertEquals("您有2条新留言", ((TextView) main.findViewById(R.id.t1_al_mms)).getText().toString());
        assertEquals("3", ((TextView) main.findViewById(R.id.t1_al_m4)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.t1_al_m8)).getText().toString());
        assertEquals("：1580.00", ((TextView) main.findViewById(R.id.t1_msg_m3val)).getText().toString());
        assertEquals("：1", ((TextView) main.findViewById(R.id.t1_msg_m6val)).getText().toString());

        click(main, R.id.t1_exit);
        assertTrue(sent("T1Exit").startsWith("/mp/T1Exit.aspx?DCODE=1001&UID=0001&UCHK="));
        assertTrue(main.isFinishing());
    }

    @Test
    public void noticesListAndRowOpensNotice() throws Exception {
        T1altbdc bdc = openFromHome(R.id.t1_al_bdc, T1altbdc.class);
        ListView lv = bdc.findViewById(R.id.t1_bdc_cuslv);
        assertEquals("本周六上午门店盘点", row(lv, 0, R.id.t1_lbd_lcap));
        assertEquals("2026-12-08", row(lv, 1, R.id.t1_lbd_ldate));
        assertText(bdc, R.id.t1_bdc_msg, "合计：2");
        assertTrue(sent("T1BdcList").contains("&UION=0&"));

        T1bdcdis dis = tap(bdc, R.id.t1_bdc_cuslv, 1, T1bdcdis.class);
        assertTrue(url(dis, R.id.t1_bdd_webview).contains("/mp/T1bdcdis.aspx?DCODE=1001&UID=0001&UCHK="));
        assertTrue(url(dis, R.id.t1_bdd_webview).contains("&RID=B0002&RndID="));
    }

    @Test
    public void messagesListAndRowOpensMessage() throws Exception {
        T1altmsg msg = openFromHome(R.id.t1_al_mms, T1altmsg.class);
        ListView lv = msg.findViewById(R.id.t1_amg_cuslv);
        assertEquals("王店长", row(lv, 0, R.id.t1_lmg_lplay));
        assertEquals("请今天回访张三", row(lv, 0, R.id.t1_lmg_lms));
        assertText(msg, R.id.t1_amg_msg, "合计：2");

        T1msgdis dis = tap(msg, R.id.t1_amg_cuslv, 0, T1msgdis.class);
        assertTrue(url(dis, R.id.t1_mgd_webview).contains("/mp/T1msgdis.aspx?DCODE=1001&UID=0001&"));
        assertTrue(url(dis, R.id.t1_mgd_webview).contains("&MID=N0001&RndID="));
    }

    @Test
    public void alertCustomersListTapAndMarking() throws Exception {
        T1altcus cus = openFromHome(R.id.t1_al_m2, T1altcus.class);
        assertText(cus, R.id.t1_ac_msg, "产品将用完顾客");
        assertText(cus, R.id.t1_ac_mnum, "合计：2");
        assertTrue(sent("T1AltCus").contains("&UALT=1&DSEL=0&"));
        ListView lv = cus.findViewById(R.id.t1_ac_cuslv);
        assertEquals("李四", row(lv, 1, R.id.t1_lac_lname));
        assertEquals("会员护理卡", row(lv, 1, R.id.t1_lac_lpro));

        shadowOf(lv).performItemClick(0);
        nextStartedOf(cus, T2basedis.class);
        assertEquals("K0001", app.PGetKHBH());

        lv.getAdapter().getView(1, null, lv).findViewById(R.id.t1_lac_lsel).performClick();
        click(cus, R.id.t1_ac_btnok);
        assertTrue(sent("T1ACusRw").endsWith("&ALTM=1&HLST=A0002&RWPL=0"));
        assertEquals("保存成功", message(cus));
    }

    @Test
    public void alertCustomersNoneTickedIsRefused() throws Exception {
        login();
        T1altcus cus = start(T1altcus.class, new Intent().putExtra("MALT", "0"));
        assertText(cus, R.id.t1_ac_ldate, "客户生日");
        click(cus, R.id.t1_ac_btnpl);
        assertEquals("无选择客户", message(cus));
        click(cus, R.id.t1_ac_btnok);
        assertEquals("无选择客户", message(cus));
        assertNull(sent("T1ACusRw"));
    }

    @Test
    public void intentionsListDetailAndHandling() throws Exception {
        T1altadd add = openFromHome(R.id.t1_al_m4, T1altadd.class);
        assertEquals(4, ((Spinner) add.findViewById(R.id.t1_aa_item)).getCount());
        ListView lv = add.findViewById(R.id.t1_aa_cuslv);
        assertEquals("张三", row(lv, 0, R.id.t1_laa_lname));
        assertEquals("想了解冬季新品价格", row(lv, 0, R.id.t1_laa_ladd));
        assertText(add, R.id.t1_aa_msg, "合计：2");

        T1adddis dis = tap(add, R.id.t1_aa_cuslv, 0, T1adddis.class);
        assertTrue(url(dis, R.id.t1_aad_webview).contains("/mp/T1AAdddis.aspx?DCODE=1001&UID=0001&"));
        assertTrue(url(dis, R.id.t1_aad_webview).contains("&HID=Y0001&RndID="));
        dis.findViewById(R.id.t1_aae_cl).performClick();
        setText(dis, R.id.t1_aae_cms, "已电话联系");
        click(dis, R.id.t1_aae_btnok);
        assertTrue(sent("T1AAddEdit").endsWith("&HID=Y0001&HCL=1&HMS=已电话联系"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(dis.isFinishing());
    }

    @Test
    public void tasksListDetailAndReply() throws Exception {
        T1altwork work = openFromHome(R.id.t1_al_m5, T1altwork.class);
        ListView lv = work.findViewById(R.id.t1_aw_cuslv);
        assertEquals("回访李四的护理效果", row(lv, 0, R.id.t1_laa_ladd));
        assertText(work, R.id.t1_aw_msg, "合计：1");

        T1workdis dis = tap(work, R.id.t1_aw_cuslv, 0, T1workdis.class);
        assertTrue(url(dis, R.id.t1_awd_webview).contains("/mp/T1AWorkDis.aspx?DCODE=1001&UID=0001&"));
        assertTrue(url(dis, R.id.t1_awd_webview).contains("&RID=R0001&RndID="));
        setText(dis, R.id.t1_awe_zms, "已回访");
        dis.findViewById(R.id.t1_awe_msg).performClick();
        click(dis, R.id.t1_awe_btnok);
        assertTrue(sent("T1AWorkEdit").endsWith("&RID=R0001&HMS=已回访&SMS=0&MSG=1&LINK=0"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taskReplyEmptyIsRefused() throws Exception {
        login();
        app.PSetAID("R0001");
        T1workdis dis = start(T1workdis.class);
        setText(dis, R.id.t1_awe_zms, " ");
        click(dis, R.id.t1_awe_btnok);
        assertEquals(app.PGetMsgInputChk(), message(dis));
        assertNull(sent("T1AWorkEdit"));
    }

    @Test
    public void plansListDetailCompletionAndEdit() throws Exception {
        T1altplan plan = openFromHome(R.id.t1_al_m6, T1altplan.class);
        assertEquals("行动分类", ((Spinner) plan.findViewById(R.id.t4_ptype)).getItemAtPosition(0));
        ListView lv = plan.findViewById(R.id.t4_listview);
        assertEquals(2, lv.getAdapter().getCount());
        assertText(plan, R.id.t4_msg, "合计：2");

        T4plandis dis = tap(plan, R.id.t4_listview, 0, T4plandis.class);
        assertTrue(url(dis, R.id.t4_pd_webview).contains("/mp/T4PlanDis.aspx?DCODE=1001&UID=0001&"));
        assertTrue(url(dis, R.id.t4_pd_webview).contains("&AID=P0001&RndID="));
        setText(dis, R.id.t4_pdu_cms, "已完成回访");
        click(dis, R.id.t4_pdu_bok);
        assertTrue(sent("T4PlanDue").endsWith("&AID=P0001&CMS=已完成回访"));
        assertTrue(dis.isFinishing());

        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        plan.onContextItemSelected(new RoboMenuItem(2));
        T4planedit edit = start(T4planedit.class, nextStartedOf(plan, T4planedit.class));
        assertText(edit, R.id.t4_pe_khbh, "张三(K0001)");
        assertEquals("电话回访", ((Spinner) edit.findViewById(R.id.t4_pe_type)).getSelectedItem());
        assertText(edit, R.id.t4_pe_date, "2026-12-12");
        setText(edit, R.id.t4_pe_ms, "改为上门");
        click(edit, R.id.t4_pe_ok);
        assertTrue(sent("T4PlanEdit").endsWith("&AID=P0001&PTYP=1&PDAT=2026-12-12&PMS=改为上门"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void planEditWithoutDetailRefusesEmptyDateAndPicksFromToday() throws Exception {
        login();
        CrmServer empty = new CrmServer(0, Files.createTempDirectory("empty").toFile());
        empty.start();
        try {
            app.PSetUrl("127.0.0.1:" + empty.getPort());
            app.PSetAID("P0001");
            T4planedit edit = start(T4planedit.class);
            assertText(edit, R.id.t4_pe_date, "");
            click(edit, R.id.t4_pe_ok);
            assertEquals(app.PGetMsgInputChk(), message(edit));
            click(edit, R.id.t4_pe_date);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            assertEquals(Calendar.getInstance().get(Calendar.YEAR), picker.getDatePicker().getYear());
        } finally {
            empty.stop();
        }
    }

    @Test
    public void monthCustomersListTapAndMarking() throws Exception {
        T1monthcus cus = openFromHome(R.id.t1_msg_m1val, T1monthcus.class);
        assertText(cus, R.id.t1_mcs_msg, "本月新增客户");
        assertText(cus, R.id.t1_mcs_mnum, "合计：2");
        assertTrue(sent("T1monthCus").contains("&UALT=0&"));
        ListView lv = cus.findViewById(R.id.t1_mcs_cuslv);
        assertEquals("李四", row(lv, 1, R.id.t1_lmoc_lname));
        assertEquals("2026-12-05", row(lv, 1, R.id.t1_lmoc_ldate));

        shadowOf(lv).performItemClick(1);
        nextStartedOf(cus, T2basedis.class);
        assertEquals("K0002", app.PGetKHBH());

        cus.findViewById(R.id.t1_mcs_lsel).performClick();
        click(cus, R.id.t1_mcs_btnpl);
        assertTrue(sent("T1ACusRw").endsWith("&ALTM=0&HLST=K0001$K0002&RWPL=1"));
        assertEquals("保存成功", message(cus));
    }

    @Test
    public void monthCustomersNoneTickedIsRefused() throws Exception {
        login();
        T1monthcus cus = start(T1monthcus.class, new Intent().putExtra("MALT", "2"));
        assertText(cus, R.id.t1_mcs_msg, "本月应收款客户");
        click(cus, R.id.t1_mcs_btnpl);
        assertEquals("无选择客户", message(cus));
        click(cus, R.id.t1_mcs_btnok);
        assertEquals("无选择客户", message(cus));
        assertNull(sent("T1ACusRw"));
    }

    @Test
    public void monthSalesTotalsAndRowOpensOrder() throws Exception {
        T1monthcons cons = openFromHome(R.id.t1_msg_m3val, T1monthcons.class);
        assertText(cons, R.id.t1_mos_ymoney, "金额：1580.00");
        assertText(cons, R.id.t1_mos_inmoney, "收款：1200.00");
        assertText(cons, R.id.t1_mos_msg, "合计：2");
        assertTrue(sent("T1monthcons").contains("&UDAT=0&MTYP=0&"));
        ListView lv = cons.findViewById(R.id.t1_mos_listview);
        assertEquals("李四", row(lv, 1, R.id.t1_lmos_lname));
        assertEquals("300.00", row(lv, 1, R.id.t1_lmos_lymon));

        shadowOf(lv).performItemClick(1);
        nextStartedOf(cons, T2consdis.class);
        assertEquals("D0002", app.PGetAID());
        assertEquals("K0002", app.PGetKHBH());
    }
}
