package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.MainPageActivity;
import server.StandInServer;

/**
 * A job test: the stand-in server runs for each test, with 13800000001 signed in, on Robolectric's
 * default screen with real text measures (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class JobTest {

    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startAsProxy();
        signIn();
    }

    /** Signs in as 13800000001; jobs that start logged out override it. */
    void signIn() {
        Host.signIn("13800000001", "123456");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The main page, as the app opens it for the signed-in user. */
    static Activity home() {
        Activity main = Host.launch(MainPageActivity.class, null);
        Host.settle(1500);
        return main;
    }

    /**
     * The way a user opens a tool: on the home page, the view that reads name (an icon, the user
     * swiping the icon grid to the page that shows it), and the screen it opens.
     */
    static Activity fromHome(String name) {
        Activity main = home();
        android.support.v4.view.ViewPager grid = main.findViewById(R.id.vp_box);
        for (int page = 1; !Host.show(Host.find(main.getWindow().getDecorView(), name)).getGlobalVisibleRect(new android.graphics.Rect()); page++) {
            assertTrue(name + " shows on no page of the home page's icons", page < grid.getAdapter().getCount());
            grid.setCurrentItem(page, false);
            Host.settle(500);
        }
        Host.tap(main.getWindow().getDecorView(), name);
        Activity tool = Host.next();
        Host.settle(1500);
        return tool;
    }

    /** Today, as the server writes dates (yyyy-MM-dd). */
    static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    /** The server's row of the table with this id, or null. */
    JsonObject row(String table, String id) {
        return row(table, "id", id);
    }

    /** The server's last row of the table whose key holds value, or null. */
    JsonObject row(String table, String key, String value) {
        JsonObject found = null;
        for (JsonElement e : server.table(table)) {
            found = value.equals(e.getAsJsonObject().get(key).getAsString()) ? e.getAsJsonObject() : found;
        }
        return found;
    }

    /** The list row that holds the view (a row's own click listener is on the row). */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The table's last row. */
    JsonObject last(String table) {
        return server.table(table).get(server.table(table).size() - 1).getAsJsonObject();
    }

    /** A phone's content provider that the subclass answers queries of; it keeps nothing it is given unless it says so. */
    abstract static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
