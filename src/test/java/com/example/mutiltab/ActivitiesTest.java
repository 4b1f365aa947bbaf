/*
 * Robolectric tests for the activities tab: its list and long-press menu, each screen that menu
 * opens, and scanner binding. Shared helpers open the tab, long-press a row so FragTab4 stores the
 * activity in MyApp, pick a context-menu item through Mymain, tick list checkboxes and record the
 * menu titles. Most tests then compare the request query sent to the fake server with the
 * resulting message or toast, and refusal tests check that no request was sent.
 */
package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextMenu;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The activity list (FragTab4), its long-press menu routed through Mymain, scanner settings */
public class ActivitiesTest extends TestSupport {

    /** Logs in and selects the activities tab (FragTab4) */
    Mymain tab4() throws Exception {
        Mymain main = start(Mymain.class, login());
        click(main, R.id.mymain_tab4);
        return main;
    }

    /** Long-presses row pos of the activity list, so FragTab4 sets HDBH/HNAM and its context menu */
    static ListView longPress(Mymain main, int pos) {
        ListView lv = main.findViewById(R.id.t3_listview);
        // Calls the listener directly with no row view; pos is passed as both position and id.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, pos, pos);
        return lv;
    }

    /** Long-presses row pos, chooses menu item id as Mymain routes it, and opens the screen it starts */
    <T extends Activity> T menu(Mymain main, int pos, int id, Class<T> c) {
        longPress(main, pos);
        // Mymain receives the item as it would after a real long press; the ids 0 to 7 used in
        // these tests follow the order of the titles checked in listTapAndLongPressMenu.
        main.onContextItemSelected(new RoboMenuItem(id));
        return start(c, nextStartedOf(main, c));
    }

    /** Ticks the row's checkbox as the user does */
    static void tick(ListView lv, int pos, int cbId) {
        // A row view is built afresh by getView with no recycled view, and performClick toggles
        // the box and runs its click listener the way a tap would.
        lv.getAdapter().getView(pos, null, lv).findViewById(cbId).performClick();
    }

    static int count(Activity a, int id) {
        // Counts every entry, so leading entries such as the 全部 of T3actcus's past-activity
        // spinner are included.
        return ((Spinner) a.findViewById(id)).getAdapter().getCount();
    }

    /** The titles FragTab4's context-menu listener adds */
    static List<String> menuTitles(ListView lv) {
        List<String> titles = new ArrayList<>();
        // A dynamic proxy implements ContextMenu: it records the title argument of each
        // four-argument add(groupId, itemId, order, title) call and returns null for every method.
        ContextMenu menu = (ContextMenu) Proxy.newProxyInstance(ContextMenu.class.getClassLoader(),
                new Class<?>[]{ContextMenu.class}, (p, m, args) -> {
                    if (m.getName().equals("add") && args != null && args.length == 4) {
                        titles.add(args[3].toString());
                    }
                    return null;
                });
        // Runs the listener FragTab4 registered on the list, feeding it the recording menu.
        shadowOf(lv).getOnCreateContextMenuListener().onCreateContextMenu(menu, lv, null);
        return titles;
    }

    @Test
    public void listTapAndLongPressMenu() throws Exception {
        Mymain main = tab4();
        ListView lv = main.findViewById(R.id.t3_listview);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("冬季新品体验会", row(lv, 0, R.id.t3_lp_lname));
        assertEquals("准备中", row(lv, 1, R.id.t3_lp_lhsta));
        assertText(main, R.id.t3_msg, "合计：2");

        // A plain tap opens the detail web page for that row's activity, H0002.
        shadowOf(lv).performItemClick(1);
        T3actdis dis = start(T3actdis.class, nextStartedOf(main, T3actdis.class));
        assertTrue(url(dis, R.id.t3_ad_webview).contains("/mp/ActDisLst.aspx?DCODE=1001&"));
        assertTrue(url(dis, R.id.t3_ad_webview).contains("&HDBH=H0002&"));

        // The long press alone updates MyApp's HDBH and HNAM before any menu item is chosen.
        longPress(main, 1);
        assertEquals("H0002", app.PGetHDBH());
        assertEquals("会员答谢会", app.PGetHNAM());
        assertEquals("[修改活动, 参与登记, 顾客资料处理, 生成二维码, 发放赠品, 赠品发放记录, 对应扫描设备, 扫描状态]",
                menuTitles(lv).toString());
    }

