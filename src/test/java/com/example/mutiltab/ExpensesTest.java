package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Calendar;

/** Expenses: list, detail, delete, new, edit, links, receipt photo, audit and revoke */
public class ExpensesTest extends TestSupport {

    /** Logs in and opens the expense list from the statistics tab */
    private T6cash openList() throws Exception {
        Mymain main = start(Mymain.class, login());
        assertTrue(main.findViewById(R.id.t6_btn_cash).performClick());
        return start(T6cash.class, nextStartedOf(main, T6cash.class));
    }

    /** Long-presses a row and picks a context menu item */
    private static void menu(T6cash cash, int row, int item) {
        ListView lv = cash.findViewById(R.id.t6_listview);
        // The long-press listener is called directly with no row view, passing the row as both
        // position and id, so the next context item acts on that row.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, row, row);
        // Item ids as these tests use them: 0 opens edit, 1 opens links, 2 opens audit, and 3
        // deletes.
        cash.onContextItemSelected(new RoboMenuItem(item));
    }

    @Test
    public void listFiltersOpensDetailAndDeletes() throws Exception {
        T6cash cash = openList();
        // With untouched filters the list request sends zero for the three spinners and an empty
        // type.
        assertTrue(sent("T6cashList").contains("&UION=0&UITW=0&UITH=0&UIFU=&"));
        assertText(cash, R.id.t6_msg, "合计：3");
        ListView lv = cash.findViewById(R.id.t6_listview);
        assertEquals("客户招待", row(lv, 1, R.id.t6_lp_ltitle));
        assertEquals("580.00", row(lv, 0, R.id.t6_lp_lmoney));
        assertEquals("未开始", row(lv, 0, R.id.t6_lp_lstate));
        assertEquals("一审过", row(lv, 1, R.id.t6_lp_lstate));
        assertEquals("已审核", row(lv, 2, R.id.t6_lp_lstate));

        select(cash, R.id.t6_self, 1);
        select(cash, R.id.t6_date, 2);
        select(cash, R.id.t6_chk, 3);
        select(cash, R.id.t6_type, 2);
        click(cash, R.id.t6_fresh);
        // Spinner positions 1, 2 and 3 are sent as they are, but the type spinner sends a code, so
        // position 2 becomes "02".
        assertTrue(sent("T6cashList").contains("&UION=1&UITW=2&UITH=3&UIFU=02&"));

        // Clicking a row stores its id before the detail screen starts, and the detail URL reads
        // it back as CID.
        shadowOf(lv).performItemClick(0);
        assertEquals("C0001", app.PGetAID());
        T6cashdis dis = start(T6cashdis.class, nextStartedOf(cash, T6cashdis.class));
        // The port and RndID change on every run, so they are matched as digits and the middle
        // parameters as a wildcard.
        assertTrue(url(dis, R.id.t6_cd_webview).matches("http://127\\.0\\.0\\.1:\\d+/mp/T6cashdis\\.aspx\\?DCODE=1001&UID=0001&.*&CID=C0001&RndID=\\d+"));

        menu(cash, 0, 3);
        assertTrue(sent("T6cashcancel").endsWith("&CID=C0001"));
        assertEquals("删除成功", message(cash));
    }

    @Test
    public void menuRefusesAuditedExpensesAndOtherAuditors() throws Exception {
        T6cash cash = openList();
        // Row 1 has passed first audit, so edit and links are refused. Row 2 is fully audited, so
        // delete is refused, and audit is refused because the user is not its auditor.
        menu(cash, 1, 0);
        assertEquals("费用已审核，不能修改", message(cash));
        menu(cash, 1, 1);
        assertEquals("费用已审核，不能修改", message(cash));
        menu(cash, 2, 3);
        assertEquals("费用已审核，不能删除", message(cash));
        menu(cash, 2, 2);
        assertEquals("不是指定审核人", message(cash));
    }

