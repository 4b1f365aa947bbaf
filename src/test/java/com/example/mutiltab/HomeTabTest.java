/*
 * Robolectric tests for the home screen Mymain and the screens it opens, each run against a local
 * CrmServer that answers the app's requests. A test usually logs in, starts Mymain, taps a home
 * view, and then starts by hand the activity whose launch intent that tap recorded. It then checks
 * list rows, totals and labels, drives buttons, and asserts on the query string the screen sent
 * and on the dialog or toast it showed. The app object is state shared between screens: row taps
 * store customer and record ids in it (PGetKHBH, PGetAID) for the next screen to read. Some tests
 * also set that object directly before starting a screen, to skip the home screen.
 */
package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Calendar;

import crmserver.CrmServer;

/** The home tab (FragTab1) and the lists it opens: month follow-ups, shared customers, quick sale, password, settings,
 *  staff QR code, product usage, public pool, task view; and the Tmmesg Back key */
public class HomeTabTest extends TestSupport {

    /** Logs in, taps the home tab's view id and starts the screen it opens */
    private <T extends Activity> T openFromHome(int id, Class<T> c) throws Exception {
        // login() returns the intent Mymain is started with, so it must run first; the home tab's
        // click handlers only work once Mymain has been started from it.
        Mymain main = start(Mymain.class, login());
        click(main, id);
        // The click only records a launch request; starting the intent recorded for c is what
        // creates and runs the target screen, so assertions on it come after this.
        return start(c, nextStartedOf(main, c));
    }

