/*
 * Tests the message list against the test server's message store; setUp opens the screen signed in
 * and waits for its first page of ten. The list wraps the MessageAdapter in a
 * HeaderViewListAdapter, so item positions are offset by the header count. The tests cover paging
 * and refresh, which kinds of message open the watch map, and deleting selected messages both from
 * the list and on the server.
 */
package com.lannotia.lannotia360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.km.hm_cn_hm.acty.AMapLocation;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.adapter.MessageAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MessageService;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    private MessageCenter mCenter;
    private ListView mList;
    private MessageAdapter mAdapter;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
        mCenter = Robolectric.buildActivity(MessageCenter.class).setup().get();
        mList = (ListView) mCenter.findViewById(R.id.listview);
        // The ListView has header views, so getAdapter returns a wrapper; unwrapping it gives the
        // adapter whose data list the tests change.
        mAdapter = (MessageAdapter) ((android.widget.HeaderViewListAdapter) mList.getAdapter()).getWrappedAdapter();
        TestServer.await(() -> mAdapter.getCount() == 10);
    }

    @Test
    public void pagesOfTenAndTheLastPage() throws Exception {
        assertEquals("SOS求救", mAdapter.getDataList().get(0).getTitle());
        // The server holds 13 messages: loading more adds the last 3 to the first 10, and a
        // refresh goes back to the first page alone.
        mCenter.onLoadMore();
        TestServer.await(() -> mAdapter.getCount() == 13);
        mCenter.onRefresh();
        TestServer.await(() -> mAdapter.getCount() == 10);
    }

    @Test
    public void aTappedSosOrGeofenceMessageOpensTheWatchMap() throws Exception {
        int header = mList.getHeaderViewsCount();
        // Positions start after the headers; the first message is an SOS whose coordinates go in
        // as double extras, while the geofence message at the next position passes them as strings
        // with an isService marker.
        mList.performItemClick(null, header, 0);
        Intent sos = shadowOf(mCenter).getNextStartedActivity();
        assertEquals(AMapLocation.class.getName(), sos.getComponent().getClassName());
        assertEquals(23.13, sos.getDoubleExtra("lat", 0), 0);
        mList.performItemClick(null, header + 1, 1);
        Intent fence = shadowOf(mCenter).getNextStartedActivity();
        assertEquals("LVGF", fence.getStringExtra("isService"));
        assertEquals("23.14", fence.getStringExtra("lat"));
        // a message of another kind opens nothing
        mList.performItemClick(null, header + 2, 2);
        assertNull(shadowOf(mCenter).getNextStartedActivity());
    }

    @Test
    public void selectedMessagesAreDeletedOnTheServer() throws Exception {
        mAdapter.getDataList().get(0).setSelect(true);
        mAdapter.getDataList().get(2).setSelect(true);
        // Selections set directly on the data are not counted until showTotalCount updates the
        // delete label.
        mAdapter.showTotalCount();
        TextView delete = (TextView) mCenter.findViewById(R.id.tv_del_count);
        assertEquals("删除(2)", delete.getText().toString());
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two of the ten shown rows go, leaving 8 on screen, and the server's list for user "1"
        // drops from 13 to 11.
        TestServer.await(() -> mAdapter.getCount() == 8);
        assertEquals(11, MessageService.messages("1").size());

        CheckBox all = (CheckBox) mCenter.findViewById(R.id.cb_slect_all);
        // Selecting all counts only the 8 rows still loaded, not the server's 11.
        all.performClick();
        assertEquals("删除(8)", delete.getText().toString());
    }
}
