package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Home tab: month follow-ups, shared customers, quick sale, password, settings, staff QR code,
 *  product usage, public pool, task view; and the Tmmesg Back key */
public class HomeTab2Test extends TestSupport {

    /** Logs in, taps the view id on Mymain's tabs and starts the screen it opens */
    private <T extends android.app.Activity> T open(int id, Class<T> c) throws Exception {
        Mymain main = start(Mymain.class, login());
        click(main, id);
        return start(c, nextStartedOf(main, c));
    }

    private static String row(ListView lv, int pos, int id) {
        return ((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(id)).getText().toString();
    }

    private static String loaded(android.app.Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    private static String today() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void monthFollowUpsListAndRowOpensRecord() throws Exception {
        T1monthlink ml = open(R.id.t1_msg_m5val, T1monthlink.class);
        assertText(ml, R.id.t1_mol_msg, "合计：2");
        Spinner type = ml.findViewById(R.id.t1_mol_type);
        assertEquals(4, type.getAdapter().getCount());
        assertEquals("微信", type.getAdapter().getItem(2));
        assertTrue(sent("T1monthlink").contains("&UDAT=0&UTYP=全部&"));
        ListView lv = ml.findViewById(R.id.t1_mol_listview);
        assertEquals("张三", row(lv, 0, R.id.t1_lmol_lname));
        assertEquals("回访冬季新品体验", row(lv, 0, R.id.t1_lmol_lms));

        shadowOf(lv).performItemClick(1);
        nextStartedOf(ml, T2linkdis.class);
        assertEquals("L0002", app.PGetAID());
        assertEquals("K0002", app.PGetKHBH());

        type.setSelection(1);
        click(ml, R.id.t1_mol_refresh);
        assertTrue(sent("T1monthlink").contains("&UDAT=0&UTYP=电话&"));
    }

    @Test
    public void sharedCustomersRowOpensDetailAndMenuClearsAid() throws Exception {
        T1monthshare ms = open(R.id.t1_msg_m6val, T1monthshare.class);
        assertText(ms, R.id.t1_msh_msg, "合计：1");
        assertTrue(sent("T1monthshare").contains("&UALT=0&"));
        ListView lv = ms.findViewById(R.id.t1_msh_listview);
        assertEquals("王五", row(lv, 0, R.id.t1_lmsh_lname));

        shadowOf(lv).performItemClick(0);
        nextStartedOf(ms, T2basedis.class);
        assertEquals("K0003", app.PGetKHBH());

        app.PSetAID("L0001");  // left by an earlier list
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        assertEquals("PLAN", app.PGetFUN());
        assertEquals("", app.PGetAID());
        ms.onContextItemSelected(new RoboMenuItem(1));
        nextStartedOf(ms, T2baselink.class);
    }

    @Test
    public void quickSaleAddsLineAndSaves() throws Exception {
        T1speed sp = open(R.id.t1_msg_new, T1speed.class);
        Spinner stype = sp.findViewById(R.id.t1_sp_stype);
        assertEquals(6, stype.getAdapter().getCount());
        assertEquals("微信支付", stype.getAdapter().getItem(5));
        Spinner cus = sp.findViewById(R.id.t1_sp_skhbh);
        assertEquals("张三_13800000001_K0001", cus.getSelectedItem());
        waitUntil(() -> "100.00".equals(text(sp, R.id.t1_sp_pri)));
        assertText(sp, R.id.t1_sp_sy, "500");
        assertTrue(sent("GetSelfPrice").contains("&KHBH=K0001&PCODE=P001&"));

        // a higher typed price is lowered to the customer's price on adding, and so is the amount
        sp.findViewById(R.id.t1_sp_pri).requestFocus();
        setText(sp, R.id.t1_sp_pri, "150");
        sp.findViewById(R.id.t1_sp_mon).requestFocus();
        click(sp, R.id.t1_sp_add);
        assertText(sp, R.id.t1_sp_zje, "100.00");
        click(sp, R.id.t1_sp_ok);
        String req = sent("T2BaseCons");
        assertTrue(req, req.contains("&KID=K0001&GMDAT=" + today() + "&GLST=P001$1$100.0$0$40.00$0$100.00&PMON=0&"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sp.isFinishing());
    }

    @Test
    public void quickSaleChecks() throws Exception {
        T1speed sp = open(R.id.t1_msg_new, T1speed.class);
        click(sp, R.id.t1_sp_ok);
        assertEquals(app.PGetMsgInputChk(), message(sp));

        setText(sp, R.id.t1_sp_num, "0");
        click(sp, R.id.t1_sp_add);
        assertEquals("数量错误", message(sp));
        setText(sp, R.id.t1_sp_num, "1");
        setText(sp, R.id.t1_sp_lq, "2");
        click(sp, R.id.t1_sp_add);
        assertEquals("领取数量错误", message(sp));
        setText(sp, R.id.t1_sp_lq, "1");
        click(sp, R.id.t1_sp_add);

        setText(sp, R.id.t1_sp_date, (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-1-1");
        click(sp, R.id.t1_sp_ok);
        assertEquals("购买日期错误", message(sp));
        setText(sp, R.id.t1_sp_date, today());
        setText(sp, R.id.t1_sp_mon, "1000");
        click(sp, R.id.t1_sp_ok);
        assertEquals("收款金额错误", message(sp));
        ((Spinner) sp.findViewById(R.id.t1_sp_stype)).setSelection(1);
        setText(sp, R.id.t1_sp_sy, "50");
        setText(sp, R.id.t1_sp_mon, "60");
        click(sp, R.id.t1_sp_ok);
        assertEquals("储值不足", message(sp));

        setText(sp, R.id.t1_sp_khbh, "无此客户");
        shadowOf(Looper.getMainLooper()).idle();
        click(sp, R.id.t1_sp_add);
        assertEquals("客户、产品未选择", message(sp));
        assertEquals(null, sent("T2BaseCons"));
    }

    @Test
    public void changePasswordKeepsCaseAndChecksFields() throws Exception {
        T1updpwd up = open(R.id.t1_btn_pwd, T1updpwd.class);
        click(up, R.id.t1_up_ok);
        assertEquals(app.PGetMsgInputChk(), message(up));
        setText(up, R.id.t1_up_old, "Abc123");
        setText(up, R.id.t1_up_new1, "Xyz789");
        setText(up, R.id.t1_up_new2, "Xyz78");
        click(up, R.id.t1_up_ok);
        assertEquals(app.PGetMsgInputChk(), message(up));
        assertEquals(null, sent("T1UdpPwd"));

        setText(up, R.id.t1_up_new2, "Xyz789");
        click(up, R.id.t1_up_ok);
        assertTrue(sent("T1UdpPwd").endsWith("&POLD=FQjzBy&PNEW=O68wEv"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(up.isFinishing());
    }

    @Test
    public void settingsLegalLinksOpenPrivacyPages() throws Exception {
        T1setup su = open(R.id.t1_btn_set, T1setup.class);
        int[] links = {R.id.t1_sul_service, R.id.t1_sur_service, R.id.t1_sul_privacy, R.id.t1_sur_privacy};
        String[] mysp = {"0", "0", "1", "1"};
        for (int i = 0; i < links.length; i++) {
            click(su, links[i]);
            assertEquals(mysp[i], nextStartedOf(su, TPrivacy.class).getStringExtra("MYSP"));
        }
    }

    @Test
    public void staffQrCodePage() throws Exception {
        T1playerqrcode qr = open(R.id.t1_al_scan, T1playerqrcode.class);
        assertText(qr, R.id.t1_pc_pcode, "100100000001");
        assertText(qr, R.id.t1_pc_pname, "admin");
        String url = loaded(qr, R.id.t1_pc_webview);
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.getPort()
                + "/mp/T1PlayerQrcode.aspx?DCODE=1001&UID=100100000001&UCHK="));
        assertTrue(url, url.contains("&UTOK=TK10010001&PCODE=100100000001&RndID="));
    }

    @Test
    public void productUsageSearchAndEdit() throws Exception {
        T5use us = open(R.id.t1_btn_use, T5use.class);
        assertText(us, R.id.t5_msg, "合计：1");
        assertTrue(sent("T5List").contains("&UION=0&UITW=0&UIZE=0&ZEVA=&"));
        ListView lv = us.findViewById(R.id.t5_listview);
        assertEquals("精华面霜×3", row(lv, 0, R.id.t5_lp_lproduct));
        ((Spinner) us.findViewById(R.id.t5_pro)).setSelection(1);
        ((Spinner) us.findViewById(R.id.t5_date)).setSelection(2);
        ((Spinner) us.findViewById(R.id.t5_item)).setSelection(1);
        setText(us, R.id.t5_inval, "138");
        click(us, R.id.t5_fresh);
        assertTrue(sent("T5List").contains("&UION=P001&UITW=2&UIZE=1&ZEVA=138&"));
        ((Spinner) us.findViewById(R.id.t5_item)).setSelection(0);
        setText(us, R.id.t5_inval, "诸葛 琴");
        click(us, R.id.t5_fresh);
        assertTrue(sent("T5List").contains("&UIZE=0&ZEVA=诸葛 琴&"));
        assertText(us, R.id.t5_msg, "合计：1");

        shadowOf(lv).performItemClick(0);
        T5useedit ue = start(T5useedit.class, nextStartedOf(us, T5useedit.class));
        assertText(ue, R.id.t5_ue_khbh, "张三(K0001)");
        assertText(ue, R.id.t5_ue_pro, "精华面霜_U0001");
        click(ue, R.id.t5_ue_ok);
        assertEquals(app.PGetMsgInputChk(), message(ue));
        setText(ue, R.id.t5_ue_sysl, "2");
        click(ue, R.id.t5_ue_ok);
        assertTrue(sent("T5UseEdit").contains("&KHBH=K0001&PCODE=U0001&SYL=2&PDAT=" + today() + "&"));
        assertTrue(ue.isFinishing());
    }

    @Test
    public void publicPoolClaimTickedRows() throws Exception {
        T2basepub bp = open(R.id.t1_btn_pub, T2basepub.class);
        assertText(bp, R.id.t2_bpu_msg, "合计：1");
        ListView lv = bp.findViewById(R.id.t2_bpu_cuslv);
        assertEquals("王五", row(lv, 0, R.id.t2_lpu_lname));
        click(bp, R.id.t2_bpu_link);
        assertEquals("无选择客户", message(bp));

        click(bp, R.id.t2_bpu_chk);
        String host = app.PGetUrl();
        app.PSetUrl("127.0.0.1:1");  // server unreachable
        click(bp, R.id.t2_bpu_link);
        assertEquals(app.PGetMsgExecErr(), message(bp));
        assertTrue(bp.findViewById(R.id.t2_bpu_link).isEnabled());
        app.PSetUrl(host);
        click(bp, R.id.t2_bpu_link);
        assertTrue(sent("T2basepublink").endsWith("&KLST=K0003"));
        assertEquals("保存成功", message(bp));
    }

    @Test
    public void publicPoolDetailClaimAndHistory() throws Exception {
        T2basepub bp = open(R.id.t1_btn_pub, T2basepub.class);
        shadowOf((ListView) bp.findViewById(R.id.t2_bpu_cuslv)).performItemClick(0);
        T2pubdis pd = start(T2pubdis.class, nextStartedOf(bp, T2pubdis.class));
        assertText(pd, R.id.t2_pud_khbh, "张三(K0003)");
        assertText(pd, R.id.t2_pud_unit, "华东贸易公司");
        assertText(pd, R.id.t2_pudc_unit, "工作单位");
        assertText(pd, R.id.t2_pud_photo, "有");
        assertEquals(View.VISIBLE, pd.findViewById(R.id.t2_pud_esf).getVisibility());

        click(pd, R.id.t2_pud_linked);
        T2linklist ll = start(T2linklist.class, nextStartedOf(pd, T2linklist.class));
        String url = loaded(ll, R.id.t2_ll_webview);
        assertTrue(url, url.contains("/mp/LinkDisLst.aspx?DCODE=1001&UID=0001&") && url.contains("&KHBH=K0003&"));

        click(pd, R.id.t2_pud_esf);
        assertTrue(sent("T2basepublink").endsWith("&KLST=K0003"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pd.isFinishing());
    }

    @Test
    public void taskViewFromWorkCheck() throws Exception {
        T6totalchk tc = open(R.id.t6_btn_work, T6totalchk.class);
        ((Spinner) tc.findViewById(R.id.t1_tk_citem)).setSelection(4);
        click(tc, R.id.t1_tk_btnok);
        assertTrue(sent("T1TolCheck").contains("&USEL=4&"));
        shadowOf((ListView) tc.findViewById(R.id.t1_tk_tollv)).performItemClick(0);
        T4workdis wd = start(T4workdis.class, nextStartedOf(tc, T4workdis.class));
        String url = loaded(wd, R.id.t4_tcw_webview);
        assertTrue(url, url.contains("/mp/T1AWorkDis.aspx?DCODE=1001&UID=0001&") && url.contains("&RID=A0001&"));
    }

    @Test
    public void serverMessagesBackKeyResumesPolling() throws Exception {
        Mymain main = start(Mymain.class, login());
        main.mHandler.sendEmptyMessage(2);
        waitUntil(() -> app.PGetMMeg() == 1);
        Tmmesg tm = start(Tmmesg.class, nextStartedOf(main, Tmmesg.class));
        tm.onBackPressed();
        assertTrue(tm.isFinishing());
        assertEquals(0, app.PGetMMeg());
    }
}
