package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.MyTask2Activity;

/** Jobs of the tasks (JOBS.md J120–J125). */
public class TaskJobsTest extends JobTest {

    /** The screen's list, scrolled to its end as a user swipes (the home page's ends in its task categories). */
    private static View end(Activity a) {
        RecyclerView list = (RecyclerView) Host.find(a.getWindow().getDecorView(), R.id.irc);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle(500);
        return list;
    }

    /** The way a user opens my tasks: on the home page, the 每日任务 category's "查看更多". */
    private static Activity myTasks() {
        Host.tap(row(Host.find(end(home()), "每日任务")), "查看更多");
        Activity tasks = Host.next();
        Host.settle(1000);
        return tasks;
    }

    /** J120: my tasks, opened from a home category, shows today's count and coins, one tab a category. */
    @Test
    public void myTasksShowTodayAndCategories() {
        server.table("taskRecords").get(0).getAsJsonObject().addProperty("finishTime", today() + " 09:00:00");
        Activity tasks = myTasks();
        assertTrue(tasks instanceof MyTask2Activity);
        String shown = Host.describe(tasks);
        assertEquals("1", ((android.widget.TextView) tasks.findViewById(R.id.tv_today_number)).getText().toString());
        assertTrue(shown, shown.contains("拓客任务"));
        assertTrue(shown, shown.contains("5.00金币") || shown.contains("5金币"));
    }

    /** J121: my tasks' finished-task list shows the user's records. */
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
        Activity task = fromTaskList("每日任务", "分享产品海报");
        assertEquals("TaskShare2Activity", task.getClass().getSimpleName());
        String shown = Host.describe(task);
        assertTrue(shown, shown.contains("分享产品海报"));
    }

    /** J124: the acquisition task's row in my tasks opens its detail, and that its face-to-face QR. */
    @Test
    public void acquisitionTask() {
        Activity task = fromTaskList("拓客任务", "面对面拓客");
        assertEquals("TaskTK2Activity", task.getClass().getSimpleName());
        String shown = Host.describe(task);
        assertTrue(shown, shown.contains("面对面拓客"));
        Host.click(task.findViewById(R.id.tv_face_tk));
        Activity qr = Host.next();
        assertTrue(String.valueOf(qr), qr != null && qr.getClass().getSimpleName().equals("MyQRCodeActivity"));
    }

    /** J125: a task of another type opens its H5 page from the home page's task list. */
    @Test
    public void h5Task() {
        com.google.gson.JsonObject task = server.table("tasks").get(0).getAsJsonObject().deepCopy();
        task.addProperty("id", "t9");
        task.addProperty("taskName", "答题任务");
        task.addProperty("taskType", "9");
        task.addProperty("taskIndexUrl", "http://api.example/api/blade-app/front/detailPrivacy");
        server.table("tasks").set(0, task);
        Host.tap(end(home()), "答题任务");
        Activity web = Host.next();
        assertTrue(ProfileJobsTest.loadedUrl(web), ProfileJobsTest.loadedUrl(web).endsWith("front/detailPrivacy"));
    }

    /** J123/J124: a task with more records than its detail lists shows 查看全部, which opens who was reached through it. */
    @Test
    public void taskRecordLists() {
        String[][] tasks = {{"每日任务", "t2", "分享产品海报", "tv_award: 5"}, {"拓客任务", "t3", "面对面拓客", "5金币已发放"}};
        for (String[] t : tasks) {
            for (int i = 0; i < 4; i++) {
                com.google.gson.JsonObject rec = server.table("taskRecords").get(0).getAsJsonObject().deepCopy();
                rec.addProperty("id", "tr-" + t[1] + i);
                rec.addProperty("taskId", t[1]);
                server.table("taskRecords").add(rec);
            }
            Activity task = fromTaskList(t[0], t[2]);
            Host.tap(end(task), "查看全部");
            Activity list = Host.next();
            Host.settle(1000);
            assertTrue(Host.describe(list), Host.describe(list).contains(t[3]));
        }
    }

    /** The screen that the task's row on the category's tab of my tasks opens. */
    static Activity fromTaskList(String category, String taskName) {
        Activity tasks = myTasks();
        Host.click(Host.clickable(Host.findContaining(tasks.getWindow().getDecorView(), category)));
        tasks.findViewById(R.id.vp).computeScroll(); // the pager slides to the tab's page as the screen draws, which the host doesn't
        Host.click(Host.show(row(Host.find(tasks.getWindow().getDecorView(), taskName))));
        Activity task = Host.next();
        Host.settle(1000);
        return task;
    }
}
