package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import server.StandInServer;

/** Jobs of the ID documents (JOBS.md J37–J41). */
@RunWith(RobolectricTestRunner.class)
public class IdDocumentJobsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startAsProxy();
        Host.signIn("13800000001", "123456");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String screen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return Host.describe(activity);
    }

    /** J40: the ID of a customer opens from the profile's info page, and its edit screen saves a changed authority. */
    @Test
    public void viewAndEditIdCard() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/native/customerDetail").withString("id", "c1").navigation();
        Activity detail = Host.next();
        Host.settle(1000);
        Host.click(detail.findViewById(R.id.tv_id));
        Activity id = Host.next();
        Host.settle(1000);
        assertTrue(screen(id), screen(id).contains("110101198001011234"));
        Host.click(id.findViewById(R.id.base_tv_right));
        Activity edit = Host.next();
        Host.settle(1000);
        ((TextView) edit.findViewById(R.id.tv_authority)).setText("北京市公安局");
        Host.click(edit.findViewById(R.id.base_tv_right));
        Host.settle(1000);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        com.google.gson.JsonObject card = server.table("idCards").get(0).getAsJsonObject();
        assertEquals("北京市公安局", card.get("signIssue").getAsString());
    }
}