    private static String today() {
        // Builds the date with no zero padding, in the same form the tests expect in GMDAT and
        // PDAT.
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so it needs +1: month index 2 and day 5 give "<year>-3-5".
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Taps row pos and starts the screen it opens */
    private <T extends Activity> T tap(Activity a, int listId, int pos, Class<T> c) {
        // The shadow fires the list's item-click listener for pos even though the list has not
        // been laid out.
        shadowOf((ListView) a.findViewById(listId)).performItemClick(pos);
        return start(c, nextStartedOf(a, c));
    }

    @Test
    public void dashboardShowsFiguresAndLogoutClosesMain() throws Exception {
        Mymain main = start(Mymain.class, login());
        assertText(main, R.id.t1_al_bdc, "公告：本周六上午门店盘点");
        assertText(main, R.id.t1_al_mms, "您有2条新留言");
        assertText(main, R.id.t1_al_m4, "3");
        assertText(main, R.id.t1_al_m8, "1");
        assertText(main, R.id.t1_msg_m3val, "：1580.00");
        assertText(main, R.id.t1_msg_m6val, "：1");

        click(main, R.id.t1_exit);
        // UCHK changes between runs, so only the part of the logout request before it is pinned.
        assertTrue(sent("T1Exit").startsWith("/mp/T1Exit.aspx?DCODE=1001&UID=0001&UCHK="));
        // Logging out must end Mymain as well as notify the server.
        assertTrue(main.isFinishing());
    }

    @Test
    public void noticesListAndRowOpensNotice() throws Exception {
        T1altbdc bdc = openFromHome(R.id.t1_al_bdc, T1altbdc.class);
        ListView lv = bdc.findViewById(R.id.t1_bdc_cuslv);
        assertEquals("本周六上午门店盘点", row(lv, 0, R.id.t1_lbd_lcap));
        assertEquals("2026-12-08", row(lv, 1, R.id.t1_lbd_ldate));
        assertText(bdc, R.id.t1_bdc_msg, "合计：2");
        // The first load of the notice list sends UION=0.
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

        // Tapping a row must store its customer code in app before T2basedis opens, because the
        // detail screen is started without the code in its intent.
        shadowOf(lv).performItemClick(0);
        nextStartedOf(cus, T2basedis.class);
        assertEquals("K0001", app.PGetKHBH());

        // getView with no recycled view builds row 1's view, and clicking its tick control must
        // reach the row data. The HLST check below shows that only row 1's id was sent.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.t1_lac_lsel).performClick();
        click(cus, R.id.t1_ac_btnok);
        // btnok sends ALTM=1, the ticked ids in HLST and RWPL=0; btnpl in the month list sends
        // RWPL=1 instead.
        assertTrue(sent("T1ACusRw").endsWith("&ALTM=1&HLST=A0002&RWPL=0"));
        assertEquals("保存成功", message(cus));
    }

    @Test
    public void alertCustomersNoneTickedIsRefused() throws Exception {
        // Only the login session is needed here; the screen is started straight from an intent
        // whose MALT picks which alert list it shows.
        login();
        T1altcus cus = start(T1altcus.class, new Intent().putExtra("MALT", "0"));
        // MALT "0" changes the date column heading shown in t1_ac_ldate.
        assertText(cus, R.id.t1_ac_ldate, "客户生日");
        click(cus, R.id.t1_ac_btnpl);
        assertEquals("无选择客户", message(cus));
        click(cus, R.id.t1_ac_btnok);
        assertEquals("无选择客户", message(cus));
        // Both buttons refuse before any request is built, so no T1ACusRw request went out.
        assertNull(sent("T1ACusRw"));
    }

    @Test
    public void intentionsListDetailAndHandling() throws Exception {
        T1altadd add = openFromHome(R.id.t1_al_m4, T1altadd.class);
        // The filter spinner offers exactly four choices.
        assertEquals(4, ((Spinner) add.findViewById(R.id.t1_aa_item)).getCount());
        ListView lv = add.findViewById(R.id.t1_aa_cuslv);
        assertEquals("张三", row(lv, 0, R.id.t1_laa_lname));
        assertEquals("想了解冬季新品价格", row(lv, 0, R.id.t1_laa_ladd));
        assertText(add, R.id.t1_aa_msg, "合计：2");

        T1adddis dis = tap(add, R.id.t1_aa_cuslv, 0, T1adddis.class);
        assertTrue(url(dis, R.id.t1_aad_webview).contains("/mp/T1AAdddis.aspx?DCODE=1001&UID=0001&"));
        assertTrue(url(dis, R.id.t1_aad_webview).contains("&HID=Y0001&RndID="));
        // Clicking t1_aae_cl sets HCL=1 in the save request below.
        dis.findViewById(R.id.t1_aae_cl).performClick();
        setText(dis, R.id.t1_aae_cms, "已电话联系");
        click(dis, R.id.t1_aae_btnok);
        assertTrue(sent("T1AAddEdit").endsWith("&HID=Y0001&HCL=1&HMS=已电话联系"));
        // On success this screen reports with a toast and closes, not with a message box.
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
        // Ticking t1_awe_msg gives MSG=1; SMS and LINK stay 0 because their controls are left
        // untouched.
        dis.findViewById(R.id.t1_awe_msg).performClick();
        click(dis, R.id.t1_awe_btnok);
        assertTrue(sent("T1AWorkEdit").endsWith("&RID=R0001&HMS=已回访&SMS=0&MSG=1&LINK=0"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taskReplyEmptyIsRefused() throws Exception {
        login();
        // With no intent extra, T1workdis reads the task id from app, so it is set before the
        // screen starts.
        app.PSetAID("R0001");
        T1workdis dis = start(T1workdis.class);
        // A reply of a single space is refused just like empty text.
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

        // A long press picks row 0 for the context menu; item 2 then opens the plan editor filled
        // in from the server's record.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        plan.onContextItemSelected(new RoboMenuItem(2));
        T4planedit edit = start(T4planedit.class, nextStartedOf(plan, T4planedit.class));
        assertText(edit, R.id.t4_pe_khbh, "张三(K0001)");
        assertEquals("电话回访", ((Spinner) edit.findViewById(R.id.t4_pe_type)).getSelectedItem());
        assertText(edit, R.id.t4_pe_date, "2026-12-12");
        setText(edit, R.id.t4_pe_ms, "改为上门");
        click(edit, R.id.t4_pe_ok);
        // PTYP=1 is the position of the chosen type; PDAT and PMS carry the loaded date and the
        // edited text.
        assertTrue(sent("T4PlanEdit").endsWith("&AID=P0001&PTYP=1&PDAT=2026-12-12&PMS=改为上门"));
        assertTrue(edit.isFinishing());

        // serverWith answers T4PlanDisGet with a record whose last field, the description, is
        // empty, so the editor opens with no description.
        CrmServer noDescription = serverWith("T4PlanDisGet", "P0001,K0001,电话回访,2026-12-12,未处理,");
        try {
            edit = start(T4planedit.class);
            click(edit, R.id.t4_pe_ok);
            assertTrue(edit.isFinishing()); // a plan saved without a description
        } finally {
            // The replacement server is stopped even when an assertion fails, so later tests do
            // not find it still running.
            noDescription.stop();
        }
    }

    @Test
    public void planEditWithoutDetailRefusesEmptyDateAndPicksFromToday() throws Exception {
        login();
        // The server starts on port 0, and the port actually used is read back through getPort.
        // Its empty temp directory gives it no plan to return.
        CrmServer empty = new CrmServer(0, Files.createTempDirectory("empty").toFile());
        empty.start();
        try {
            // Pointing app at the empty server makes T4planedit find no plan detail for the id.
            app.PSetUrl("127.0.0.1:" + empty.getPort());
            app.PSetAID("P0001");
            T4planedit edit = start(T4planedit.class);
            // With no detail loaded the date is blank, and saving is refused with the input-check
            // message.
            assertText(edit, R.id.t4_pe_date, "");
            click(edit, R.id.t4_pe_ok);
            assertEquals(app.PGetMsgInputChk(), message(edit));
            click(edit, R.id.t4_pe_date);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // The date picker opens on the current year when the field holds no date.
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
        // The month list's first load sends UALT=0.
        assertTrue(sent("T1monthCus").contains("&UALT=0&"));
        ListView lv = cus.findViewById(R.id.t1_mcs_cuslv);
        assertEquals("李四", row(lv, 1, R.id.t1_lmoc_lname));
        assertEquals("2026-12-05", row(lv, 1, R.id.t1_lmoc_ldate));

        shadowOf(lv).performItemClick(1);
        nextStartedOf(cus, T2basedis.class);
        assertEquals("K0002", app.PGetKHBH());

        cus.findViewById(R.id.t1_mcs_lsel).performClick();
        click(cus, R.id.t1_mcs_btnpl);
        // After t1_mcs_lsel is clicked, HLST carries both row ids joined by $, and btnpl marks
        // them with RWPL=1.
        assertTrue(sent("T1ACusRw").endsWith("&ALTM=0&HLST=K0001$K0002&RWPL=1"));
        assertEquals("保存成功", message(cus));
    }

    @Test
    public void monthCustomersNoneTickedIsRefused() throws Exception {
        login();
        // MALT "2" switches the header text to a different customer list.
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
        // Month sales load first with UDAT=0 and MTYP=0.
        assertTrue(sent("T1monthcons").contains("&UDAT=0&MTYP=0&"));
        ListView lv = cons.findViewById(R.id.t1_mos_listview);
        assertEquals("李四", row(lv, 1, R.id.t1_lmos_lname));
        assertEquals("300.00", row(lv, 1, R.id.t1_lmos_lymon));

        shadowOf(lv).performItemClick(1);
        nextStartedOf(cons, T2consdis.class);
        // An order row sets both the order id and the customer code in app before T2consdis opens.
        assertEquals("D0002", app.PGetAID());
        assertEquals("K0002", app.PGetKHBH());
    }

    @Test
    public void monthFollowUpsListAndRowOpensRecord() throws Exception {
        T1monthlink ml = openFromHome(R.id.t1_msg_m5val, T1monthlink.class);
        assertText(ml, R.id.t1_mol_msg, "合计：2");
        Spinner type = ml.findViewById(R.id.t1_mol_type);
        assertEquals(4, type.getAdapter().getCount());
        assertEquals("微信", type.getAdapter().getItem(2));
        // The first load sends the spinner's first type, not an empty value.
        assertTrue(sent("T1monthlink").contains("&UDAT=0&UTYP=全部&"));
        ListView lv = ml.findViewById(R.id.t1_mol_listview);
        assertEquals("张三", row(lv, 0, R.id.t1_lmol_lname));
        assertEquals("回访冬季新品体验", row(lv, 0, R.id.t1_lmol_lms));

        shadowOf(lv).performItemClick(1);
        nextStartedOf(ml, T2linkdis.class);
        assertEquals("L0002", app.PGetAID());
        assertEquals("K0002", app.PGetKHBH());

        // Changing the type takes effect only after refresh is tapped, and the next request
        // carries the newly chosen type.
        type.setSelection(1);
        click(ml, R.id.t1_mol_refresh);
        assertTrue(sent("T1monthlink").contains("&UDAT=0&UTYP=电话&"));
    }

    @Test
    public void sharedCustomersRowOpensDetailAndMenuClearsAid() throws Exception {
        T1monthshare ms = openFromHome(R.id.t1_msg_m6val, T1monthshare.class);
        assertText(ms, R.id.t1_msh_msg, "合计：1");
        assertTrue(sent("T1monthshare").contains("&UALT=0&"));
        ListView lv = ms.findViewById(R.id.t1_msh_listview);
        assertEquals("王五", row(lv, 0, R.id.t1_lmsh_lname));

        shadowOf(lv).performItemClick(0);
        nextStartedOf(ms, T2basedis.class);
        assertEquals("K0003", app.PGetKHBH());

        app.PSetAID("L0001");  // left by an earlier list
        // The long press switches app to the PLAN function and clears the id left behind. Without
        // that, the screen opened next would read the old id.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        assertEquals("PLAN", app.PGetFUN());
        assertEquals("", app.PGetAID());
        // Menu item 1 opens T2baselink.
        ms.onContextItemSelected(new RoboMenuItem(1));
        nextStartedOf(ms, T2baselink.class);
    }

    @Test
    public void quickSaleAddsLineAndSaves() throws Exception {
        T1speed sp = openFromHome(R.id.t1_msg_new, T1speed.class);
        Spinner stype = sp.findViewById(R.id.t1_sp_stype);
        assertEquals(6, stype.getAdapter().getCount());
        assertEquals("微信支付", stype.getAdapter().getItem(5));
        Spinner cus = sp.findViewById(R.id.t1_sp_skhbh);
        assertEquals("张三_13800000001_K0001", cus.getSelectedItem());
        // The customer's price comes from a GetSelfPrice reply after the screen opens, so the test
        // waits for it to fill the price field.
        waitUntil(() -> "100.00".equals(text(sp, R.id.t1_sp_pri)));
        assertText(sp, R.id.t1_sp_sy, "500");
        // The price lookup is asked for the preselected customer and product.
        assertTrue(sent("GetSelfPrice").contains("&KHBH=K0001&PCODE=P001&"));

        // a higher typed price is lowered to the customer's price on adding, and so is the amount
        sp.findViewById(R.id.t1_sp_pri).requestFocus();
        // Focus is on the price field while the higher price is typed and is then moved away, as a
        // user leaving the field would do.
        setText(sp, R.id.t1_sp_pri, "150");
        sp.findViewById(R.id.t1_sp_mon).requestFocus();
        click(sp, R.id.t1_sp_add);
        // The total shows the lowered price, not the typed 150.
        assertText(sp, R.id.t1_sp_zje, "100.00");
        click(sp, R.id.t1_sp_ok);
        String req = sent("T2BaseCons");
        // GLST is $-separated; it starts with the product code, quantity 1 and the lowered price
        // 100.0, and the date is today's in unpadded form.
        assertTrue(req, req.contains("&KID=K0001&GMDAT=" + today() + "&GLST=P001$1$100.0$0$40.00$0$100.00&PMON=0&"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sp.isFinishing());
    }

    @Test
    public void quickSaleChecks() throws Exception {
        T1speed sp = openFromHome(R.id.t1_msg_new, T1speed.class);
        // Saving with no sale lines is refused with the input-check message.
        click(sp, R.id.t1_sp_ok);
        assertEquals(app.PGetMsgInputChk(), message(sp));

        // Quantity 0 is refused, and a pick-up quantity of 2 is refused when it is larger than the
        // quantity of 1.
        setText(sp, R.id.t1_sp_num, "0");
        click(sp, R.id.t1_sp_add);
        assertEquals("数量错误", message(sp));
        setText(sp, R.id.t1_sp_num, "1");
        setText(sp, R.id.t1_sp_lq, "2");
        click(sp, R.id.t1_sp_add);
        assertEquals("领取数量错误", message(sp));
        setText(sp, R.id.t1_sp_lq, "1");
        // A valid line is added here, so the later checks run with a total of 100.00.
        click(sp, R.id.t1_sp_add);

        // A purchase date in a later year is refused.
        setText(sp, R.id.t1_sp_date, (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-1-1");
        click(sp, R.id.t1_sp_ok);
        assertEquals("购买日期错误", message(sp));
        setText(sp, R.id.t1_sp_date, today());
        // A collected amount of 1000 is larger than the 100.00 total, so it is refused.
        setText(sp, R.id.t1_sp_mon, "1000");
        click(sp, R.id.t1_sp_ok);
        assertEquals("收款金额错误", message(sp));
        ((Spinner) sp.findViewById(R.id.t1_sp_stype)).setSelection(1);
        // With payment type 1, collecting 60 against a balance of 50 is refused with 储值不足.
        setText(sp, R.id.t1_sp_sy, "50");
        setText(sp, R.id.t1_sp_mon, "60");
        click(sp, R.id.t1_sp_ok);
        assertEquals("储值不足", message(sp));
        // a quantity still being typed when 加入 is tapped counts in the line's amount
        sp.findViewById(R.id.t1_sp_num).requestFocus();
        // The quantity 3 is still in the focused field when 加入 is tapped, and it still counts: 100
        // + 3×100 + 2×100 = 600.00.
        setText(sp, R.id.t1_sp_num, "3");
        click(sp, R.id.t1_sp_add);
        setText(sp, R.id.t1_sp_num, "2");
        click(sp, R.id.t1_sp_add);
        assertText(sp, R.id.t1_sp_zje, "600.00");

        setText(sp, R.id.t1_sp_khbh, "无此客户");
        // Running the main looper lets the text-change handling clear the selection before 加入 is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(sp, R.id.t1_sp_add);
        assertEquals("客户、产品未选择", message(sp));
        // None of the refused saves sent a sale request.
        assertEquals(null, sent("T2BaseCons"));
    }

    @Test
    public void changePasswordKeepsCaseAndChecksFields() throws Exception {
        T1updpwd up = openFromHome(R.id.t1_btn_pwd, T1updpwd.class);
        click(up, R.id.t1_up_ok);
        assertEquals(app.PGetMsgInputChk(), message(up));
        setText(up, R.id.t1_up_old, "Abc123");
        setText(up, R.id.t1_up_new1, "Xyz789");
        // New passwords that differ are refused before any request, as the null T1UdpPwd check
        // shows.
        setText(up, R.id.t1_up_new2, "Xyz78");
        click(up, R.id.t1_up_ok);
        assertEquals(app.PGetMsgInputChk(), message(up));
        assertEquals(null, sent("T1UdpPwd"));

        setText(up, R.id.t1_up_new2, "Xyz789");
        click(up, R.id.t1_up_ok);
        // Both passwords are sent transformed, not as typed. The exact expected values pin that
        // transform, including its handling of upper and lower case.
        assertTrue(sent("T1UdpPwd").endsWith("&POLD=FQjzBy&PNEW=O68wEv"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(up.isFinishing());
    }

    @Test
    public void settingsLegalLinksOpenPrivacyPages() throws Exception {
        T1setup su = openFromHome(R.id.t1_btn_set, T1setup.class);
        // Each service link sends MYSP "0" and each privacy link sends MYSP "1" to TPrivacy.
        int[] links = {R.id.t1_sul_service, R.id.t1_sur_service, R.id.t1_sul_privacy, R.id.t1_sur_privacy};
        String[] mysp = {"0", "0", "1", "1"};
        for (int i = 0; i < links.length; i++) {
            click(su, links[i]);
            assertEquals(mysp[i], nextStartedOf(su, TPrivacy.class).getStringExtra("MYSP"));
        }
    }

    @Test
    public void staffQrCodePage() throws Exception {
        T1playerqrcode qr = openFromHome(R.id.t1_al_scan, T1playerqrcode.class);
        assertText(qr, R.id.t1_pc_pcode, "100100000001");
        assertText(qr, R.id.t1_pc_pname, "admin");
        String url = url(qr, R.id.t1_pc_webview);
        // On this page the UID parameter carries the staff code shown in t1_pc_pcode, not the
        // login's UID.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.getPort()
                + "/mp/T1PlayerQrcode.aspx?DCODE=1001&UID=100100000001&UCHK="));
        assertTrue(url, url.contains("&UTOK=TK10010001&PCODE=100100000001&RndID="));
    }

    @Test
    public void productUsageSearchAndEdit() throws Exception {
        T5use us = openFromHome(R.id.t1_btn_use, T5use.class);
        assertText(us, R.id.t5_msg, "合计：1");
        // With the defaults, the first search sends zero or empty values for all four filters.
        assertTrue(sent("T5List").contains("&UION=0&UITW=0&UIZE=0&ZEVA=&"));
        ListView lv = us.findViewById(R.id.t5_listview);
        assertEquals("精华面霜×3", row(lv, 0, R.id.t5_lp_lproduct));
        ((Spinner) us.findViewById(R.id.t5_pro)).setSelection(1);
        ((Spinner) us.findViewById(R.id.t5_date)).setSelection(2);
        ((Spinner) us.findViewById(R.id.t5_item)).setSelection(1);
        // The product, date and field spinners map to UION as a product code, UITW as the date
        // position and UIZE as the field position; ZEVA is the typed value.
        setText(us, R.id.t5_inval, "138");
        click(us, R.id.t5_fresh);
        assertTrue(sent("T5List").contains("&UION=P001&UITW=2&UIZE=1&ZEVA=138&"));
        ((Spinner) us.findViewById(R.id.t5_item)).setSelection(0);
        // A value containing a space is sent unchanged in ZEVA.
        setText(us, R.id.t5_inval, "诸葛 琴");
        click(us, R.id.t5_fresh);
        assertTrue(sent("T5List").contains("&UIZE=0&ZEVA=诸葛 琴&"));
        assertText(us, R.id.t5_msg, "合计：1");

        shadowOf(lv).performItemClick(0);
        T5useedit ue = start(T5useedit.class, nextStartedOf(us, T5useedit.class));
        assertText(ue, R.id.t5_ue_khbh, "张三(K0001)");
        assertText(ue, R.id.t5_ue_pro, "精华面霜_U0001");
        click(ue, R.id.t5_ue_ok);
        // Saving before a usage quantity is entered is refused.
        assertEquals(app.PGetMsgInputChk(), message(ue));
        setText(ue, R.id.t5_ue_sysl, "2");
        click(ue, R.id.t5_ue_ok);
        // SYL is the entered quantity, PCODE the code taken from the product text, and PDAT is
        // today.
        assertTrue(sent("T5UseEdit").contains("&KHBH=K0001&PCODE=U0001&SYL=2&PDAT=" + today() + "&"));
        assertTrue(ue.isFinishing());
    }

    @Test
    public void publicPoolClaimTickedRows() throws Exception {
        T2basepub bp = openFromHome(R.id.t1_btn_pub, T2basepub.class);
        assertText(bp, R.id.t2_bpu_msg, "合计：1");
        ListView lv = bp.findViewById(R.id.t2_bpu_cuslv);
        assertEquals("王五", row(lv, 0, R.id.t2_lpu_lname));
        click(bp, R.id.t2_bpu_link);
        // Claiming with no row ticked is refused before any request.
        assertEquals("无选择客户", message(bp));

        // t2_bpu_chk ticks the row, so the next claim has one customer to send.
        click(bp, R.id.t2_bpu_chk);
        String host = app.PGetUrl();
        app.PSetUrl("127.0.0.1:1");  // server unreachable
        click(bp, R.id.t2_bpu_link);
        // A failed request shows the execution-error message and leaves the claim button enabled,
        // so the user can try again.
        assertEquals(app.PGetMsgExecErr(), message(bp));
        assertTrue(bp.findViewById(R.id.t2_bpu_link).isEnabled());
        // Restoring the server address lets the retry reach the server and succeed.
        app.PSetUrl(host);
        click(bp, R.id.t2_bpu_link);
        assertTrue(sent("T2basepublink").endsWith("&KLST=K0003"));
        assertEquals("保存成功", message(bp));
    }

    @Test
    public void publicPoolDetailClaimAndHistory() throws Exception {
        T2basepub bp = openFromHome(R.id.t1_btn_pub, T2basepub.class);
        shadowOf((ListView) bp.findViewById(R.id.t2_bpu_cuslv)).performItemClick(0);
        T2pubdis pd = start(T2pubdis.class, nextStartedOf(bp, T2pubdis.class));
        assertText(pd, R.id.t2_pud_khbh, "张三(K0003)");
        assertText(pd, R.id.t2_pud_unit, "华东贸易公司");
        assertText(pd, R.id.t2_pudc_unit, "工作单位");
        assertText(pd, R.id.t2_pud_photo, "有");
        // The claim button t2_pud_esf is shown on this detail screen.
        assertEquals(View.VISIBLE, pd.findViewById(R.id.t2_pud_esf).getVisibility());

        click(pd, R.id.t2_pud_linked);
        T2linklist ll = start(T2linklist.class, nextStartedOf(pd, T2linklist.class));
        String url = url(ll, R.id.t2_ll_webview);
        // The follow-up history page is opened for the customer shown in the detail.
        assertTrue(url, url.contains("/mp/LinkDisLst.aspx?DCODE=1001&UID=0001&") && url.contains("&KHBH=K0003&"));

        click(pd, R.id.t2_pud_esf);
        // Claiming from the detail sends the same T2basepublink request as the list does, then
        // shows a toast and closes the screen.
        assertTrue(sent("T2basepublink").endsWith("&KLST=K0003"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pd.isFinishing());
    }

    @Test
    public void taskViewFromWorkCheck() throws Exception {
        T6totalchk tc = openFromHome(R.id.t6_btn_work, T6totalchk.class);
        ((Spinner) tc.findViewById(R.id.t1_tk_citem)).setSelection(4);
        // The chosen spinner position is sent as USEL.
        click(tc, R.id.t1_tk_btnok);
        assertTrue(sent("T1TolCheck").contains("&USEL=4&"));
        shadowOf((ListView) tc.findViewById(R.id.t1_tk_tollv)).performItemClick(0);
        T4workdis wd = start(T4workdis.class, nextStartedOf(tc, T4workdis.class));
        String url = url(wd, R.id.t4_tcw_webview);
        // The task view loads the same T1AWorkDis page as the home task detail, with the row's id
        // as RID.
        assertTrue(url, url.contains("/mp/T1AWorkDis.aspx?DCODE=1001&UID=0001&") && url.contains("&RID=A0001&"));
    }

    @Test
    public void serverMessagesBackKeyResumesPolling() throws Exception {
        Mymain main = start(Mymain.class, login());
        // Message 2 makes Mymain poll the server. Its reply sets the message flag to 1 and opens
        // Tmmesg.
        main.mHandler.sendEmptyMessage(2);
        waitUntil(() -> app.PGetMMeg() == 1);
        Tmmesg tm = start(Tmmesg.class, nextStartedOf(main, Tmmesg.class));
        // Leaving Tmmesg with Back closes it and resets the flag to 0, so the home screen goes
        // back to polling.
        tm.onBackPressed();
        assertTrue(tm.isFinishing());
        assertEquals(0, app.PGetMMeg());
    }
}
