/*
 * Robolectric tests drive the customers tab of Mymain and the screens it leads to, checking what
 * each screen shows and which request it sends to the stub CRM server. Most tests log in, switch
 * to the tab, and reach a screen by tapping a list row, by the long-press menu helper, or through
 * record(), which sets KHBH, NAME and AID on the shared app object before starting the screen. A
 * screen opened by a click is started from the Intent its opener recorded, and a picker's result
 * goes back to the opener through receiveResult. Tests that need a different server answer start
 * one with serverWith and stop it in a finally block, so it is stopped even when an assertion
 * fails.
 */
package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import crmserver.CrmServer;

/** Customer list, query, detail and its screens, new/edit customer, follow-ups, member card; purchase, record screens of
 *  the customer menu, collection, payment, top-up, travel; order, stored-value and payment records */
public class CustomersTest extends TestSupport {

    /** Logs in and selects the customers tab */
    private Mymain tab2() throws Exception {
        // Starts Mymain with the Intent from login(), so every test using this helper begins from
        // a fresh session.
        Mymain main = start(Mymain.class, login());
        // The customers list is loaded only once this tab is selected, and the list helpers below
        // read that tab's views.
        click(main, R.id.mymain_tab2);
        return main;
    }

    /**
     * Every list assertion on the customers tab goes through this view.
     */
    private static ListView list(Activity a) {
        return a.findViewById(R.id.t2_listview);
    }