    @Test
    public void newExpenseIsSaved() throws Exception {
        T6cash cash = openList();
        click(cash, R.id.t6_ok);
        T6cashnew n = start(T6cashnew.class, nextStartedOf(cash, T6cashnew.class));
        assertTrue(request("T6cashplayget").contains("&DSEL=02&"));
        setText(n, R.id.t6_cn_ctitle, "上海出差");
        setText(n, R.id.t6_cn_cmoney, "580");
        setText(n, R.id.t6_cn_cbz, "高铁往返");
        select(n, R.id.t6_cn_ctype, 1);
        select(n, R.id.t6_cn_cone, 1);
        // Auditor positions 1 and 2 are sent as codes 100100000001 and 100100000002. FCID=0 marks
        // a new expense, and the unchecked box sends CBOL=0.
        select(n, R.id.t6_cn_ctwo, 2);
        click(n, R.id.t6_cn_ok);
        assertTrue(sent("T6cashnew").contains("&FTITLE=上海出差&FDATE=" + text(n, R.id.t6_cn_cdate)
                + "&FTYPE=01&FBZ=高铁往返&FMONEY=580&FONE=100100000001&FTWO=100100000002&FCID=0&CBOL=0"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(n.isFinishing());
    }

    @Test
    public void newExpenseChecksItsInput() throws Exception {
        login();
        T6cashnew n = start(T6cashnew.class);
        // The checks run in order: auditors, then input, then date. Each step only shows its
        // message once the earlier steps pass.
        click(n, R.id.t6_cn_ok);
        assertEquals("审核人未选择", message(n));
        select(n, R.id.t6_cn_cone, 1);
        select(n, R.id.t6_cn_ctwo, 1);
        click(n, R.id.t6_cn_ok);
        assertEquals(app.PGetMsgInputChk(), message(n));
        setText(n, R.id.t6_cn_ctitle, "上海出差");
        // The first of January next year is always in the future, so the date check must fail.
        setText(n, R.id.t6_cn_cdate, (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-1-1");
        click(n, R.id.t6_cn_ok);
        assertEquals("日期错误", message(n));
    }

    @Test
    public void editShowsTheExpenseAndSaves() throws Exception {
        T6cash cash = openList();
        menu(cash, 0, 0);
        T6cashedit e = start(T6cashedit.class, nextStartedOf(cash, T6cashedit.class));
        assertTrue(sent("T6cashedit").contains("&FCID=C0001&"));
        assertText(e, R.id.t6_ce_ctitle, "上海出差");
        assertText(e, R.id.t6_ce_cdate, "2024-01-05");
        assertEquals("差旅费_01", ((Spinner) e.findViewById(R.id.t6_ce_ctype)).getSelectedItem());
        assertEquals("admin_100100000001", ((Spinner) e.findViewById(R.id.t6_ce_cone)).getSelectedItem());
        assertEquals("王芳_100100000002", ((Spinner) e.findViewById(R.id.t6_ce_ctwo)).getSelectedItem());

        click(e, R.id.t6_ce_cdate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the current year, not on the stored 2024 date.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), picker.getDatePicker().getYear());
        picker.dismiss();

        setText(e, R.id.t6_ce_cmoney, "600");
        ((CheckBox) e.findViewById(R.id.t6_ce_chk)).setChecked(true);
        click(e, R.id.t6_ce_ok);
        // Edit saves through the same T6cashnew request, with FCID set to the expense id, and the
        // checked box sends CBOL=1.
        assertTrue(sent("T6cashnew").contains("&FTITLE=上海出差&FDATE=2024-01-05&FTYPE=01&FBZ=高铁往返&FMONEY=600"
                + "&FONE=100100000001&FTWO=100100000002&FCID=C0001&CBOL=1"));
        assertTrue(e.isFinishing());
    }

    @Test
    public void linkedDocumentsAndReceiptPhotoAreSaved() throws Exception {
        T6cash cash = openList();
        menu(cash, 0, 1);
        T6cashlink link = start(T6cashlink.class, nextStartedOf(cash, T6cashlink.class));
        assertTrue(url(link, R.id.t6_cl_webview).contains("/mp/T6cashdis.aspx?DCODE=1001&UID=0001&"));

        click(link, R.id.t6_cl_cons);
        T6cashlinkcons cons = start(T6cashlinkcons.class, nextStartedOf(link, T6cashlinkcons.class));
        assertText(cons, R.id.t6_clc_ctitle, "上海出差");
        ListView lv = cons.findViewById(R.id.t6_clc_cuslv);
        assertEquals("李四", row(lv, 1, R.id.t6clc_lname));
        // The server data marks row 1 as already linked.
        assertTrue(((CheckBox) lv.getAdapter().getView(1, null, lv).findViewById(R.id.t6clc_cb)).isChecked());
        setText(cons, R.id.t6_clc_sdate, "2024-1-1");
        setText(cons, R.id.t6_clc_edate, "2024-1-31");
        click(cons, R.id.t6_clc_fresh);
        assertTrue(sent("T6cashlinkconget").contains("&CID=C0001&SDATE=2024-1-1&EDATE=2024-1-31&"));
        // This button toggles every row, so one press saves both ids joined by '$'. Two presses
        // clear them all.
        click(cons, R.id.t6_clc_chk);
        click(cons, R.id.t6_clc_ok);
        assertTrue(sent("T6cashlinkconset").endsWith("&CID=C0001&RLST=D0001$D0002"));
        assertEquals("保存成功", message(cons));

        click(link, R.id.t6_cl_self);
        T6cashlinkself self = start(T6cashlinkself.class, nextStartedOf(link, T6cashlinkself.class));
        ListView sl = self.findViewById(R.id.t6_cls_cuslv);
        assertEquals("会员答谢会", row(sl, 1, R.id.t6cls_ltitle));
        setText(self, R.id.t6_cls_sdate, "2024-1-2");
        click(self, R.id.t6_cls_fresh);
        assertTrue(sent("T6cashlinkselfget").contains("&SDATE=2024-1-2&"));
        click(self, R.id.t6_cls_ok);
        // Row 0 starts checked, so saving without changes sends S0001, and unchecking it leaves
        // nothing to save.
        assertTrue(sent("T6cashlinkselfset").endsWith("&CID=C0001&RLST=S0001"));
        assertEquals("保存成功", message(self));

        click(link, R.id.t6_cl_photo);
        T6cashlinkphoto photo = start(T6cashlinkphoto.class, nextStartedOf(link, T6cashlinkphoto.class));
        click(photo, R.id.t6_clp_query);
        Intent pick = nextStarted(photo);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real PNG is used so the screen can decode the picked image before uploading it.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/receipt/1");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        click(photo, R.id.t6_clp_put);
        assertTrue(sent("ImgCash").contains("/WeVgserver/ImgCash.ashx?PCODE=100100000001&CID=C0001&img="));
        assertEquals("上传成功!", message(photo));
    }

    @Test
    public void linkScreensCheckTheirInput() throws Exception {
        login();
        // The link screens read the current expense from this '$'-joined record, so they can open
        // without the list.
        app.PSetAID("C0001$1$admin$上海出差$2024-01-05$差旅费$580.00$0$100100000001$100100000002$0");
        T6cashlinkcons cons = start(T6cashlinkcons.class);
        click(cons, R.id.t6_clc_chk);
        click(cons, R.id.t6_clc_chk);
        click(cons, R.id.t6_clc_ok);
        assertEquals("没选择关联单据", message(cons));
        T6cashlinkself self = start(T6cashlinkself.class);
        ListView sl = self.findViewById(R.id.t6_cls_cuslv);
        sl.getAdapter().getView(0, null, sl).findViewById(R.id.t6cls_cb).performClick();
        click(self, R.id.t6_cls_ok);
        assertEquals("没选择关联单据", message(self));
        T6cashlinkphoto photo = start(T6cashlinkphoto.class);
        click(photo, R.id.t6_clp_put);
        assertEquals("请选择照片后上传!", message(photo));
    }

    @Test
    public void auditAndRevoke() throws Exception {
        T6cash cash = openList();
        menu(cash, 0, 2);
        T6cashchk chk = start(T6cashchk.class, nextStartedOf(cash, T6cashchk.class));
        assertText(chk, R.id.t6_cc_sta, "一审未审核");
        assertText(chk, R.id.t6_cc_cchk, "一审通过");
        // Before first audit, only approval is possible, so revoke stays disabled.
        assertFalse(chk.findViewById(R.id.t6_cc_ccancel).isEnabled());
        assertTrue(url(chk, R.id.t6_cc_webview).contains("&CID=C0001&"));
        click(chk, R.id.t6_cc_cchk);
        assertTrue(sent("T6cashchk").endsWith("&CID=C0001&FIRCODE=100100000001&SECCODE=100100000002"));
        assertEquals("审核完成", ShadowToast.getTextOfLatestToast());
        assertTrue(chk.isFinishing());

        menu(cash, 1, 2);
        T6cashchk rev = start(T6cashchk.class, nextStartedOf(cash, T6cashchk.class));
        assertText(rev, R.id.t6_cc_sta, "一审已通过");
        assertText(rev, R.id.t6_cc_ccancel, "撤销一审");
        // After first audit, the roles swap: approval is disabled and revoke is offered.
        assertFalse(rev.findViewById(R.id.t6_cc_cchk).isEnabled());
        click(rev, R.id.t6_cc_ccancel);
        assertTrue(sent("T6cashchkcancel").endsWith("&CID=C0002&FIRCODE=100100000001&SECCODE=100100000002"));
        assertTrue(rev.isFinishing());
    }
}