    @Test
    public void editActivity() throws Exception {
        T3actedit ed = menu(tab4(), 0, 0, T3actedit.class);
        assertText(ed, R.id.t3_ae_khbh, "H0001");
        assertText(ed, R.id.t3_ae_name, "冬季新品体验会");
        assertText(ed, R.id.t3_ae_date, "2026-12-12");
        assertText(ed, R.id.t3_ae_addr, "门店一楼");
        assertTrue(((CheckBox) ed.findViewById(R.id.t3_ae_smod)).isChecked());

        setText(ed, R.id.t3_ae_score, "15");
        click(ed, R.id.t3_ae_ok);
        // Only the score was changed; every other field is sent back as loaded, with SMOD and CMOD
        // both sent as 1.
        assertTrue(sent("T3ActEdit").contains("&HDBH=H0001&HNAM=冬季新品体验会&HMS=新品试用与讲解&SDAT=2026-12-12"
                + "&SCORE=15&HADD=门店一楼&MS=请提前到场&SMOD=1&CMOD=1"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ed.isFinishing());
    }

    @Test
    public void emptyActivityNameRefused() throws Exception {
        T3actedit ed = menu(tab4(), 0, 0, T3actedit.class);
        // A name of only a space is refused before any request.
        setText(ed, R.id.t3_ae_name, " ");
        click(ed, R.id.t3_ae_ok);
        assertEquals(app.PGetMsgInputChk(), message(ed));
        assertEquals(null, sent("T3ActEdit"));
    }

    @Test
    public void cardRegistration() throws Exception {
        T3actcard card = menu(tab4(), 0, 1, T3actcard.class);
        assertText(card, R.id.t3_aca_khbh, "H0001");
        assertText(card, R.id.t3_aca_name, "冬季新品体验会");

        setText(card, R.id.t3_aca_card, "88001");
        click(card, R.id.t3_aca_add);
        // Each added card is checked with T3ActCardChk before it joins the list; the save joins
        // the cards with "$" and sends HJF=1 for the ticked score box.
        assertTrue(sent("T3ActCardChk").endsWith("&CID=88001"));
        setText(card, R.id.t3_aca_card, "88002");
        click(card, R.id.t3_aca_add);
        ListView lv = card.findViewById(R.id.t3_aca_cuslv);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("88002", lv.getAdapter().getItem(1));

        ((CheckBox) card.findViewById(R.id.t3_aca_score)).setChecked(true);
        click(card, R.id.t3_aca_ok);
        assertTrue(sent("T3ActCard").endsWith("&HDBH=H0001&HLST=88001$88002&HJF=1"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCardRefused() throws Exception {
        T3actcard card = menu(tab4(), 0, 1, T3actcard.class);
        click(card, R.id.t3_aca_ok);
        assertEquals("无采集会员卡", message(card));
    }

    @Test
    public void activityCustomersAndButtons() throws Exception {
        T3actcus cus = menu(tab4(), 0, 2, T3actcus.class);
        assertText(cus, R.id.t3_ac_khbh, "冬季新品体验会_H0001");
        // Menu id 2 opens T3actcus, whose first load sends every filter at its first entry.
        assertTrue(sent("T3ActCusGet").contains("&HDBH=H0001&HCL=0&HPG=0&DSEL=0&XPG=0&PHDBH=&"));
        // Three entries: 全部 plus the two past activities in the fake T6ActGet reply.
        assertEquals(3, count(cus, R.id.t3_ac_phdbh));
        ListView lv = cus.findViewById(R.id.t3_ac_cuslv);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("李四", row(lv, 1, R.id.t3_lcus_lname));
        assertEquals("实际参与", row(lv, 1, R.id.t3_lcus_ldeal));

        // Position 2 is sent by the part of its text after "_", here H0002.
        select(cus, R.id.t3_ac_phdbh, 2);
        click(cus, R.id.t3_ac_fresh);
        assertTrue(sent("T3ActCusGet").contains("&PHDBH=H0002&"));

        shadowOf(lv).performItemClick(0);   // the customer's QR button rewrites the global HDBH
        // Pressing the QR button in T2basedis changes MyApp's HDBH; the submissions below must
        // still name H0001, the code T3actcus read at start.
        click(start(T2basedis.class, nextStartedOf(cus, T2basedis.class)), R.id.t2_bd_qrcode);
        setText(cus, R.id.t3_ac_ms, "已电话确认");
        String[] names = {"T3ActCusSet", "T3ActCusCancel", "T3ActCusAct"};
        int[] buttons = {R.id.t3_ac_ok, R.id.t3_ac_cancel, R.id.t3_ac_act};
        for (int i = 0; i < buttons.length; i++) {
            // Each round ticks row 1 afresh, since the previous save's refresh rebuilt the list.
            tick(lv, 1, R.id.t3_lcus_cb);
            click(cus, buttons[i]);
            // HLST carries row 1's field 6, R0002, and MS carries the note typed before the loop.
            assertTrue(names[i], sent(names[i]).endsWith("&HDBH=H0001&HLST=R0002&MS=已电话确认"));
            assertEquals("保存成功", message(cus));
        }
    }

    @Test
    public void noCustomerTickedRefused() throws Exception {
        T3actcus cus = menu(tab4(), 0, 2, T3actcus.class);
        click(cus, R.id.t3_ac_ok);
        assertEquals("未选择客户", message(cus));
        // A refusal must not reach the endpoint.
        assertEquals(null, sent("T3ActCusSet"));
    }

    @Test
    public void activityQrCode() throws Exception {
        // Menu id 3 on row 1 shows the QR page for H0002.
        T3qrcode qc = menu(tab4(), 1, 3, T3qrcode.class);
        assertText(qc, R.id.t3_qc_hdbh, "H0002");
        assertText(qc, R.id.t3_qc_hname, "会员答谢会");
        assertTrue(url(qc, R.id.webview).contains("/mp/T3ActQrcode.aspx?DCODE=1001&"));
        assertTrue(url(qc, R.id.webview).contains("&HDBH=H0002&RndID="));
    }

    @Test
    public void issueGifts() throws Exception {
        T3actzpro zp = menu(tab4(), 0, 4, T3actzpro.class);
        assertText(zp, R.id.t3_az_khbh, "冬季新品体验会_H0001");
        assertEquals(3, count(zp, R.id.t3_az_zpro));
        ListView lv = zp.findViewById(R.id.t3_az_cuslv);
        assertEquals("张三", row(lv, 0, R.id.t3_lcus_lname));

        shadowOf(lv).performItemClick(0);   // the customer's QR button rewrites the global HDBH
        click(start(T2basedis.class, nextStartedOf(zp, T2basedis.class)), R.id.t2_bd_qrcode);
        // After the QR button rewrites the global, a refresh must still list this activity's
        // customers, and the save below must still use H0001.
        click(zp, R.id.t3_az_fresh);
        assertEquals("张三", row(lv, 0, R.id.t3_lcus_lname));
        tick(lv, 0, R.id.t3_lcus_cb);
        select(zp, R.id.t3_az_zpro, 2);
        setText(zp, R.id.t3_az_num, "2");
        click(zp, R.id.t3_az_ok);
        // Gift position 2 is 购物袋, and NUM is the typed count.
        assertTrue(sent("T3ActSetZpro").endsWith("&HDBH=H0001&HLST=R0001&ZPRO=购物袋&NUM=2"));
        assertEquals("保存成功", message(zp));
    }

    @Test
    public void issueGiftsInputChecks() throws Exception {
        T3actzpro zp = menu(tab4(), 0, 4, T3actzpro.class);
        // Checks run in order: customer, gift, number; each case fixes the previous gap before
        // pressing again.
        setText(zp, R.id.t3_az_num, "1");
        click(zp, R.id.t3_az_ok);
        assertEquals("未选择客户", message(zp));

        tick(zp.findViewById(R.id.t3_az_cuslv), 0, R.id.t3_lcus_cb);
        click(zp, R.id.t3_az_ok);   // gift left at the placeholder 无
        assertEquals(app.PGetMsgInputChk(), message(zp));

        select(zp, R.id.t3_az_zpro, 1);
        setText(zp, R.id.t3_az_num, "");
        click(zp, R.id.t3_az_ok);
        assertEquals(app.PGetMsgInputChk(), message(zp));
        assertEquals(null, sent("T3ActSetZpro"));
    }

    @Test
    public void giftRecords() throws Exception {
        T3actzprolist zl = menu(tab4(), 0, 5, T3actzprolist.class);
        assertText(zl, R.id.t3_azl_khbh, "冬季新品体验会_H0001");
        ListView lv = zl.findViewById(R.id.t3_azl_cuslv);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("购物袋", row(lv, 1, R.id.t3_lcus_lcl));
        assertEquals("2026-12-13", row(lv, 1, R.id.t3_lcus_ldeal));

        select(zl, R.id.t3_azl_date, 5);
        select(zl, R.id.t3_azl_zpro, 1);
        click(zl, R.id.t3_azl_fresh);
        // The date filter is sent as its position (UDAT=5), while the gift is sent by its text.
        assertTrue(sent("T3ActZproList").contains("&HDBH=H0001&UDAT=5&ZPRO=保温杯&"));

        tick(zl.findViewById(R.id.t3_azl_cuslv), 0, R.id.t3_lcus_cb);
        click(zl, R.id.t3_azl_ok);
        assertTrue(sent("T3ActZproListSet").endsWith("&HDBH=H0001&HLST=Z0001"));
        assertEquals("保存成功", message(zl));
    }

    @Test
    public void noGiftRecordTickedRefused() throws Exception {
        T3actzprolist zl = menu(tab4(), 0, 5, T3actzprolist.class);
        click(zl, R.id.t3_azl_ok);
        assertEquals("未选择记录", message(zl));
    }

    @Test
    public void bindScanners() throws Exception {
        Mymain main = tab4();
        longPress(main, 1);
        // Menu id 6 opens no new screen: Mymain sends T3scansetall for the long-pressed H0002 and
        // shows the result itself.
        main.onContextItemSelected(new RoboMenuItem(6));
        assertTrue(sent("T3scansetall").endsWith("&HDBH=H0002"));
        assertEquals("对应成功", message(main));

        click(main, R.id.t3_scanset);
        T3scanset ss = start(T3scanset.class, nextStartedOf(main, T3scanset.class));
        ListView lv = ss.findViewById(R.id.t3_ss_cuslv);
        assertEquals("D002", row(lv, 1, R.id.t3_lss_ldid));
        assertEquals("二楼会场", row(lv, 1, R.id.t3_lss_lms));
        assertText(ss, R.id.t3_ss_msg, "合计：2");

        // A long press on row 1, then item 0 of the scanner list's own menu, opens the editor for
        // device D002.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1);
        ss.onContextItemSelected(new RoboMenuItem(0));
        T3scansetedt ed = start(T3scansetedt.class, nextStartedOf(ss, T3scansetedt.class));
        assertText(ed, R.id.t3_sse_did, "D002");
        select(ed, R.id.t3_sse_hdbh, 1);
        click(ed, R.id.t3_sse_ok);
        assertTrue(sent("T3scansetedt").endsWith("&DID=D002&HDBH=H0001"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ed.isFinishing());
    }

    @Test
    public void noActivityChosenRefused() throws Exception {
        login();
        // AID is set directly so the editor opens for a device with no activity picked.
        app.PSetAID("D001");
        T3scansetedt ed = start(T3scansetedt.class);
        click(ed, R.id.t3_sse_ok);
        assertEquals("请选择活动", message(ed));
    }

    @Test
    public void scanStatusReloadsUntilBack() throws Exception {
        Mymain main = tab4();
        longPress(main, 0);
        main.onContextItemSelected(new RoboMenuItem(7));
        // A controller is kept so the screen can later be paused, stopped and destroyed
        // explicitly.
        ActivityController<T3acttime> c = Robolectric.buildActivity(T3acttime.class,
                nextStartedOf(main, T3acttime.class)).setup();
        String first = url(c.get(), R.id.webview);
        assertTrue(first.contains("/mp/T3ActTime.aspx?DCODE=1001&"));
        assertTrue(first.contains("&HDBH=H0001&RndID="));
        waitUntil(() -> !first.equals(url(c.get(), R.id.webview)));   // reloaded after about 5 s

        c.get().onBackPressed();   // the system Back key: the reloads stop with the screen
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        String last = url(c.get(), R.id.webview);
        // Idles the main looper for 6 s, longer than the reload period, so a surviving reload
        // would have changed the URL.
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(last, url(c.get(), R.id.webview));
    }
}
