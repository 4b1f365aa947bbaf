/*
 * Robolectric tests that drive Mymain after a login. The first checks that the pager's four pages
 * and the tab icons stay in step whether a tab is tapped or the pager is moved. The second posts a
 * handler message and follows the server-message screen it opens, down to the request sent when a
 * row is tapped.
 */
package com.example.mutiltab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

/** The main tabs and the server messages */
public class MainTabsTest extends TestSupport {

    @Test
    public void tapOrSwipeSelectsTabAndIcon() throws Exception {
        Mymain main = start(Mymain.class, login());
        ViewPager2 pager = main.findViewById(R.id.id_viewpager);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertTrue(main.findViewById(R.id.mymain_tab1_image).isSelected());

        // Tapping the fourth tab lands on page 2 and lights the third icon, so tab, icon and page
        // numbers differ; the first icon must go dark.
        click(main, R.id.mymain_tab4);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.mymain_tab3_image).isSelected());
        assertFalse(main.findViewById(R.id.mymain_tab1_image).isSelected());

        // Moving the pager directly, as a swipe would, updates the icons asynchronously, hence
        // waitUntil instead of an immediate assert.
        pager.setCurrentItem(3);
        waitUntil(() -> main.findViewById(R.id.mymain_tab5_image).isSelected());
        assertFalse(main.findViewById(R.id.mymain_tab3_image).isSelected());
    }

    @Test
    public void timerOpensServerMessagesAndRowIsMarkedRead() throws Exception {
        Mymain main = start(Mymain.class, login());
        // The timer's message is posted by hand; waiting until MyApp's counter reads 1 makes sure
        // Tmmesg was started before its intent is collected.
        main.mHandler.sendEmptyMessage(2);
        waitUntil(() -> app.PGetMMeg() == 1);
        Tmmesg tm = start(Tmmesg.class, nextStartedOf(main, Tmmesg.class));
        ListView lv = tm.findViewById(R.id.tm_listview);
        assertEquals(2, lv.getAdapter().getCount());
        TextView name = lv.getAdapter().getView(0, null, lv).findViewById(R.id.tm_lp_lname);
        assertEquals("回访客户张三", name.getText().toString());

        // Tapping the first row must send a TMMesgSet request carrying USEL=1 and that row's RID.
        shadowOf(lv).performItemClick(0);
        assertTrue(sent("TMMesgSet").contains("&USEL=1&RID=M0001"));
    }
}
