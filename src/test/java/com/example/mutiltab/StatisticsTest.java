/*
 * Drives the statistics screens reached from Mymain's buttons under Robolectric against a local
 * CrmServer, checking the URLs their WebViews load, the requests they send and the screens they
 * open. Each test logs in through TestSupport.login, starts Mymain with the returned Intent, taps
 * a button, and builds the screen from the Intent Mymain queued. Spinner choices go through
 * select, which idles the main looper so that listeners have run before the next assertion.
 * Request checks through sent and request see only requests made since this test began.
 */
package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import crmserver.CrmServer;

/** Report pages, filtered reports, product choice, work check, work dashboard, staff sign-ins */
public class StatisticsTest extends TestSupport {

    /** Taps a FragTab5 button and starts the screen it opened */
    private <T extends Activity> T open(Mymain main, int btn, Class<T> c) {
        // The assertion fails if the button has no click listener. nextStartedOf skips other
        // queued Intents, such as messages, until it finds one for c, so the screen is built with
        // the extras Mymain gave it.
        assertTrue(main.findViewById(btn).performClick());
        return start(c, nextStartedOf(main, c));
    }

    /** Taps OK and returns the URL the screen's WebView loaded */
    private static String show(Activity a, int ok) {
        // click idles the main looper, so the OK handler's page load has already happened when the
        // URL is read below.
        click(a, ok);
        // Only the most recent load counts; if nothing was loaded this is null and the matches
        // call in assertUrl throws.
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * The failure message is the actual URL, which shows which parameter differs.
     */
    private static void assertUrl(String expected, String url) {
        // Only '?' is escaped. UCHK&UTOK becomes UCHK=digits&UTOK=any text without '&', because
        // these vary with the login, and a trailing RndID=digits is required. The port may be any
        // digits. String.matches must cover the whole URL, so extra or reordered parameters fail.
        // For example, MonTol.aspx?DCODE=1001&UID=0001&UCHK&UTOK&UDAT=3 matches
        // .../mp/MonTol.aspx?DCODE=1001&UID=0001&UCHK=7&UTOK=ab&UDAT=3&RndID=42.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/mp/" + expected.replace("?", "\\?").replace("UCHK&UTOK",
                "UCHK=\\d+&UTOK=[^&]*") + "&RndID=\\d+"));
    }

    @Test
    public void reportPagesLoadTheChosenFilters() throws Exception {
        Mymain main = start(Mymain.class, login());
        T6mon mon = open(main, R.id.t6_btn_mon, T6mon.class);
        // Position 3 of the date spinner reaches the URL unchanged as UDAT=3.
        select(mon, R.id.t6_tm_date, 3);
        assertUrl("MonTol.aspx?DCODE=1001&UID=0001&UCHK&UTOK&UDAT=3", show(mon, R.id.t6_tm_btnok));

        T6totalrule rule = open(main, R.id.t6_btn_shop, T6totalrule.class);
        select(rule, R.id.t1_tr_date, 8);
        assertUrl("ShopTol.aspx?DCODE=1001&UID=0001&UCHK&UTOK&UDAT=8", show(rule, R.id.t1_tr_btnok));

        T6totalcons cons = open(main, R.id.t6_btn_con, T6totalcons.class);
        select(cons, R.id.t1_tc_unit, 1);
        select(cons, R.id.t1_tc_item, 8);
        select(cons, R.id.t1_tc_dis, 4);
        // No date is chosen on this screen, so UDAT stays 0, and spinner positions 1, 8 and 4
        // appear as UUNT, UITM and UDIS.
        assertUrl("ConTol.aspx?DCODE=1001&UID=0001&UCHK&UTOK&UDAT=0&UUNT=1&UITM=8&UDIS=4", show(cons, R.id.t1_tc_btnok));

        T6totalcus cus = open(main, R.id.t6_btn_cus, T6totalcus.class);
        select(cus, R.id.t1_tkh_date, 1);
        select(cus, R.id.t1_tkh_unit, 2);
        select(cus, R.id.t1_tkh_dis, 6);
        // This screen has no item spinner, so UITM is sent as 0.
        assertUrl("CusTol.aspx?DCODE=1001&UID=0001&UCHK&UTOK&UDAT=1&UUNT=2&UITM=0&UDIS=6", show(cus, R.id.t1_tkh_btnok));

        T6totalpro pro = open(main, R.id.t6_btn_pro, T6totalpro.class);
        select(pro, R.id.t1_tcp_item, 6);
        select(pro, R.id.t1_tcp_dis, 2);
        assertUrl("ProTol.aspx?DCODE=1001&UID=0001&UCHK&UTOK&UDAT=0&UITM=6&UDIS=2", show(pro, R.id.t1_tcp_btnok));

        T6totalget get = open(main, R.id.t6_btn_get, T6totalget.class);
        select(get, R.id.t1_tgt_uitem, 1);
        select(get, R.id.t1_tgt_sel, 5);
        assertUrl("GetTol.aspx?DCODE=1001&UID=0001&UCHK&UTOK&UDAT=0&UITM=1&USEL=5", show(get, R.id.t1_tgt_btnok));
    }

    @Test
    public void statisticsButtonsNeedTheirPermission() throws Exception {
        Mymain main = start(Mymain.class, login());
        // This overwrites the permission string that login set, and each button below is expected
        // to refuse with a message instead of opening a screen.
        app.PSetCON("000000000000000000000000000000000000000000000");
        main.findViewById(R.id.t6_btn_mon).performClick();
        // message drains every started Intent, so each later check reads only what the latest
        // click produced.
        assertEquals("没有客户统计权限", message(main));
        main.findViewById(R.id.t6_btn_total).performClick();
        assertEquals("没有工作汇总统计权限", message(main));
        main.findViewById(R.id.t6_btn_work).performClick();
        assertEquals("没有工作检查统计权限", message(main));
        // The sign-in button reports the same message as the summary button.
        main.findViewById(R.id.t6_btn_sign).performClick();
        assertEquals("没有工作汇总统计权限", message(main));
    }

    @Test
    public void filteredReportsFillTheirListsAndLoadTheChoice() throws Exception {
        Mymain main = start(Mymain.class, login());
        T6totalcpro cpro = open(main, R.id.t6_btn_cpro, T6totalcpro.class);
        // request polls for up to ten seconds while the screen's background fetch runs. On
        // opening, this screen asks with UCON=0 and USEL=0.
        assertTrue(request("T1TolWorkGet").contains("&UCON=0&USEL=0&"));
        select(cpro, R.id.t6_tcp_dep, 2);
        select(cpro, R.id.t6_tcp_dis, 3);
        // Department position 2 is sent as the two-digit code 02, not as the bare position that
        // the report pages send.
        assertUrl("CusPro.aspx?DCODE=1001&UID=0001&UCHK&UTOK&UDAT=0&UUNT=02&UDIS=3", show(cpro, R.id.t6_tcp_btnok));

        T6totalconlnk lnk = open(main, R.id.t6_btn_link, T6totalconlnk.class);
        select(lnk, R.id.t1_tcl_unit, 1);
        select(lnk, R.id.t1_tcl_dis, 4);
        assertUrl("LinkTol.aspx?DCODE=1001&UID=0001&UCHK&UTOK&UDAT=0&UUNT=01&UDIS=4", show(lnk, R.id.t1_tcl_btnok));

        T6totalact act = open(main, R.id.t6_btn_act, T6totalact.class);
        // Each entry joins a name and an activity code. Position 2 therefore puts H0002 into
        // UHDBH, while UDEP stays empty.
        assertEquals("会员答谢会_H0002", ((Spinner) act.findViewById(R.id.t6_ac_hdbh)).getItemAtPosition(2));
        select(act, R.id.t6_ac_hdbh, 2);
        assertUrl("ActSignle.aspx?DCODE=1001&UID=0001&UCHK&UTOK&UDAT=0&UDEP=&UHDBH=H0002", show(act, R.id.t6_ac_btnok));

        T6totalactadd add = open(main, R.id.t6_btn_add, T6totalactadd.class);
        select(add, R.id.t6_aa_date, 4);
        select(add, R.id.t6_aa_dep, 1);
        assertUrl("ActRep.aspx?DCODE=1001&UID=0001&UCHK&UTOK&UDAT=4&UDEP=01", show(add, R.id.t6_aa_btnok));

        T6totalstype stype = open(main, R.id.t6_btn_stype, T6totalstype.class);
        select(stype, R.id.t6_as_cmp, 1);
        select(stype, R.id.t6_as_mon, 2);
        select(stype, R.id.t6_as_hdbh, 1);
        assertUrl("ScanSign.aspx?DCODE=1001&UID=0001&UCHK&UTOK&UDAT=0&UCMP=1&UMON=2&UDEP=&UHDBH=H0001",
                show(stype, R.id.t6_as_btnok));
    }

    @Test
    public void activitySignInsNeedAnActivity() throws Exception {
        // login is called only for what it sets up; its Intent is dropped and the sign-in screen
        // is started directly.
        login();
        T6totalact act = start(T6totalact.class);
        // OK is tapped while no activity has been chosen.
        click(act, R.id.t6_ac_btnok);
        assertEquals("没有选择活动", message(act));
    }

    @Test
    public void productChoiceShowsTheSavedChoiceAndSendsTheTicked() throws Exception {
        Mymain main = start(Mymain.class, login());
        T6totalpro pro = open(main, R.id.t6_btn_pro, T6totalpro.class);
        click(pro, R.id.t1_tcp_psel);
        T6tolprosel sel = start(T6tolprosel.class, nextStartedOf(pro, T6tolprosel.class));
        // On opening, the type list is fetched with an empty STYPE.
        assertTrue(request("T6tolproseltype").contains("&STYPE=&"));
        assertEquals("护肤", ((Spinner) sel.findViewById(R.id.t6_tps_ptype)).getItemAtPosition(1));
        ListView lv = sel.findViewById(R.id.t6_tps_cuslv);
        assertEquals(3, lv.getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("保湿面霜", ((TextView) row.findViewById(R.id.t6_ltps_lname)).getText().toString());
        // Row 0 starts unticked and row 1 ticked, which reflects the saved choice.
        assertFalse(((CheckBox) row.findViewById(R.id.t6_ltps_cb)).isChecked());
        assertTrue(((CheckBox) lv.getAdapter().getView(1, null, lv).findViewById(R.id.t6_ltps_cb)).isChecked());
        // Ticking row 0 makes both rows ticked, so KLST carries two codes joined by '$'.
        row.findViewById(R.id.t6_ltps_cb).performClick();
        click(sel, R.id.t6_tps_ok);
        assertTrue(sent("T6proselset").endsWith("&KLST=P001$P002&STYPE="));
        assertEquals("保存成功", message(sel));
    }

    @Test
    public void workCheckListsRecordsAndOpensTheDetailOfTheContentType() throws Exception {
        Mymain main = start(Mymain.class, login());
        T6totalchk chk = open(main, R.id.t6_btn_work, T6totalchk.class);
        select(chk, R.id.t1_tk_depart, 2);
        // Choosing a department fetches the lists again, this time with UCON=1 and the
        // department's code 02.
        assertTrue(request("T1TolWorkGet").contains("&UCON=1&USEL=02&"));
        select(chk, R.id.t1_tk_player, 1);
        select(chk, R.id.t1_tk_citem, 1);
        ((CheckBox) chk.findViewById(R.id.t1_tk_cpx)).setChecked(true);
        click(chk, R.id.t1_tk_btnok);
        // Player position 1 becomes UPLY=01, content type position 1 becomes USEL=1, and the
        // ticked box becomes UPX=1.
        assertTrue(sent("T1TolCheck").contains("&UDAT=0&UDEP=02&UPLY=01&UITM=0&USEL=1&UPX=1&"));
        assertText(chk, R.id.t1_tk_ms, "本期新增客户2人");
        assertText(chk, R.id.t1_tk_ltype, "产品");
        ListView lv = chk.findViewById(R.id.t1_tk_tollv);
        assertEquals(2, lv.getCount());
        assertEquals("李四", row(lv, 1, R.id.t1_ltk_lname));

        // The index is the content type position, so positions 0 and 6 both open T2basedis.
        Class<?>[] details = {T2basedis.class, T2consdis.class, T2linkdis.class, T4plandis.class, T4workdis.class,
                T1adddis.class, T2basedis.class, T2inmondis.class, T2flowdis.class};
        for (int type = 0; type < details.length; type++) {
            select(chk, R.id.t1_tk_citem, type);
            // Rows 0 and 1 alternate so that the stored customer fields are checked for both rows.
            shadowOf(lv).performItemClick(type % 2);
            assertEquals(details[type].getName(), nextStarted(chk).getComponent().getClassName());
            // A row click stores that row's customer code, name and A id in MyApp before the
            // detail screen opens.
            assertEquals(type % 2 == 0 ? "K0001" : "K0002", app.PGetKHBH());
            assertEquals(type % 2 == 0 ? "张三" : "李四", app.PGetNAME());
            assertEquals(type % 2 == 0 ? "A0001" : "A0002", app.PGetAID());
        }
    }

    @Test
    public void workDashboardShowsFiguresAndOpensTheirLists() throws Exception {
        Mymain main = start(Mymain.class, login());
        T6totalwork work = open(main, R.id.t6_btn_total, T6totalwork.class);
        click(work, R.id.t1_tw_btnok);
        // Before any choice, the defaults UDAT=0, the department text and UPLY=0 are sent.
        assertTrue(sent("T1TolWork").contains("&UDAT=0&UDEP=无&UPLY=0&"));
        assertText(work, R.id.t1_tw_tcmoney, "1280.00");
        click(work, R.id.t1_tw_cnvip);
        T6twbase all = start(T6twbase.class, nextStartedOf(work, T6twbase.class));
        // The list screen sends UPSEL=1, the type that cnvip carries in the types string below.
        assertTrue(sent("T6twbase").contains("&UDAT=0&UDEP=无&UPLAY=0&UPSEL=1&"));
        assertEquals("李四", row(all.findViewById(R.id.t6_base), 1, R.id.t6_twb_lname));
        select(work, R.id.t1_tw_depart, 1);
        select(work, R.id.t1_tw_play, 1);
        click(work, R.id.t1_tw_btnok);
        assertTrue(sent("T1TolWork").contains("&UDAT=0&UDEP=01&UPLY=01&"));
        assertText(work, R.id.t1_tw_tcmoney, "1280.00");
        assertText(work, R.id.t1_tw_tml, "320.50");

        // cells, lists and types are parallel. Character i of types is the last field of the TWPRA
        // extra that cell i sends. For example, i=3 (tcmoney) opens T6twcons with "0$01$01$1",
        // read as date, department, player and type after the choices above.
        int[] cells = {R.id.t1_tw_cnbase, R.id.t1_tw_cnvip, R.id.t1_tw_tcnum, R.id.t1_tw_tcmoney, R.id.t1_tw_tcin,
                R.id.t1_tw_tdebt, R.id.t1_tw_tcash, R.id.t1_tw_tdmon, R.id.t1_tw_tfmon, R.id.t1_tw_tml,
                R.id.t1_tw_csnum, R.id.t1_tw_cscnum, R.id.t1_tw_pnum, R.id.t1_tw_pdnum};
        Class<?>[] lists = {T6twbase.class, T6twbase.class, T6twnum.class, T6twcons.class, T6twcons.class,
                T6twcons.class, T6twcons.class, T6twcons.class, T6twcons.class, T6twmml.class,
                T6twlink.class, T6twlink.class, T6twplan.class, T6twplan.class};
        String types = "01012345600001";
        for (int i = 0; i < cells.length; i++) {
            click(work, cells[i]);
            Intent next = nextStarted(work);
            assertEquals(lists[i].getName(), next.getComponent().getClassName());
            assertEquals("0$01$01$" + types.charAt(i), next.getStringExtra("TWPRA"));
        }

        // Its fields come back as UDAT=0, UDEP=01, UPLAY=01 and UPSEL=1.
        T6twbase base = start(T6twbase.class, new Intent().putExtra("TWPRA", "0$01$01$1"));
        assertTrue(sent("T6twbase").contains("&UDAT=0&UDEP=01&UPLAY=01&UPSEL=1&"));
        assertText(base, R.id.t6_twbase_title, "新增的会员");
        assertEquals("李四", row(base.findViewById(R.id.t6_base), 1, R.id.t6_twb_lname));
        T6twnum num = start(T6twnum.class, new Intent().putExtra("TWPRA", "0$01$01$0"));
        assertEquals("13800000001", row(num.findViewById(R.id.t6_num), 0, R.id.t6_twn_lphone));
        // Row 1 is expected to show an empty count.
        assertEquals("", row(num.findViewById(R.id.t6_num), 1, R.id.t6_twn_lnum));
        T6twlink link = start(T6twlink.class, new Intent().putExtra("TWPRA", "0$01$01$0"));
        assertEquals("张三", row(link.findViewById(R.id.t6_link), 0, R.id.t6_twl_lname));
        T6twplan plan = start(T6twplan.class, new Intent().putExtra("TWPRA", "0$01$01$1"));
        assertEquals("admin", row(plan.findViewById(R.id.t6_plan), 0, R.id.t6_twp_lplay));

        T6twcons cons = start(T6twcons.class, new Intent().putExtra("TWPRA", "0$01$01$3"));
        // Type 3 selects this title.
        assertText(cons, R.id.t6_twcons_title, "欠款总额");
        ListView lv = cons.findViewById(R.id.t6_cons);
        assertEquals("180.00", row(lv, 0, R.id.t6_twc_ldebt));
        shadowOf(lv).performItemClick(0);
        nextStartedOf(cons, T2consdis.class);
        assertEquals("K0001", app.PGetKHBH());
        assertEquals("A0001", app.PGetAID());
        T6twmml mml = start(T6twmml.class, new Intent().putExtra("TWPRA", "0$01$01$0"));
        // Clearing the A id lets the check below prove that the row click sets it again.
        app.PSetAID("");
        shadowOf((ListView) mml.findViewById(R.id.t6_mml)).performItemClick(0);
        nextStartedOf(mml, T2consdis.class);
        assertEquals("A0001", app.PGetAID());

        // serverWith points the app at a second server whose T1TolWork reply ends in an empty
        // figure.
        CrmServer noMargin = serverWith("T1TolWork", "5,2,3,1280.00,1000.00,6,4,8,5,280.00,600.00,300.00,100.00,");
        try {
            click(work, R.id.t1_tw_btnok);   // an empty last figure shows empty, not the last query's 320.50
            assertText(work, R.id.t1_tw_tml, "");
        } finally {
            // The server is stopped in finally so that it is shut down even when the assertion
            // fails.
            noMargin.stop();
        }
    }

    @Test
    public void staffSignInsListStaffAndOpenTheirRecords() throws Exception {
        Mymain main = start(Mymain.class, login());
        T6totalsign sign = open(main, R.id.t6_btn_sign, T6totalsign.class);
        // Both spinners are filled from the server's reply.
        assertEquals("新品推荐", ((Spinner) sign.findViewById(R.id.t1_ts_plan)).getItemAtPosition(2));
        assertEquals("上门", ((Spinner) sign.findViewById(R.id.t1_ts_link)).getItemAtPosition(2));
        select(sign, R.id.t1_ts_date, 3);
        select(sign, R.id.t1_ts_depart, 2);
        select(sign, R.id.t1_ts_plan, 2);
        select(sign, R.id.t1_ts_link, 1);
        click(sign, R.id.t1_ts_btnok);
        // Spinner positions 3, 2, 2 and 1 are sent, with department position 2 sent as its code
        // 02.
        assertTrue(sent("T1TolSign").contains("&UDAT=3&UDEP=02&UPLAN=2&ULINK=1&"));
        ListView lv = sign.findViewById(R.id.t1_ts_tollv);
        assertEquals("王芳", row(lv, 1, R.id.t1_lts_lplay));
        assertEquals("5", row(lv, 0, R.id.t1_lts_llink));

        // Tapping row 1 opens that staff member's records and passes their PCODE and the chosen
        // date 3.
        shadowOf(lv).performItemClick(1);
        Intent next = nextStartedOf(sign, T6totalsignmem.class);
        assertEquals("100100000002", next.getStringExtra("PCODE"));
        assertEquals("3", next.getStringExtra("UDAT"));
        T6totalsignmem mem = start(T6totalsignmem.class, next);
        // The records screen sends both extras, as MCODE and UDAT.
        assertTrue(sent("T1TSignMem").contains("&MCODE=100100000002&UDAT=3&"));
        assertEquals("已签到", row(mem.findViewById(R.id.t1_tsm_tollv), 0, R.id.t1_ltsm_lqian));
    }
}
