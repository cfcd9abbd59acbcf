package cn.daltenex.pos.jobs;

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

import cn.daltenex.pos.Host;
import server.StandInServer;

/** A job test: the stand-in server runs for each test, with 13800000001 signed in. */
@RunWith(RobolectricTestRunner.class)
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
