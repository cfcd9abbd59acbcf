package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.annotation.Config;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.MainPageActivity;
import cn.daltenex.pos.activity2.MyTask2Activity;

/** Jobs of the tasks (JOBS.md J120–J125). */
public class TaskJobsTest extends JobTest {

    private static Activity open(ARouterPath path) {
        path.go();
        return Host.next();
    }

    private interface ARouterPath {
        void go();
    }

    /** The home page, where the task categories and their tasks show (tall screen: the tasks stand below the tools). */
    private static View home() {
        Activity main = Host.launch(MainPageActivity.class, null);
        Host.settle(1500);
        return main.getWindow().getDecorView();
    }

    /** The way a user opens my tasks: on the home page, the 每日任务 category's "查看更多". */
    private static Activity myTasks() {
        Host.tap(row(Host.find(home(), "每日任务")), "查看更多");
        Activity tasks = Host.next();
        Host.settle(1000);
        return tasks;
    }

    /** J120: my tasks, opened from a home category, shows today's count and coins, one tab a category. */
    @Config(qualifiers = "w360dp-h1600dp")
    @Test
    public void myTasksShowTodayAndCategories() {
        server.table("taskRecords").get(0).getAsJsonObject().addProperty("finishTime", server_today() + " 09:00:00");
        Activity tasks = myTasks();
        assertTrue(tasks instanceof MyTask2Activity);
        String shown = Host.describe(tasks);
        assertEquals("1", ((android.widget.TextView) tasks.findViewById(R.id.tv_today_number)).getText().toString());
        assertTrue(shown, shown.contains("拓客任务"));
        assertTrue(shown, shown.contains("5.00金币") || shown.contains("5金币"));
    }

    /** J121: my tasks' finished-task list shows the user's records. */
    @Config(qualifiers = "w360dp-h1600dp")
    @Test
    public void finishedTasksList() {
        Host.click(myTasks().findViewById(R.id.rl_go2list));
        Activity list = Host.next();
        Host.settle(1000);
        String shown = Host.describe(list);
        assertTrue(shown, shown.contains("2026-12-10 10:20:00") && shown.contains("+5"));
    }

    /** J123: the content-share task's row in my tasks opens its detail. */
    @Test
    public void contentShareTask() {
        Activity task = fromTaskList(0, "分享产品海报");
        assertEquals("TaskShare2Activity", task.getClass().getSimpleName());
        String shown = Host.describe(task);
        assertTrue(shown, shown.contains("分享产品海报"));
    }

    /** J124: the acquisition task's row in my tasks opens its detail, and that its face-to-face QR. */
    @Test
    public void acquisitionTask() {
        Activity task = fromTaskList(1, "面对面拓客");
        assertEquals("TaskTK2Activity", task.getClass().getSimpleName());
        String shown = Host.describe(task);
        assertTrue(shown, shown.contains("面对面拓客"));
        Host.click(task.findViewById(R.id.tv_face_tk));
        Activity qr = Host.next();
        assertTrue(String.valueOf(qr), qr != null && qr.getClass().getSimpleName().equals("MyQRCodeActivity"));
    }

    /** J125: a task of another type opens its H5 page from the home page's task list. */
    @Config(qualifiers = "w360dp-h1600dp")
    @Test
    public void h5Task() {
        com.google.gson.JsonObject task = server.table("tasks").get(0).getAsJsonObject().deepCopy();
        task.addProperty("id", "t9");
        task.addProperty("taskName", "答题任务");
        task.addProperty("taskType", "9");
        task.addProperty("taskIndexUrl", "http://api.example/api/blade-app/front/detailPrivacy");
        server.table("tasks").set(0, task);
        Host.tap(home(), "答题任务");
        Activity web = Host.next();
        assertTrue(ProfileJobsTest.loadedUrl(web), ProfileJobsTest.loadedUrl(web).endsWith("front/detailPrivacy"));
    }

    /** J123/J124: a task's record list shows who was reached through it. */
    @Test
    public void taskRecordLists() {
        String[][] lists = {{"/activity2/TaskShareListActivity", "tv_award: 5"}, {"/activity2/TaskTKListActivity", "5金币已发放"}};
        for (String[] path : lists) {
            Activity list = open(() -> ARouter.getInstance().build(path[0]).withString("id", "t1").navigation());
            Host.settle(1000);
            assertTrue(Host.describe(list), Host.describe(list).contains(path[1]));
        }
    }

    /** The screen that the task's row on the category's tab of my tasks opens. */
    static Activity fromTaskList(int category, String taskName) {
        Activity tasks = open(() -> ARouter.getInstance().build("/activity2/MyTask2Activity").withInt("mCurrentIndex", category).navigation());
        Host.settle(1000);
        Host.screen(tasks);
        Host.click(row(Host.find(tasks.getWindow().getDecorView(), taskName)));
        Activity task = Host.next();
        Host.settle(1000);
        return task;
    }

    private static String server_today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }
}
