package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Purchase, record screens of the customer menu, collection, payment, top-up, travel; order, stored-value and payment records */
public class Customers2Test extends TestSupport {

    /** Logs in, opens the customer tab, long-presses row pos and picks the menu item; returns the screen it opens */
    private <T extends Activity> T menu(int pos, int item, Class<T> c) throws Exception {
        Mymain main = start(Mymain.class, login());
        click(main, R.id.mymain_tab2);
        ListView lv = main.findViewById(R.id.t2_listview);
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, pos, pos);
        main.onContextItemSelected(new RoboMenuItem(item));
        return start(c, nextStartedOf(main, c));
    }

    /** Opens a record screen as T6totalchk's row does: KHBH, NAME and AID of the row */
    private <T extends Activity> T record(Class<T> c, String aid) throws Exception {
        if (app.PGetDTOK().equals("")) {
            login();
        }
        app.PSetKHBH("KH00000001"); // the 10-character customer number these screens cut from "name(KHBH)"
        app.PSetNAME("张三");
        app.PSetAID(aid);
        return start(c);
    }

    private static void select(Activity a, int id, int pos) {
        ((Spinner) a.findViewById(id)).setSelection(pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String url(Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    private static int rows(Activity a, int id) {
        return ((ListView) a.findViewById(id)).getAdapter().getCount();
    }

    // ---------- purchase ----------

    @Test
    public void purchaseAddsLineAndSaves() throws Exception {
        T2basecons bc = menu(0, 2, T2basecons.class);
        assertTrue(sent("T2EsignChk").contains("KHBH=K0001&BCUS=0"));
        assertText(bc, R.id.t2_bco_khbh, "张三(K0001)");
        assertText(bc, R.id.t2_bco_pri, "100.00");
        assertText(bc, R.id.t2_bco_sy, "500");
        click(bc, R.id.t2_bco_sy);
        T2cardflowmem fm = start(T2cardflowmem.class, nextStartedOf(bc, T2cardflowmem.class));
        assertTrue(url(fm, R.id.t2_cfm_webview).contains("/mp/CardFlowMem.aspx?") && url(fm, R.id.t2_cfm_webview).contains("&KHBH=K0001&"));
        // a higher typed price is lowered to the customer's price on adding, and so is the amount
        bc.findViewById(R.id.t2_bco_pri).requestFocus();
        setText(bc, R.id.t2_bco_pri, "150");
        bc.findViewById(R.id.t2_bco_mon).requestFocus();
        click(bc, R.id.t2_bco_add);
        assertEquals(1, rows(bc, R.id.t2_bco_listview));
        assertText(bc, R.id.t2_bco_zje, "100.00");
        setText(bc, R.id.t2_bco_mon, "100");
        click(bc, R.id.t2_bco_ok);
        String r = sent("T2BaseCons");
        assertTrue(r, r.contains("&KID=K0001&") && r.contains("&GLST=P001$1$100.0$0$120.00$0$100.00&PMON=100&"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseBundleAddsItsProducts() throws Exception {
        T2basecons bc = menu(0, 2, T2basecons.class);
        click(bc, R.id.t2_bco_ctadd);
        Intent i = nextStartedOf(bc, T2baseconsctype.class);
        T2baseconsctype ct = start(T2baseconsctype.class, i);
        select(ct, R.id.t2_bct_ctype, 1);
        assertTrue(sent("T2ConCtypeSelect").contains("PAID=CT02"));
        select(ct, R.id.t2_bct_spin2, 1);
        click(ct, R.id.t2_bct_ok);
        Intent result = shadowOf(ct).getResultIntent();
        shadowOf(bc).receiveResult(i, Activity.RESULT_OK, result);
        assertEquals(2, rows(bc, R.id.t2_bco_listview));
        assertText(bc, R.id.t2_bco_zje, "270.00");
    }

    @Test
    public void purchaseChecks() throws Exception {
        T2basecons bc = menu(0, 2, T2basecons.class);
        click(bc, R.id.t2_bco_ok);
        assertEquals(app.PGetMsgInputChk(), message(bc));
        setText(bc, R.id.t2_bco_num, "0");
        click(bc, R.id.t2_bco_add);
        assertEquals("数量错误", message(bc));
        setText(bc, R.id.t2_bco_num, "1");
        setText(bc, R.id.t2_bco_lq, "2");
        click(bc, R.id.t2_bco_add);
        assertEquals("领取数量错误", message(bc));
        setText(bc, R.id.t2_bco_lq, "1");
        click(bc, R.id.t2_bco_add);
        setText(bc, R.id.t2_bco_mon, "200");
        click(bc, R.id.t2_bco_ok);
        assertEquals("收款金额错误", message(bc));
        setText(bc, R.id.t2_bco_date, "2099-1-1");
        click(bc, R.id.t2_bco_ok);
        assertEquals("购买日期错误", message(bc));

        click(bc, R.id.t2_bco_ctadd);
        T2baseconsctype ct = start(T2baseconsctype.class, nextStartedOf(bc, T2baseconsctype.class));
        select(ct, R.id.t2_bct_ctype, 1);
        setText(ct, R.id.t2_bct_edit2, "0");
        click(ct, R.id.t2_bct_ok);
        assertEquals("选择产品不符合促销规则", message(ct));
    }

    @Test
    public void purchaseStartsEContract() throws Exception {
        T2basecons bc = menu(0, 2, T2basecons.class);
        setText(bc, R.id.t2_bco_tesign, "未进行风险告知");
        click(bc, R.id.t2_bco_besign);
        assertEquals("合同签署已发出，正等待客户签署", message(bc));
        assertTrue(sent("GetCusSn").startsWith("/WeLinkes/GetCusSn.ashx?KHBH=K0001"));
        assertTrue(sent("GetFileTempMsg").contains("KHBH=K0001"));
        assertTrue(sent("StartSign").contains("FILEID=F0001&PLINK=msg"));
    }

    // ---------- records of the customer menu ----------

    @Test
    public void carePlanSaves() throws Exception {
        T2baseplan p = menu(0, 4, T2baseplan.class);
        assertEquals("电话关怀", ((Spinner) p.findViewById(R.id.t2_bp_type)).getItemAtPosition(1));
        click(p, R.id.t2_bp_ok);
        assertEquals("目标、日期不能为空", message(p));
        setText(p, R.id.t2_bp_aid, "回访");
        setText(p, R.id.t2_bp_date, "2024-5-6");
        select(p, R.id.t2_bp_type, 2);
        click(p, R.id.t2_bp_ok);
        assertTrue(sent("T2BasePlan").contains("&KID=K0001&PAID=回访&PTYP=2&PDAT=2024-5-6"));
        assertTrue(p.isFinishing());
    }

    @Test
    public void callRecordSaves() throws Exception {
        T2basedian d = menu(0, 5, T2basedian.class);
        assertText(d, R.id.t2_bdl_pho, "13800000001");
        assertEquals("价格咨询", ((Spinner) d.findViewById(R.id.t2_bdl_ztype)).getItemAtPosition(1));
        click(d, R.id.t2_bdl_ok);
        assertEquals(app.PGetMsgInputChk(), message(d));
        setText(d, R.id.t2_bdl_wt, "询价");
        click(d, R.id.t2_bdl_ok);
        assertTrue(sent("T2BaseDian").contains("&KID=K0001&STYP=0&ZTYP=0&PHO=13800000001&PMS=询价"));
        assertTrue(d.isFinishing());
    }

    @Test
    public void intentionSaves() throws Exception {
        T2baseadd a = menu(0, 6, T2baseadd.class);
        setText(a, R.id.t2_ba_date, "");
        click(a, R.id.t2_ba_ok);
        assertEquals("日期不能为空", message(a));
        setText(a, R.id.t2_ba_date, "2024-5-6");
        click(a, R.id.t2_ba_ok);
        assertTrue(sent("T2BaseAdd").contains("&PKHBH=K0001&KID=100100000001&ATYP=0&ADAT=2024-5-6&HID=无&AMS=无"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void collectionRequestSaves() throws Exception {
        T2baseget g = menu(0, 7, T2baseget.class);
        select(g, R.id.t2_bg_pro, 3);
        assertText(g, R.id.t2_bg_bdsy, "3");
        assertText(g, R.id.t2_bg_gksy, "2");
        setText(g, R.id.t2_bg_sl, "5");
        click(g, R.id.t2_bg_ok);
        assertEquals("数量不足", message(g));
        setText(g, R.id.t2_bg_sl, "2");
        click(g, R.id.t2_bg_ok);
        assertTrue(sent("T2BaseGet").contains("&KID=K0001&KREN=R0001&KCODE=P001&KNUM=2"));
        assertTrue(g.isFinishing());
    }

    @Test
    public void taskSavesForCurrentUserWithAllWorkers() throws Exception {
        T2basework w = menu(0, 8, T2basework.class);
        click(w, R.id.t2_bw_ok);
        assertEquals("任务说明不能为空", message(w));
        setText(w, R.id.t2_bw_wms, "送样品");
        click(w, R.id.t2_bw_ok);
        assertTrue(sent("T2Basework").contains("&KID=K0001&CITM=送样品&CPLY=0001&"));
        assertTrue(w.isFinishing());
    }

    @Test
    public void familyMemberSaves() throws Exception {
        T2basehome h = menu(0, 9, T2basehome.class);
        assertText(h, R.id.t2_bh_mobile, "13900000001");
        assertText(h, R.id.t2_bh_addr, "北京市朝阳区");
        click(h, R.id.t2_bh_bhome);
        assertEquals("姓名、电话为空", message(h));
        setText(h, R.id.t2_bh_name, "张小三");
        select(h, R.id.t2_bh_rela, 2);
        click(h, R.id.t2_bh_bhome);
        String r = sent("T2basehome");
        assertTrue(r, r.contains("&PBH=K0001&PNAM=张小三&PSEX=0&") && r.contains("&PRELA=2&") && r.contains("&HRCON=1&"));
        assertTrue(h.isFinishing());
    }

    @Test
    public void referrerAndRelationSave() throws Exception {
        T2baseintro in = menu(0, 10, T2baseintro.class);
        click(in, R.id.t2_bi_query);
        assertEquals(app.PGetMsgInputChk(), message(in));
        click(in, R.id.t2_bi_ok);
        assertEquals("请选择引荐人", message(in));
        click(in, R.id.t2_bi_save);
        assertEquals("请选择关系客户", message(in));
        setText(in, R.id.t2_bi_name, "李四");
        click(in, R.id.t2_bi_query);
        assertTrue(sent("T2baseintroGet").contains("&NAM=李四&"));
        select(in, R.id.t2_bi_khbh, 2);
        click(in, R.id.t2_bi_ok);
        assertTrue(sent("T2baseintro").contains("&PKHBH=K0001&KHBH=K0002&"));
        select(in, R.id.t2_bi_rela, 1);
        click(in, R.id.t2_bi_save);
        assertTrue(sent("T2baserela").contains("&PKHBH=K0001&KHBH=K0002&RRELA=1&"));
    }

    @Test
    public void smsSaves() throws Exception {
        T2basesms s = menu(0, 11, T2basesms.class);
        click(s, R.id.t2_bs_ok);
        assertEquals("目标、内容、日期不能为空", message(s));
        setText(s, R.id.t2_bs_ms, "生日快乐");
        click(s, R.id.t2_bs_ok);
        assertTrue(sent("T2BaseSms").contains("&KID=K0001&PTYP=0&TSET=0&"));
        assertTrue(sent("T2BaseSms").endsWith("&PMS=生日快乐"));
        assertTrue(s.isFinishing());
    }

    // ---------- collection confirmation ----------

    @Test
    public void collectionConfirmationShowsQrAndConfirmsBySmsCode() throws Exception {
        T2getchk g = menu(0, 12, T2getchk.class);
        assertText(g, R.id.t2_gtc_pro, "面霜");
        assertText(g, R.id.t2_gtc_sl, "2");
        click(g, R.id.t2_gtc_ok);
        T2gtccode q = start(T2gtccode.class, nextStartedOf(g, T2gtccode.class));
        assertText(q, R.id.t2_gcc_product, "面霜");
        assertTrue(url(q, R.id.t2_gcc_webview).contains("/mp/T2GetChkQrcode.aspx?") && url(q, R.id.t2_gcc_webview).contains("&SDH=G0001&"));

        click(g, R.id.t2_gtc_tesign);
        assertTrue(sent("T2ConsignChk").contains("&RENXH=G0001&PLINK=link"));
        click(g, R.id.t2_gtc_besign);
        assertEquals("合同签署已发出，正等待客户签署", message(g));
        assertTrue(sent("GetFileTempLink").contains("RENXH=G0001&PLINK=link"));

        click(g, R.id.t2_gtc_print);
        Intent p = nextStartedOf(g, Mainprinter.class);
        assertEquals("3", p.getStringExtra("USEL"));
        assertTrue(p.getStringExtra("RENXH").startsWith("张三$8800001$"));

        click(g, R.id.t2_gtc_ssend);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        String code = sent("T2GetChkSmsSend").replaceAll(".*SCODE=", "");
        setText(g, R.id.t2_gtc_scode, "x");
        click(g, R.id.t2_gtc_schk);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        setText(g, R.id.t2_gtc_scode, code);
        click(g, R.id.t2_gtc_schk);
        assertTrue(sent("T2GetChkSmsChk").contains("SDH=G0001"));
        assertEquals("确认完成", ShadowToast.getTextOfLatestToast());
    }

    // ---------- order payment with coupons ----------

    @Test
    public void orderPaymentWithCoupon() throws Exception {
        T2basemoney m = menu(0, 13, T2basemoney.class);
        click(m, R.id.t2_bcm_qchk);
        assertEquals("请选择欠款订单", message(m));
        select(m, R.id.t2_bcm_renxh, 1);
        assertText(m, R.id.t2_bcm_qk, "300.00");
        assertText(m, R.id.t2_bcm_sy, "1000.00");
        click(m, R.id.t2_bcm_qchk);
        Intent i = nextStartedOf(m, T2conponsel.class);
        assertEquals("K0001_D0001", i.getStringExtra("MNIS"));
        T2conponsel c = start(T2conponsel.class, i);
        ItemselAdapter.getIsSelected().put(0, true);
        ItemselAdapter.getIsSelected().put(2, true);
        click(c, R.id.t2_cps_ok);
        assertEquals("优惠券不可联合", message(c));
        ItemselAdapter.getIsSelected().put(2, false);
        ItemselAdapter.getIsSelected().put(1, true);
        click(c, R.id.t2_cps_ok);
        assertTrue(sent("T2Conponset").endsWith("&KHBH=K0001&KID=Q001_Q002"));
        shadowOf(m).receiveResult(i, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        assertText(m, R.id.t2_bcm_fmoney, "30.0");

        setText(m, R.id.t2_bcm_dmoney, "2000");
        click(m, R.id.t2_bcm_ok);
        assertEquals("储值金额错误", message(m));
        setText(m, R.id.t2_bcm_dmoney, "0");
        setText(m, R.id.t2_bcm_inmoney, "300");
        click(m, R.id.t2_bcm_ok);
        assertEquals("收款金额错误", message(m));
        setText(m, R.id.t2_bcm_inmoney, "270");
        click(m, R.id.t2_bcm_ok);
        assertTrue(sent("T2ConsMonSet").contains("&RENXH=D0001&KHBH=K0001&INMONEY=270&DMONEY=0&FMONEY=30.0&ZFTYPE=无&"));
        assertTrue(m.isFinishing());
    }

    // ---------- order detail ----------

    @Test
    public void orderDetailShowsOrderAndItsButtonsWork() throws Exception {
        login();
        String con = app.PGetCON();
        app.PSetCON(con.substring(0, 40) + "3" + con.substring(41)); // e-contract row of the order detail
        T2consdis d = record(T2consdis.class, "D0001");
        assertText(d, R.id.t2_ecd_tesign, "合同未发起");
        assertText(d, R.id.t2_ecd_renxh, "D0001");
        assertText(d, R.id.t2_ecd_ymoney, "500.00");
        assertTrue(url(d, R.id.webview).contains("/mp/ConsDisLst.aspx?") && url(d, R.id.webview).contains("&RENXH=D0001&"));

        click(d, R.id.t2_ecd_chk);
        T2conschkqrcode q = start(T2conschkqrcode.class, nextStartedOf(d, T2conschkqrcode.class));
        assertText(q, R.id.t2_ccq_ymoney, "500.00");
        assertTrue(url(q, R.id.t2_ccq_webview).contains("&RENXH=D0001&"));

        click(d, R.id.t2_ecd_prn);
        Intent p = nextStartedOf(d, Mainprinter.class);
        assertEquals("0", p.getStringExtra("USEL"));
        assertTrue(p.getStringExtra("RENXH").startsWith("C0001$"));

        click(d, R.id.t2_ecd_sms);
        Intent si = nextStartedOf(d, T2consms.class);
        assertEquals("D0001", si.getStringExtra("RENXH"));
        T2consms s = start(T2consms.class, si);
        assertText(s, R.id.t2_csms_mobile, "13800000001");
        click(s, R.id.t2_csms_send);
        assertTrue(sent("T2Consmsset").contains("&RENXH=D0001&"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        click(d, R.id.t2_ecd_besign);
        assertEquals("合同签署已发出，正等待客户签署", message(d));
        assertTrue(sent("GetFileFromTemp").contains("KHBH=KH00000001&RENXH=D0001&PLINK=con"));

        click(d, R.id.t2_ecd_cancel);
        assertTrue(sent("T2ConsCancel").contains("&RENXH=D0001&KHBH=KH00000001&"));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderDetailTakesPayment() throws Exception {
        T2consdis d = record(T2consdis.class, "D0001");
        click(d, R.id.t2_ecd_mon);
        T2consmon m = start(T2consmon.class, nextStartedOf(d, T2consmon.class));
        assertText(m, R.id.t2_csm_qk, "200.00");
        setText(m, R.id.t2_csm_inmoney, "500");
        click(m, R.id.t2_csm_ok);
        assertEquals("收款金额错误", message(m));
        setText(m, R.id.t2_csm_inmoney, "200");
        click(m, R.id.t2_csm_ok);
        assertTrue(sent("T2ConsMonSet").contains("&RENXH=D0001&KHBH=KH00000001&INMONEY=200&DMONEY=0&FMONEY=0&FCODE=&"));
        assertTrue(m.isFinishing());
    }

    // ---------- identification code ----------

    @Test
    public void identificationCodePage() throws Exception {
        T2iccode ic = menu(0, 14, T2iccode.class);
        String u = url(ic, R.id.t2_ic_webview);
        assertTrue(u, u.contains("/mp/T2CusIccode.aspx?DCODE=1001&UID=") && u.contains("&KHBH=K0001&"));
    }

    // ---------- stored-value top-up ----------

    @Test
    public void topUpSaves() throws Exception {
        T2cardflow f = menu(0, 15, T2cardflow.class);
        assertText(f, R.id.t2_cf_cardid, "8800001");
        assertText(f, R.id.t2_cf_ctype, "金卡");
        click(f, R.id.t2_cf_ok);
        assertEquals("金额错误", message(f));
        setText(f, R.id.t2_cf_rmoney, "500");
        setText(f, R.id.t2_cf_xmoney, "550");
        click(f, R.id.t2_cf_ok);
        assertTrue(sent("T2Cardflow").contains("&KHBH=K0001&RMONEY=500&XMONEY=550&MS=&"));
        assertTrue(f.isFinishing());
        setText(f, R.id.t2_cf_cardid, "");
        click(f, R.id.t2_cf_ok);
        assertEquals("不能给非本人会员储值", message(f));
    }

    // ---------- travel sign-up ----------

    @Test
    public void travelSignUp() throws Exception {
        T2basetour t = menu(0, 16, T2basetour.class);
        click(t, R.id.t2_tour_ok);
        assertEquals("请选择旅游线路", message(t));
        select(t, R.id.t2_tour_tour, 2);
        assertText(t, R.id.t2_tour_msy, "18");
        click(t, R.id.t2_tour_ok);
        assertTrue(sent("T3touradd").contains("&KHBH=K0001&LYBH=L002&"));
        assertTrue(t.isFinishing());
    }

    // ---------- stored-value and payment records ----------

    @Test
    public void storedValueRecord() throws Exception {
        T2flowdis f = record(T2flowdis.class, "D0001");
        assertTrue(sent("T2FlowDis").contains("&DID=D0001&"));
        assertText(f, R.id.t2_fld_xmoney, "550.00");
        click(f, R.id.t2_fld_prn);
        Intent p = nextStartedOf(f, Mainprinter.class);
        assertEquals("2", p.getStringExtra("USEL"));
        assertTrue(p.getStringExtra("RENXH").startsWith("D0001;K0001;张三;"));
        click(f, R.id.t2_fld_cancel);
        assertTrue(sent("T2FlowCancel").contains("&DID=D0001&KHBH=KH00000001&"));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentRecord() throws Exception {
        T2inmondis r = record(T2inmondis.class, "I0001");
        assertText(r, R.id.t2_imd_iplayer, "管理员");
        assertText(r, R.id.t2_imd_imoney, "300.00");
        click(r, R.id.t2_imd_prn);
        Intent p = nextStartedOf(r, Mainprinter.class);
        assertEquals("1", p.getStringExtra("USEL"));
        click(r, R.id.t2_imd_cancel);
        assertTrue(sent("T2InmonCancel").contains("&INID=I0001&KHBH=KH00000001&"));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
    }
}
