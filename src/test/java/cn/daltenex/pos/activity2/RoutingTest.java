/*
 * Checks the app's ARouter table in two ways. First, every ACTIVITY route is navigated, and the
 * Intent that Host.nextIntent returns must name the route's destination class. Second, extras set
 * on a Postcard must reach the screen's fields or, for objects, come back as JSON that the
 * SerializationService parses. The first test reads the route root class ARouter$$Root$$app and
 * its group classes directly, instead of relying on ARouter's own lookup.
 */
package cn.daltenex.pos.activity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.bean2.InviteRecord;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    @Test
    public void everyRouteOpensItsScreenFromTheAppsStart() throws Exception {
        // The root fills a map from group name to group class, and each group then fills a map
        // from path to RouteMeta.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        ((IRouteRoot) new ARouter$$Root$$app()).loadInto(groups);
        int routes = 0;
        for (Class<? extends IRouteGroup> group : groups.values()) {
            Map<String, RouteMeta> atlas = new HashMap<>();
            group.newInstance().loadInto(atlas);
            for (Map.Entry<String, RouteMeta> route : atlas.entrySet()) {
                // Only ACTIVITY routes start an Intent; routes of any other type are skipped and
                // not counted.
                if (route.getValue().getType() != com.alibaba.android.arouter.facade.enums.RouteType.ACTIVITY) {
                    continue;
                }
                ARouter.getInstance().build(route.getKey()).navigation();
                Intent started = Host.nextIntent();
                assertNotNull(route.getKey(), started);
                // The route path is the assertion message, so a failure names the route whose
                // Intent pointed to another class.
                assertEquals(route.getKey(), route.getValue().getDestination().getName(), started.getComponent().getClassName());
                routes++;
            }
        }
        // This is a lower bound, not an exact count: adding routes still passes, while dropping
        // below 170 activity routes fails.
        assertTrue(routes >= 170);
    }

    @Test
    public void extrasReachTheScreensFields() throws Exception {
        StandInServer server = StandInServer.startAsProxy();
        try {
            InviteRecord record = new InviteRecord();
            // Only the id is set because it is the one field compared after the object goes
            // through serialization.
            record.id = "inv-1";
            ARouter.getInstance().build("/activity2/CustomerGroupListActivity")
                    .withString("title", "VIP").withString("groupId", "g1").navigation();
            // The screen is launched from the captured Intent and its fields are read afterwards,
            // which checks that the extras reached title and groupId.
            CustomerGroupListActivity screen = (CustomerGroupListActivity) Host.launch(Host.nextIntent());
            assertEquals("VIP", screen.title);
            assertEquals("g1", screen.groupId);
            ARouter.getInstance().build("/activity2/InviteDetailActivity").withObject("inviteRecord", record).navigation();
            Intent started = Host.nextIntent();
            // withObject carries the object as a string extra, so it is read back through the same
            // SerializationService that wrote it.
            InviteRecord carried = ARouter.getInstance().navigation(SerializationService.class)
                    .parseObject(started.getStringExtra("inviteRecord"), InviteRecord.class);
            assertEquals("inv-1", carried.id);
        } finally {
            server.stop();
        }
    }
}