    /** Long-presses row pos of the customer list, then picks menu item as Mymain routes it */
    private void menu(Mymain main, int pos, int item) {
        ListView lv = list(main);
        // Calls the long-click listener directly, passing pos as both position and id with no row
        // view, which is how Mymain records the chosen customer (the owner check reads KHBH from
        // it).
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, pos, pos);
        // The item number is used as the menu item id, so menu(main, 0, 3) means "first customer,
        // item 3", the follow-up screen in these tests.
        main.onContextItemSelected(new RoboMenuItem(item));
        // Runs work posted to the main looper, such as a request started by the menu choice,
        // before the caller asserts on its outcome.
        ShadowLooper.idleMainLooper();
    }

    /** Starts the screen a opened last of class c, with a's Intent */
    private <T extends Activity> T opened(Activity a, Class<T> c) {
        // Looks up the Intent that a started last for c and launches c with it, so extras set by
        // the opener reach the new screen.
        return start(c, nextStartedOf(a, c));
    }

    /** The customer detail, opened by tapping 张三 in the list */
    private T2basedis detail() throws Exception {
        Mymain main = tab2();
        // Row 0 is the first customer of the default data, K0001, which every detail assertion
        // below expects.
        shadowOf(list(main)).performItemClick(0);
        return opened(main, T2basedis.class);
    }

    private static void tick(ListView lv, int pos) {
        // Builds a fresh row view, clicks its checkbox, then drops the view, so a tick counts only
        // through what the checkbox's click handler records in the adapter.
        lv.getAdapter().getView(pos, null, lv).findViewById(R.id.t2_lis_cb).performClick();
    }

    /** Long-presses row pos of the customer list and picks the menu item; returns the screen it opens */
    private <T extends Activity> T menu(int pos, int item, Class<T> c) throws Exception {
        Mymain main = tab2();
        // Each call logs in again through tab2(), so record screens opened this way never share a
        // session with an earlier step.
        menu(main, pos, item);
        return opened(main, c);
    }

    /** Opens a record screen as T6totalchk's row does: KHBH, NAME and AID of the row */
    private <T extends Activity> T record(Class<T> c, String aid) throws Exception {
        // Logs in only when no token is held, so a test that logged in itself and then changed app
        // settings, as the order-detail test does with CON, keeps working with that session.
        if (app.PGetDTOK().equals("")) {
            login();
        }
        app.PSetKHBH("KH00000001"); // the 10-character customer number these screens cut from "name(KHBH)"
        app.PSetNAME("张三");
        // AID is the record number the screen loads, e.g. D0001 for an order or I0001 for a
        // payment.
        app.PSetAID(aid);
        return start(c);
    }

    private static int rows(Activity a, int id) {
        // The cast fails with ClassCastException if id does not name a ListView.
        return ((ListView) a.findViewById(id)).getAdapter().getCount();
    }

    /**
     * Checks the default list (three customers, total shown as 合计：3) and that choosing criteria
     * and searching sends them all in one T2List request.
     */
    @Test
    public void listShowsCustomersAndSearchSendsCriteria() throws Exception {
        Mymain main = tab2();
        ListView lv = list(main);
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("李四", row(lv, 1, R.id.t2_lc_lname));
        assertText(main, R.id.t2_msg, "合计：3");
        // Position 13 of the field spinner carries the custom field label, the same label the
        // detail screen shows for the work unit.
        assertEquals("工作单位", ((Spinner) main.findViewById(R.id.t2_item)).getAdapter().getItem(13));

        select(main, R.id.t2_dep, 1);
        // Selecting a department sends a request with its two-digit code before any search is
        // made.
        assertTrue(sent("T1TolWorkGet").contains("&UCON=1&USEL=01"));
        select(main, R.id.t2_play, 2);
        select(main, R.id.t2_item, 1);
        select(main, R.id.t2_type, 2);
        setText(main, R.id.t2_inval, "138");
        click(main, R.id.t2_search);
        // One search request carries every spinner choice and the typed value; the department and
        // staff go out as codes 01 and 02, not as positions.
        assertTrue(sent("T2List").contains("&UION=2&UITW=0&UIZE=1&ZEVA=138&UDEP=01&UPLAY=02&ULINK=0"));
        // The total stays 3 because the stub answers the search with the same three rows.
        assertText(main, R.id.t2_msg, "合计：3");
    }

    // The long-press menu goes through Mymain with its "not my customer" and risk-notice checks
    @Test
    public void menuChecksOwnerAndRiskNotice() throws Exception {
        Mymain main = tab2();
        // Row 2 belongs to another owner, so editing is refused, yet the next assertion shows KHBH
        // was set to K0003 before the check ran.
        menu(main, 2, 0);   // 王五: phone *, another owner
        assertEquals("非本人顾客资料，不能修改", message(main));
        assertEquals("K0003", app.PGetKHBH());

        menu(main, 2, 2);
        // The purchase item sends the e-sign check for that customer first, and only then refuses
        // the order.
        assertTrue(sent("T2EsignChk").contains("&KHBH=K0003&BCUS=0"));
        assertEquals("非本人顾客资料，不能下单", message(main));

        menu(main, 0, 0);   // 张三: own customer
        nextStartedOf(main, T2baseedit.class);
    }

    // Refresh after T2BasenewGet failed at start
    @Test
    public void refreshWorksAfterFailedStart() throws Exception {
        Intent intent = login();
        // Points requests at port 1 on the local host, where nothing answers, so the load at start
        // fails.
        app.PSetUrl("127.0.0.1:1");
        Mymain main = start(Mymain.class, intent);
        click(main, R.id.mymain_tab2);
        click(main, R.id.t2_refresh);
        // A failed load leaves an empty list and a total of 0, and refresh still works afterwards
        // instead of the screen crashing.
        assertText(main, R.id.t2_msg, "合计：0");
    }

    /**
     * The attribute query returns its ticked rows to Mymain, which filters the list through
     * T2BaseQuery.
     */
    @Test
    public void attributeQueryFiltersList() throws Exception {
        Mymain main = tab2();
        click(main, R.id.t2_query);
        Intent qi = nextStartedOf(main, T2basequery.class);
        T2basequery q = start(T2basequery.class, qi);
        ListView lv = q.findViewById(R.id.t2_bq_ltype);
        // Rows read "field:value", one per choice of each attribute, so row 15 is a value of the
        // hobbies field.
        assertEquals("性别:女", row(lv, 1, R.id.t2_lis_lname));
        assertEquals("兴趣爱好:旅游", row(lv, 15, R.id.t2_lis_lname));
        tick(lv, 0);
        tick(lv, 3);
        tick(lv, 15);
        click(q, R.id.t2_bq_ok);
        // 200 is the result code this screen sets; Mymain is handed the same code below.
        assertEquals(200, shadowOf(q).getResultCode());

        // Passes back the original Intent qi so Mymain can match the result to the request it
        // started.
        shadowOf(main).receiveResult(qi, 200, shadowOf(q).getResultIntent());
        ShadowLooper.idleMainLooper();
        // The request's first 40 characters must equal exactly this prefix; substring throws if
        // the request is shorter.
        assertEquals("/mp/T2BaseQuery.aspx?DCODE=1001&UID=0001", sent("T2BaseQuery").substring(0, 40));
        // The three ticks (rows 0, 3 and 15) fill their own positions in a $-joined list of
        // fields, and unticked fields stay empty between the $ signs.
        assertTrue(sent("T2BaseQuery").contains("&ZEVA=男$B类$$$$$$$$$$$$旅游$$&"));
        assertText(main, R.id.t2_msg, "合计：1");
        assertEquals("李四", row(list(main), 0, R.id.t2_lc_lname));
    }

    /**
     * The detail screen is loaded by T2BaseDis for the tapped customer and each button starts its
     * own screen.
     */
    @Test
    public void detailShowsCustomerAndOpensItsScreens() throws Exception {
        T2basedis d = detail();
        assertTrue(sent("T2BaseDis").contains("&KHBH=K0001&"));
        assertText(d, R.id.t2_bd_khbh, "张三(K0001)");
        assertText(d, R.id.t2_bd_phone, "13800000001／13900000001");
        assertText(d, R.id.t2_bd_vip, "C10001、B类");
        assertText(d, R.id.t2_bd_address, "上海市浦东新区");
        assertText(d, R.id.t2_bd_play, "admin");
        assertText(d, R.id.t2_bd_wxstad, "有");
        assertText(d, R.id.t2_bdc_aihao, "兴趣爱好");
        assertText(d, R.id.t2_bdc_unit, "工作单位");
        assertText(d, R.id.t2_bd_unit, "华东贸易公司");

        click(d, R.id.t2_bd_buss);
        nextStartedOf(d, T2basebuss.class);
        click(d, R.id.t2_bd_serv);
        nextStartedOf(d, T2baseserv.class);
        click(d, R.id.t2_bd_shared);
        nextStartedOf(d, T2baseshare.class);
        click(d, R.id.t2_bd_linked);
        nextStartedOf(d, T2linklist.class);
        click(d, R.id.t2_bd_qrcode);
        nextStartedOf(d, T2qrcode.class);
        // The QR button leaves name, phone and card text in HDBH for the QR screen to read.
        assertEquals("张三,13800000001／13900000001,C10001、B类", app.PGetHDBH());
        click(d, R.id.t2_bd_wxsend);
        nextStartedOf(d, T2wxsend.class);
        // The WeChat button overwrites HDBH with the customer's open id, so HDBH only holds what
        // the last button put there.
        assertEquals("oWX0001", app.PGetHDBH());
    }

    @Test
    public void businessServiceAndFollowUpHistoryPages() throws Exception {
        T2basedis d = detail();
        click(d, R.id.t2_bd_buss);
        T2basebuss b = opened(d, T2basebuss.class);
        // UCHK is present but its value is not fixed, so only the part before it is compared.
        assertTrue(url(b, R.id.t2_bb_webview).contains("/mp/CusBusiness.aspx?DCODE=1001&UID=0001&UCHK="));
        select(b, R.id.t2_bb_cdate, 2);
        // Changing the date-range spinner reloads the page with DSEL set to the chosen position,
        // here 2.
        assertTrue(url(b, R.id.t2_bb_webview).contains("&KHBH=K0001&DSEL=2&RndID="));

        click(d, R.id.t2_bd_serv);
        T2baseserv s = opened(d, T2baseserv.class);
        select(s, R.id.t2_bse_cdate, 3);
        assertTrue(url(s, R.id.t2_bse_webview).contains("/mp/CusService.aspx?"));
        assertTrue(url(s, R.id.t2_bse_webview).contains("KHBH=K0001&DSEL=3"));

        click(d, R.id.t2_bd_linked);
        T2linklist l = opened(d, T2linklist.class);
        assertTrue(url(l, R.id.t2_ll_webview).contains("/mp/LinkDisLst.aspx?DCODE=1001&UID=0001&"));
        assertTrue(url(l, R.id.t2_ll_webview).contains("&KHBH=K0001&RndID="));
    }

    /**
     * Saving a share needs a colleague chosen; picking a department first loads that department's
     * staff.
     */
    @Test
    public void shareSendsChosenColleagueAndRefusesAll() throws Exception {
        T2basedis d = detail();
        click(d, R.id.t2_bd_shared);
        T2baseshare s = opened(d, T2baseshare.class);
        assertText(s, R.id.t2_sh_khbh, "张三(K0001)");
        click(s, R.id.t2_sh_ok);
        // Tapping OK with no colleague chosen shows this message and sends nothing.
        assertEquals("人员选择错误", message(s));

        select(s, R.id.t2_sh_depart, 1);
        assertTrue(sent("T2ShareSel").contains("&UCON=1&USEL=01&"));
        select(s, R.id.t2_sh_player, 2);
        click(s, R.id.t2_sh_ok);
        // PCODE is the chosen colleague's code, 02 for staff position 2.
        assertTrue(sent("T2baseshare").contains("&KHBH=K0001&PCODE=02&"));
        assertEquals("共享保存", ShadowToast.getTextOfLatestToast());
        // A successful share closes the screen.
        assertTrue(s.isFinishing());
    }

    @Test
    public void qrCodeShowsCustomerAndPage() throws Exception {
        T2basedis d = detail();
        click(d, R.id.t2_bd_qrcode);
        T2qrcode q = opened(d, T2qrcode.class);
        assertText(q, R.id.t2_qc_name, "张三");
        assertText(q, R.id.t2_qc_phone, "13800000001／13900000001");
        assertText(q, R.id.t2_qc_idcard, "C10001、B类");
        assertTrue(url(q, R.id.t2_qc_webview).contains("/mp/T2CusQrcode.aspx?DCODE=1001&UID=0001&"));
        assertTrue(url(q, R.id.t2_qc_webview).contains("&KHBH=K0001&RndID="));
    }

    @Test
    public void weChatReplySendsMessageAndRefusesEmpty() throws Exception {
        T2basedis d = detail();
        click(d, R.id.t2_bd_wxsend);
        T2wxsend w = opened(d, T2wxsend.class);
        assertText(w, R.id.t2_ws_khbh, "张三(K0001)");
        click(w, R.id.t2_ws_ok);
        // An empty message is refused before any request.
        assertEquals("内容不能为空", message(w));

        setText(w, R.id.t2_ws_wms, "您好 明天到店");
        click(w, R.id.t2_ws_ok);
        // The space typed in the message is gone from WMS, so blanks are stripped before sending.
        assertTrue(sent("T2BaseWx").contains("&KHBH=K0001&OPENID=oWX0001&WMS=您好明天到店"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(w.isFinishing());
    }

    /**
     * A new customer is posted with hobbies chosen in the T2basenewis picker.
     */
    @Test
    public void newCustomerWithPickerIsPosted() throws Exception {
        Mymain main = tab2();
        click(main, R.id.t2_new);
        T2basenew n = opened(main, T2basenew.class);
        assertText(n, R.id.t2_cn_aihao, "兴趣爱好");
        select(n, R.id.t2_bn_type, 2);
        // Choosing card type 2 sends its name, B类, at once.
        assertTrue(sent("T2BaseTypeConsta").contains("&TYPE=B类&"));

        click(n, R.id.t2_bn_sel1);
        Intent pi = nextStartedOf(n, T2basenewis.class);
        // The MNIS extra tells the picker which list to show; the edit screen's picker reads MEIS
        // instead.
        assertEquals("aihao", pi.getStringExtra("MNIS"));
        T2basenewis p = start(T2basenewis.class, pi);
        ListView lv = p.findViewById(R.id.t2_bnis_listview);
        assertEquals("书法", row(lv, 2, R.id.t2_lis_lname));
        tick(lv, 0);
        tick(lv, 2);
        click(p, R.id.t2_bnis_ok);
        // The picker's result Intent is fed back to the new-customer screen, which fills the
        // hobbies field with the ticked names joined by commas.
        shadowOf(n).receiveResult(pi, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        assertText(n, R.id.t2_bn_aihao, "旅游,书法");

        setText(n, R.id.t2_bn_name, "赵六");
        setText(n, R.id.t2_bn_phone, "021-55556666");
        select(n, R.id.t2_bn_sex, 2);
        click(n, R.id.t2_bn_ok);
        String r = request("T2BaseNewB");
        assertTrue(r, r.startsWith("/mp/T2BaseNewB.aspx?DCODE=1001&UID=0001&"));
        // The dash in the phone number is gone from FPH, and the unfilled mobile goes out as an
        // empty FMO.
        assertTrue(r, r.contains("&FNA=赵六&FPH=02155556666&FMO=&ISE=2&"));
        assertTrue(r, r.contains("&ITY=2&"));
        assertTrue(r, r.contains("&AHF=旅游书法&"));   // CheckCom drops the commas
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(n.isFinishing());
    }

    @Test
    public void newCustomerNeedsNameAndPhone() throws Exception {
        Mymain main = tab2();
        click(main, R.id.t2_new);
        T2basenew n = opened(main, T2basenew.class);
        setText(n, R.id.t2_bn_name, "赵六");
        click(n, R.id.t2_bn_ok);
        assertEquals("电话、姓名不能为空", message(n));
        // sent returns null here, so no save request reached the server.
        assertEquals(null, sent("T2BaseNewB"));
    }

    /**
     * The edit screen loads the stored record, preselects its spinners, and posts every field back
     * with the changes.
     */
    @Test
    public void editCustomerShowsRecordAndPosts() throws Exception {
        Mymain main = tab2();
        menu(main, 0, 0);
        T2baseedit e = opened(main, T2baseedit.class);
        assertTrue(sent("T2BaseeditGet").contains("&KHBH=K0001&"));
        assertText(e, R.id.t2_be_name, "张三");
        assertText(e, R.id.t2_be_mobile, "13900000001");
        assertText(e, R.id.t2_be_unit, "华东贸易公司");
        assertText(e, R.id.t2_be_birth, "1965-3-08");
        assertEquals("成交客户", ((Spinner) e.findViewById(R.id.t2_be_consta)).getSelectedItem());
        assertEquals("机型一", ((Spinner) e.findViewById(R.id.t2_be_usesta)).getSelectedItem());

        click(e, R.id.t2_be_sel1);
        Intent pi = nextStartedOf(e, T2baseeditis.class);
        assertEquals("aihao", pi.getStringExtra("MEIS"));
        T2baseeditis p = start(T2baseeditis.class, pi);
        ListView lv = p.findViewById(R.id.t2_beis_listview);
        // Row 0 comes pre-ticked because the stored record already holds that hobby, so ticking
        // row 1 yields two hobbies.
        assertTrue(((CheckBox) lv.getAdapter().getView(0, null, lv).findViewById(R.id.t2_lis_cb)).isChecked());
        tick(lv, 1);
        click(p, R.id.t2_beis_ok);
        shadowOf(e).receiveResult(pi, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        assertText(e, R.id.t2_be_aihao, "旅游,摄影");

        setText(e, R.id.t2_be_address, "上海市徐汇区");
        click(e, R.id.t2_be_ok);
        String r = request("T2BaseEditB");
        // Unchanged fields are posted as loaded: FPH carries the phone and FMO the mobile shown
        // above.
        assertTrue(r, r.contains("&KID=K0001&FNA=张三&FPH=13800000001&FMO=13900000001&ISE=1&"));
        assertTrue(r, r.contains("&ICS=成交客户&IUS=1&FBR=1965-3-08&FAD=上海市徐汇区&"));
        assertTrue(r, r.contains("&AHF=旅游摄影&JBF=良好&"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        setText(e, R.id.t2_be_name, "");
        click(e, R.id.t2_be_ok);
        // Clearing the name is refused with the same message as for a new customer.
        assertEquals("电话、姓名不能为空", message(e));

        // The path is relative to the working directory, and readString throws if the stub data
        // file is not there.
        String record = Files.readString(Path.of("stubs/crmserver/data/T2BaseeditGet.txt"));
        // Blanks the anniversary date in the stored record, so saving is checked with that field
        // empty.
        CrmServer noDate = serverWith("T2BaseeditGet", record.replace(",2020-5-01", ","));
        try {
            e = start(T2baseedit.class);
            click(e, R.id.t2_be_ok);
            assertTrue(e.isFinishing()); // a customer with no anniversary date
        } finally {
            // Stops the extra server even when an assertion above fails.
            noDate.stop();
        }
    }

    // Photo: view the stored photo, or upload one (T2photoadd, also from a saved follow-up)
    @Test
    public void photoViewAndUpload() throws Exception {
        Mymain main = tab2();
        menu(main, 0, 0);
        T2baseedit e = opened(main, T2baseedit.class);
        // 有 here shows a photo is stored, and tapping the field opens the photo page instead of
        // the uploader.
        assertText(e, R.id.t2_be_photo, "有");
        click(e, R.id.t2_be_photo);
        T2photo ph = opened(e, T2photo.class);
        assertTrue(url(ph, R.id.t2_pd_webview).contains("/mp/T2PhotoDis.aspx?DCODE=1001&UID=0001&"));
        assertTrue(url(ph, R.id.t2_pd_webview).contains("&KHBH=K0001&RndID="));

        // SEL is the follow-up id the upload attaches to; 0 means none, giving FID=0 below.
        app.PSetSEL("0");
        T2photoadd u = start(T2photoadd.class);
        click(u, R.id.t2_pta_put);
        // Uploading before choosing a picture only shows a message.
        assertEquals("请选择照片后上传!", message(u));
        click(u, R.id.t2_pta_query);
        Intent pick = shadowOf(u).getNextStartedActivity();
        // Choosing a picture goes through the system content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri img = Uri.parse("content://media/external/images/1");
        // Registers three bytes under the picture's content URI so the screen can read the chosen
        // file.
        shadowOf(u.getContentResolver()).registerInputStream(img, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(u).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(img));
        click(u, R.id.t2_pta_put);
        // The picture's bytes go in the img parameter after the customer number and follow-up id.
        assertTrue(request("ImgUpload").startsWith("/WeVgserver/ImgUpload.ashx?KHBH=K0001&FID=0&img="));
        assertEquals("上传成功!", message(u));
    }

    /**
     * Saving a follow-up stores its new id in SEL, which then unlocks the check-QR and photo
     * buttons.
     */
    @Test
    public void followUpIsSavedThenCheckQrAndPhoto() throws Exception {
        Mymain main = tab2();
        menu(main, 0, 3);
        T2baselink l = opened(main, T2baselink.class);
        assertText(l, R.id.t2_bl_khbh, "张三(K0001)");
        assertText(l, R.id.t2_bc_cyy, "产品问题");
        assertTrue(url(l, R.id.webview).contains("/mp/LinkDisLst.aspx?DCODE=1001&UID=0001&"));
        click(l, R.id.t2_bl_photo);
        // Before the record is saved, the photo button only shows this message.
        assertEquals("服务记录保存后上传照片", message(l));

        select(l, R.id.t2_bl_type, 2);
        setText(l, R.id.t2_bl_ms, "电话回访 满意");
        setText(l, R.id.t2_bl_fsour, "每天一次");
        click(l, R.id.t2_bl_ok);
        String r = request("T2BaseLinkB");
        // The date field is prefilled, so the expected FDAT is read from the field rather than
        // fixed.
        assertTrue(r, r.contains("&KID=K0001&FDAT=" + text(l, R.id.t2_bl_date) + "&FTYP=2&AID=0&RID=0&"));
        // The space in the content is stripped before sending, as with the WeChat message.
        assertTrue(r, r.contains("&FID=0&FMS=电话回访满意&FUSE=每天一次&"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The id returned by the save, L0001, replaces SEL, and the check-QR page and photo upload
        // use it as FID.
        assertEquals("L0001", app.PGetSEL());

        click(l, R.id.t2_bl_chk);
        T2linkchkqrcode q = opened(l, T2linkchkqrcode.class);
        assertTrue(url(q, R.id.t2_lcq_webview).contains("/mp/T2LinkChkQrcode.aspx?DCODE=1001&UID=0001&"));
        assertTrue(url(q, R.id.t2_lcq_webview).contains("&FID=L0001&RndID="));
        click(l, R.id.t2_bl_photo);
        // After saving, the photo button opens T2photoadd instead of the message.
        nextStartedOf(l, T2photoadd.class);
    }

    // Follow-up checks
    @Test
    public void followUpNeedsContentAndNoFutureDate() throws Exception {
        Mymain main = tab2();
        menu(main, 0, 3);
        T2baselink l = opened(main, T2baselink.class);
        click(l, R.id.t2_bl_ok);
        // Empty content is refused with the app's general input message.
        assertEquals(app.PGetMsgInputChk(), message(l));
        setText(l, R.id.t2_bl_ms, "回访");
        setText(l, R.id.t2_bl_date, "2999-1-1");
        click(l, R.id.t2_bl_ok);
        // A follow-up dated in the future is refused with its own message.
        assertEquals("跟踪日期错误", message(l));
        setText(l, R.id.t2_bl_date, "");
        click(l, R.id.t2_bl_ok);
        // An empty date gives the general input message, not the date message.
        assertEquals(app.PGetMsgInputChk(), message(l));
        // None of the three refusals sent a save request.
        assertEquals(null, sent("T2BaseLinkB"));
    }

    // Follow-up record view: T1monthlink and T6totalchk set AID, KHBH, NAME and open T2linkdis
    @Test
    public void followUpRecordShownAndEdited() throws Exception {
        // Sets the three app fields a record list sets, then starts the screen with no extras.
        login();
        app.PSetAID("L0001");
        app.PSetKHBH("K0001");
        app.PSetNAME("张三");
        T2linkdis d = start(T2linkdis.class);
        assertText(d, R.id.t2_eld_fsour, "使用情况");
        assertText(d, R.id.t2_eld_cyy, "产品问题");
        assertTrue(url(d, R.id.t2_eld_webview).contains("/mp/T2BaseLinkDis.aspx?DCODE=1001&UID=0001&"));
        assertTrue(url(d, R.id.t2_eld_webview).contains("&FID=L0001&RndID="));
        setText(d, R.id.t2_eld_cms, "已回访");
        setText(d, R.id.t2_eld_cfsour, "每天一次");
        click(d, R.id.t2_eld_btnok);
        // FCPRO is sent empty when no problem is chosen.
        assertTrue(sent("T2BaseLinkEdit").contains("&FID=L0001&FMS=已回访&FUSE=每天一次&FCPRO="));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isFinishing());
    }

    @Test
    public void memberCardPrefilledAndSaved() throws Exception {
        Mymain main = tab2();
        menu(main, 0, 1);
        T2basecard c = opened(main, T2basecard.class);
        // Opening the card screen asks T2Para for its parameters with UTYPE=2.
        assertTrue(sent("T2Para").contains("&UTYPE=2&"));
        assertText(c, R.id.t2_bc_id, "C10001");
        // The type spinner is preselected from the stored card, B类.
        assertEquals("B类", ((Spinner) c.findViewById(R.id.t2_bc_type)).getSelectedItem());
        assertTrue(url(c, R.id.t2_card_webview).contains("/mp/CardDisLst.aspx?DCODE=1001&UID=0001&"));
        assertTrue(url(c, R.id.t2_card_webview).contains("&KHBH=K0001&RndID="));

        setText(c, R.id.t2_bc_pwd, "1234");
        // Mismatched passwords (1234 and 1243) are refused with the general input message.
        setText(c, R.id.t2_bc_pwd2, "1243");
        click(c, R.id.t2_bc_ok);
        assertEquals(app.PGetMsgInputChk(), message(c));

        setText(c, R.id.t2_bc_pwd2, "1234");
        select(c, R.id.t2_bc_num, 3);
        click(c, R.id.t2_bc_ok);
        // CID goes out in lower case although the field shows C10001, and CYX is the validity
        // position chosen, 3.
        assertTrue(sent("T2BaseCard").contains("&KID=K0001&CID=c10001&CTY=1&CYX=3&CMM=1234&"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(c.isFinishing());
    }

    // ---------- purchase ----------

    @Test
    public void purchaseAddsLineAndSaves() throws Exception {
        // Menu item 2 opens the purchase screen, after the same e-sign check shown in the menu
        // test.
        T2basecons bc = menu(0, 2, T2basecons.class);
        assertTrue(sent("T2EsignChk").contains("KHBH=K0001&BCUS=0"));
        assertText(bc, R.id.t2_bco_khbh, "张三(K0001)");
        assertText(bc, R.id.t2_bco_pri, "100.00");
        assertText(bc, R.id.t2_bco_sy, "500");
        click(bc, R.id.t2_bco_sy);
        // Tapping the balance opens the stored-value history for the same customer.
        T2cardflowmem fm = start(T2cardflowmem.class, nextStartedOf(bc, T2cardflowmem.class));
        assertTrue(url(fm, R.id.t2_cfm_webview).contains("/mp/CardFlowMem.aspx?") && url(fm, R.id.t2_cfm_webview).contains("&KHBH=K0001&"));
        // a higher typed price is lowered to the customer's price on adding, and so is the amount
        bc.findViewById(R.id.t2_bco_pri).requestFocus();
        setText(bc, R.id.t2_bco_pri, "150");
        // Moving focus off the price field before adding lets the screen act on the 150 just
        // typed: the line gets 100.00, the customer's price, and so does the total.
        bc.findViewById(R.id.t2_bco_mon).requestFocus();
        click(bc, R.id.t2_bco_add);
        assertEquals(1, rows(bc, R.id.t2_bco_listview));
        assertText(bc, R.id.t2_bco_zje, "100.00");
        setText(bc, R.id.t2_bco_mon, "100");
        click(bc, R.id.t2_bco_ok);
        String r = sent("T2BaseCons");
        // The order line is built from the added line joined by $, and PMON is the 100 paid.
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
        // Choosing bundle type 1 sends its id, CT02, to load the bundle's products.
        assertTrue(sent("T2ConCtypeSelect").contains("PAID=CT02"));
        select(ct, R.id.t2_bct_spin2, 1);
        click(ct, R.id.t2_bct_ok);
        Intent result = shadowOf(ct).getResultIntent();
        shadowOf(bc).receiveResult(i, Activity.RESULT_OK, result);
        // The bundle puts two lines in the order, totalling 270.00.
        assertEquals(2, rows(bc, R.id.t2_bco_listview));
        assertText(bc, R.id.t2_bco_zje, "270.00");
    }

    @Test
    public void purchaseChecks() throws Exception {
        T2basecons bc = menu(0, 2, T2basecons.class);
        click(bc, R.id.t2_bco_ok);
        // Saving with no lines added gives the general input message.
        assertEquals(app.PGetMsgInputChk(), message(bc));
        setText(bc, R.id.t2_bco_num, "0");
        click(bc, R.id.t2_bco_add);
        assertEquals("数量错误", message(bc));
        setText(bc, R.id.t2_bco_num, "1");
        setText(bc, R.id.t2_bco_lq, "2");
        click(bc, R.id.t2_bco_add);
        // Collecting 2 of a quantity of 1 is refused.
        assertEquals("领取数量错误", message(bc));
        setText(bc, R.id.t2_bco_lq, "1");
        // With quantity 1 and collected 1 a line of 100.00 is added, the order total used by the
        // next check.
        click(bc, R.id.t2_bco_add);
        setText(bc, R.id.t2_bco_mon, "200");
        click(bc, R.id.t2_bco_ok);
        // Paying 200 against a total of 100.00 is refused.
        assertEquals("收款金额错误", message(bc));
        setText(bc, R.id.t2_bco_date, "2099-1-1");
        click(bc, R.id.t2_bco_ok);
        // A purchase date in the future is refused.
        assertEquals("购买日期错误", message(bc));
        // a quantity still being typed when 加入 is tapped counts in the line's amount
        bc.findViewById(R.id.t2_bco_num).requestFocus();
        setText(bc, R.id.t2_bco_num, "3");
        click(bc, R.id.t2_bco_add);
        setText(bc, R.id.t2_bco_num, "2");
        click(bc, R.id.t2_bco_add);
        // Lines of 1, 3 and 2 at 100.00 give 100 + 300 + 200 = 600.00, so the 3 typed while the
        // field had focus was counted.
        assertText(bc, R.id.t2_bco_zje, "600.00");

        click(bc, R.id.t2_bco_ctadd);
        T2baseconsctype ct = start(T2baseconsctype.class, nextStartedOf(bc, T2baseconsctype.class));
        select(ct, R.id.t2_bct_ctype, 1);
        setText(ct, R.id.t2_bct_edit2, "0");
        click(ct, R.id.t2_bct_ok);
        // A bundle with quantity 0 fails the promotion rule and stays open with a message.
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
        // Starting the contract sends three requests in turn: the customer's serial, the file
        // template, then the signing, which names file F0001.
        assertTrue(sent("StartSign").contains("FILEID=F0001&PLINK=msg"));
    }

    // ---------- records of the customer menu ----------

    @Test
    public void carePlanSaves() throws Exception {
        // Menu items 4 to 16 each open one record screen for the first customer; this one saves a
        // care plan.
        T2baseplan p = menu(0, 4, T2baseplan.class);
        assertEquals("电话关怀", ((Spinner) p.findViewById(R.id.t2_bp_type)).getItemAtPosition(1));
        click(p, R.id.t2_bp_ok);
        // Goal and date are both required.
        assertEquals("目标、日期不能为空", message(p));
        setText(p, R.id.t2_bp_aid, "回访");
        setText(p, R.id.t2_bp_date, "2024-5-6");
        select(p, R.id.t2_bp_type, 2);
        click(p, R.id.t2_bp_ok);
        // PTYP is the chosen spinner position, 2.
        assertTrue(sent("T2BasePlan").contains("&KID=K0001&PAID=回访&PTYP=2&PDAT=2024-5-6"));
        assertTrue(p.isFinishing());
    }

    @Test
    public void callRecordSaves() throws Exception {
        T2basedian d = menu(0, 5, T2basedian.class);
        // The phone is prefilled from the customer record.
        assertText(d, R.id.t2_bdl_pho, "13800000001");
        assertEquals("价格咨询", ((Spinner) d.findViewById(R.id.t2_bdl_ztype)).getItemAtPosition(1));
        click(d, R.id.t2_bdl_ok);
        assertEquals(app.PGetMsgInputChk(), message(d));
        setText(d, R.id.t2_bdl_wt, "询价");
        click(d, R.id.t2_bdl_ok);
        // Untouched spinners go out as position 0 in STYP and ZTYP.
        assertTrue(sent("T2BaseDian").contains("&KID=K0001&STYP=0&ZTYP=0&PHO=13800000001&PMS=询价"));
        assertTrue(d.isFinishing());
    }

    @Test
    public void intentionSaves() throws Exception {
        T2baseadd a = menu(0, 6, T2baseadd.class);
        // The date field starts filled, so it is cleared to reach the empty-date check.
        setText(a, R.id.t2_ba_date, "");
        click(a, R.id.t2_ba_ok);
        assertEquals("日期不能为空", message(a));
        setText(a, R.id.t2_ba_date, "2024-5-6");
        click(a, R.id.t2_ba_ok);
        // Optional fields left blank go out as 无.
        assertTrue(sent("T2BaseAdd").contains("&PKHBH=K0001&KID=100100000001&ATYP=0&ADAT=2024-5-6&HID=无&AMS=无"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void collectionRequestSaves() throws Exception {
        T2baseget g = menu(0, 7, T2baseget.class);
        select(g, R.id.t2_bg_pro, 3);
        // Choosing product 3 shows 3 left on the order and 2 with the customer.
        assertText(g, R.id.t2_bg_bdsy, "3");
        assertText(g, R.id.t2_bg_gksy, "2");
        setText(g, R.id.t2_bg_sl, "5");
        click(g, R.id.t2_bg_ok);
        // Asking for 5 exceeds both amounts shown and is refused; 2 fits both.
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
        // CPLY is the logged-in user's UID, 0001, the same value as in the request URLs.
        assertTrue(sent("T2Basework").contains("&KID=K0001&CITM=送样品&CPLY=0001&"));
        assertTrue(w.isFinishing());
    }

    @Test
    public void familyMemberSaves() throws Exception {
        T2basehome h = menu(0, 9, T2basehome.class);
        // Mobile and address come prefilled from the customer record.
        assertText(h, R.id.t2_bh_mobile, "13900000001");
        assertText(h, R.id.t2_bh_addr, "北京市朝阳区");
        click(h, R.id.t2_bh_bhome);
        assertEquals("姓名、电话为空", message(h));
        setText(h, R.id.t2_bh_name, "张小三");
        select(h, R.id.t2_bh_rela, 2);
        click(h, R.id.t2_bh_bhome);
        String r = sent("T2basehome");
        // Untouched sex goes out as 0, and the chosen relation position as PRELA=2.
        assertTrue(r, r.contains("&PBH=K0001&PNAM=张小三&PSEX=0&") && r.contains("&PRELA=2&") && r.contains("&HRCON=1&"));
        assertTrue(h.isFinishing());
    }

    @Test
    public void referrerAndRelationSave() throws Exception {
        T2baseintro in = menu(0, 10, T2baseintro.class);
        click(in, R.id.t2_bi_query);
        // Querying with no name typed gives the general input message.
        assertEquals(app.PGetMsgInputChk(), message(in));
        click(in, R.id.t2_bi_ok);
        assertEquals("请选择引荐人", message(in));
        click(in, R.id.t2_bi_save);
        // Each of the two saves needs a customer picked from the query results first.
        assertEquals("请选择关系客户", message(in));
        setText(in, R.id.t2_bi_name, "李四");
        click(in, R.id.t2_bi_query);
        assertTrue(sent("T2baseintroGet").contains("&NAM=李四&"));
        select(in, R.id.t2_bi_khbh, 2);
        click(in, R.id.t2_bi_ok);
        // Position 2 of the query results is customer K0002, sent as the referrer of K0001.
        assertTrue(sent("T2baseintro").contains("&PKHBH=K0001&KHBH=K0002&"));
        select(in, R.id.t2_bi_rela, 1);
        click(in, R.id.t2_bi_save);
        // The relation save uses the same pair with the chosen relation position.
        assertTrue(sent("T2baserela").contains("&PKHBH=K0001&KHBH=K0002&RRELA=1&"));
    }

    @Test
    public void smsSaves() throws Exception {
        T2basesms s = menu(0, 11, T2basesms.class);
        click(s, R.id.t2_bs_ok);
        // One message covers goal, content and date; only content is typed, so the others have
        // defaults.
        assertEquals("目标、内容、日期不能为空", message(s));
        setText(s, R.id.t2_bs_ms, "生日快乐");
        click(s, R.id.t2_bs_ok);
        assertTrue(sent("T2BaseSms").contains("&KID=K0001&PTYP=0&TSET=0&"));
        // The content is the last parameter, so the request ends with it.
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
        // Confirming opens the QR page for collection G0001.
        T2gtccode q = start(T2gtccode.class, nextStartedOf(g, T2gtccode.class));
        assertText(q, R.id.t2_gcc_product, "面霜");
        assertTrue(url(q, R.id.t2_gcc_webview).contains("/mp/T2GetChkQrcode.aspx?") && url(q, R.id.t2_gcc_webview).contains("&SDH=G0001&"));

        click(g, R.id.t2_gtc_tesign);
        // Tapping the e-sign field sends the consignment check for the same collection.
        assertTrue(sent("T2ConsignChk").contains("&RENXH=G0001&PLINK=link"));
        click(g, R.id.t2_gtc_besign);
        assertEquals("合同签署已发出，正等待客户签署", message(g));
        assertTrue(sent("GetFileTempLink").contains("RENXH=G0001&PLINK=link"));

        click(g, R.id.t2_gtc_print);
        Intent p = nextStartedOf(g, Mainprinter.class);
        // Each print screen passes its own USEL, and RENXH carries the slip's fields joined by $.
        assertEquals("3", p.getStringExtra("USEL"));
        assertTrue(p.getStringExtra("RENXH").startsWith("张三$8800001$"));

        click(g, R.id.t2_gtc_ssend);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The greedy pattern drops everything up to the last "SCODE=", leaving the code the app
        // sent, which the test then types back.
        String code = sent("T2GetChkSmsSend").replaceAll(".*SCODE=", "");
        setText(g, R.id.t2_gtc_scode, "x");
        click(g, R.id.t2_gtc_schk);
        // A wrong code only shows a toast and sends no check.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        setText(g, R.id.t2_gtc_scode, code);
        click(g, R.id.t2_gtc_schk);
        // The right code sends the check for collection G0001.
        assertTrue(sent("T2GetChkSmsChk").contains("SDH=G0001"));
        assertEquals("确认完成", ShadowToast.getTextOfLatestToast());
    }

    // ---------- order payment with coupons ----------

    @Test
    public void orderPaymentWithCoupon() throws Exception {
        T2basemoney m = menu(0, 13, T2basemoney.class);
        click(m, R.id.t2_bcm_qchk);
        // Coupons can be chosen only once an unpaid order is selected.
        assertEquals("请选择欠款订单", message(m));
        select(m, R.id.t2_bcm_renxh, 1);
        assertText(m, R.id.t2_bcm_qk, "300.00");
        assertText(m, R.id.t2_bcm_sy, "1000.00");
        click(m, R.id.t2_bcm_qchk);
        Intent i = nextStartedOf(m, T2conponsel.class);
        // The picker gets customer and order joined by an underscore.
        assertEquals("K0001_D0001", i.getStringExtra("MNIS"));
        T2conponsel c = start(T2conponsel.class, i);
        // Selections are written straight into the adapter's static map instead of tapping rows.
        ItemselAdapter.getIsSelected().put(0, true);
        ItemselAdapter.getIsSelected().put(2, true);
        click(c, R.id.t2_cps_ok);
        // Coupons 0 and 2 cannot be combined, so the choice is refused.
        assertEquals("优惠券不可联合", message(c));
        ItemselAdapter.getIsSelected().put(2, false);
        ItemselAdapter.getIsSelected().put(1, true);
        click(c, R.id.t2_cps_ok);
        // The chosen coupon ids are sent joined by underscores in row order.
        assertTrue(sent("T2Conponset").endsWith("&KHBH=K0001&KID=Q001_Q002"));
        shadowOf(m).receiveResult(i, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        assertText(m, R.id.t2_bcm_fmoney, "30");

        setText(m, R.id.t2_bcm_dmoney, "2000");
        click(m, R.id.t2_bcm_ok);
        // 2000 from stored value exceeds the 1000.00 balance shown.
        assertEquals("储值金额错误", message(m));
        setText(m, R.id.t2_bcm_dmoney, "0");
        setText(m, R.id.t2_bcm_inmoney, "300");
        click(m, R.id.t2_bcm_ok);
        // 300 cash plus the 30 coupon is more than the 300.00 owed.
        assertEquals("收款金额错误", message(m));
        setText(m, R.id.t2_bcm_inmoney, "270");
        click(m, R.id.t2_bcm_ok);
        // 270 cash plus the 30 coupon pays the 300.00 exactly, so the payment is sent.
        assertTrue(sent("T2ConsMonSet").contains("&RENXH=D0001&KHBH=K0001&INMONEY=270&DMONEY=0&FMONEY=30&ZFTYPE=无&"));
        assertTrue(m.isFinishing());

        CrmServer owed = serverWith("T2BaseMoneyGet", "D0001_2024-01-05,2024-01-05,500.00,200.00,300.30,1000.00,面霜x2");
        try {
            m = start(T2basemoney.class);
            select(m, R.id.t2_bcm_renxh, 1);
            setText(m, R.id.t2_bcm_inmoney, "300.10");
            setText(m, R.id.t2_bcm_dmoney, "0.20");
            // 300.10 cash and 0.20 stored value add to the 300.30 in the stubbed row.
            click(m, R.id.t2_bcm_ok);
            assertTrue(m.isFinishing()); // all that is owed, in cash and stored value
        } finally {
            owed.stop();
        }

        // Two combinable coupons of 1.1 and 2.2 test the sum's decimals.
        CrmServer cents = serverWith("T2Conponsel", "券A_1.1_可联合_Q1$券B_2.2_可联合_Q2");
        try {
            m = start(T2basemoney.class);
            select(m, R.id.t2_bcm_renxh, 1);
            click(m, R.id.t2_bcm_qchk);
            i = nextStartedOf(m, T2conponsel.class);
            c = start(T2conponsel.class, i);
            ItemselAdapter.getIsSelected().put(0, true);
            ItemselAdapter.getIsSelected().put(1, true);
            click(c, R.id.t2_cps_ok);
            shadowOf(m).receiveResult(i, Activity.RESULT_OK, shadowOf(c).getResultIntent());
            // Adding 1.1 and 2.2 as doubles would give 3.3000000000000003, so this pins the shown
            // text to the plain 3.3.
            assertText(m, R.id.t2_bcm_fmoney, "3.3"); // the coupons' sum exactly
            // 296.70 cash plus the 3.3 coupons covers the 300.00 owed in the default data.
            setText(m, R.id.t2_bcm_inmoney, "296.70");
            click(m, R.id.t2_bcm_ok);
            assertTrue(m.isFinishing());
        } finally {
            cents.stop();
        }
    }

    // ---------- order detail ----------

    @Test
    public void orderDetailShowsOrderAndItsButtonsWork() throws Exception {
        login();
        // CON is read after login so the single character at index 40 can be replaced and the rest
        // kept; substring throws if CON is shorter than 41 characters.
        String con = app.PGetCON();
        app.PSetCON(con.substring(0, 40) + "3" + con.substring(41)); // e-contract row of the order detail
        // record() sees the token set by the login above and does not log in again.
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
        // The order slip is printed with USEL 0 and a RENXH beginning with the contract number.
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
        // KHBH here is the 10-character number set by record(), not the K0001 of the list flows.
        assertTrue(sent("GetFileFromTemp").contains("KHBH=KH00000001&RENXH=D0001&PLINK=con"));

        click(d, R.id.t2_ecd_cancel);
        assertTrue(sent("T2ConsCancel").contains("&RENXH=D0001&KHBH=KH00000001&"));
        // Cancelling the order sends the same order and customer numbers and shows a toast.
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderDetailTakesPayment() throws Exception {
        T2consdis d = record(T2consdis.class, "D0001");
        click(d, R.id.t2_ecd_mon);
        T2consmon m = start(T2consmon.class, nextStartedOf(d, T2consmon.class));
        // The payment screen shows 200.00 owed for the order.
        assertText(m, R.id.t2_csm_qk, "200.00");
        setText(m, R.id.t2_csm_inmoney, "500");
        click(m, R.id.t2_csm_ok);
        // 500 exceeds the 200.00 owed and is refused.
        assertEquals("收款金额错误", message(m));
        setText(m, R.id.t2_csm_inmoney, "200");
        click(m, R.id.t2_csm_ok);
        // With no stored value or coupon, DMONEY and FMONEY go out as 0 and FCODE empty.
        assertTrue(sent("T2ConsMonSet").contains("&RENXH=D0001&KHBH=KH00000001&INMONEY=200&DMONEY=0&FMONEY=0&FCODE=&"));
        assertTrue(m.isFinishing());

        // Owing 300.30 here, the next payment splits it into 300.10 cash and 0.20 stored value.
        CrmServer owed = serverWith("T2ConsMonGet", "D0001,2024-01-05,500.00,300.00,300.30,1000.00");
        try {
            click(d, R.id.t2_ecd_mon);
            m = start(T2consmon.class, nextStartedOf(d, T2consmon.class));
            setText(m, R.id.t2_csm_inmoney, "300.10");
            setText(m, R.id.t2_csm_dmoney, "0.20");
            click(m, R.id.t2_csm_ok);
            assertTrue(m.isFinishing()); // all that is owed, in cash and stored value
        } finally {
            owed.stop();
        }
    }

    // ---------- identification code ----------

    @Test
    public void identificationCodePage() throws Exception {
        // Menu item 14 opens a page only; UID is checked just for its presence.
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
        // Saving with no amounts is refused.
        assertEquals("金额错误", message(f));
        setText(f, R.id.t2_cf_rmoney, "500");
        setText(f, R.id.t2_cf_xmoney, "550");
        click(f, R.id.t2_cf_ok);
        // The remark is optional and goes out as an empty MS.
        assertTrue(sent("T2Cardflow").contains("&KHBH=K0001&RMONEY=500&XMONEY=550&MS=&"));
        assertTrue(f.isFinishing());
        setText(f, R.id.t2_cf_cardid, "");
        click(f, R.id.t2_cf_ok);
        // With the card number cleared the top-up is refused, so the owner check reads that field.
        assertEquals("不能给非本人会员储值", message(f));
    }

    // ---------- travel sign-up ----------

    @Test
    public void travelSignUp() throws Exception {
        T2basetour t = menu(0, 16, T2basetour.class);
        click(t, R.id.t2_tour_ok);
        // Saving with no route chosen is refused.
        assertEquals("请选择旅游线路", message(t));
        select(t, R.id.t2_tour_tour, 2);
        assertText(t, R.id.t2_tour_msy, "18");
        click(t, R.id.t2_tour_ok);
        // Route position 2 is sent by its number, L002.
        assertTrue(sent("T3touradd").contains("&KHBH=K0001&LYBH=L002&"));
        assertTrue(t.isFinishing());
    }

    // ---------- stored-value and payment records ----------

    @Test
    public void storedValueRecord() throws Exception {
        T2flowdis f = record(T2flowdis.class, "D0001");
        // The record screen loads stored value record D0001 by DID.
        assertTrue(sent("T2FlowDis").contains("&DID=D0001&"));
        assertText(f, R.id.t2_fld_xmoney, "550.00");
        click(f, R.id.t2_fld_prn);
        Intent p = nextStartedOf(f, Mainprinter.class);
        assertEquals("2", p.getStringExtra("USEL"));
        // The print slip's fields are joined by semicolons, starting with the record number.
        assertTrue(p.getStringExtra("RENXH").startsWith("D0001;K0001;张三;"));
        click(f, R.id.t2_fld_cancel);
        assertTrue(sent("T2FlowCancel").contains("&DID=D0001&KHBH=KH00000001&"));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());

        // A row whose last field, the remark, is empty is loaded to check that cancelling still
        // sends its request.
        CrmServer noRemark = serverWith("T2FlowDis", "D0001,K0001,张三,2024-01-06,管理员,0,500.00,550.00,");
        try {
            f = start(T2flowdis.class);
            click(f, R.id.t2_fld_cancel);
            // The stub server's own request log is read, since the check is only that the cancel
            // was sent.
            assertTrue(noRemark.getRequests().toString().contains("/T2FlowCancel."));
        } finally {
            noRemark.stop();
        }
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
        // Cancelling the payment sends its number and the customer number from record().
        assertTrue(sent("T2InmonCancel").contains("&INID=I0001&KHBH=KH00000001&"));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());

        // The row's last field marks the payment as audited.
        CrmServer audited = serverWith("T2InmonDis", "I0001,K0001,张三,2024-01-07,管理员,300.00,订单收款,现金,尾款,已审核");
        try {
            r = start(T2inmondis.class);
            click(r, R.id.t2_imd_cancel);
            // An audited payment cannot be cancelled and only shows a message.
            assertEquals("收款已审核，不能撤销", message(r));
        } finally {
            audited.stop();
        }
    }
}
