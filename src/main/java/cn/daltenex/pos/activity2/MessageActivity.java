/*
 * Shows the user's message categories in a pull-to-refresh list without paging, and routes each
 * tap by message kind. The list reloads on every onResume and on each pull. The refresh indicator
 * is turned off when a load either succeeds or fails.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.MessageAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.Message;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import java.util.List;

@Route(path = "/activity2/MessageActivity")
public class MessageActivity extends BaseActivity {
    @BindView(R.id.irc) IRecyclerView recycler;
    private MessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.common_irecycleview;
    }

    @Override
    public String getTitleText() {
        return "我的消息";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRefresh();
    }

    private void onMessageClick(Message msg) {
        // Messages where isPhpMsg is true open their gladId link with the user id appended as
        // sys_id. Review messages open the re-audit page for this user. Every other kind opens the
        // message list screen for its type.
        if (msg.isPhpMsg()) {
            openUrl(msg.gladId + "&sys_id=" + UserManager.getInstance().getUserId());
        } else if (msg.isTransReviewMsg()) { // 重新提交审核
            String url = UserManager.getInstance().buildUrl("api/blade-order/orderfront/toReconsideAuditPage?userId=");
            openUrl(url + UserManager.getInstance().getUserId());
        } else {
            ARouter.getInstance().build("/activity2/MessageListActivity")
                    .withString("mType", msg.msgType)
                    .withString("mTypeName", msg.title)
                    .withBoolean("mIsCommon", msg.isCommon())
                    .navigation();
        }
    }

    private void initRefresh() {
        // Paging is off; only a pull triggers loadMessages.
        recycler.setLoadMoreEnabled(false);
        recycler.setOnRefreshListener(() -> loadMessages());
        adapter = new MessageAdapter(context, R.layout.item_msg_type, msg -> onMessageClick(msg));
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(llm);
        recycler.setAdapter(adapter);
        // Starts in the refreshing state; loadMessages turns it off when its request ends.
        recycler.setRefreshing(true);
    }

    private void loadMessages() {
        String userId = UserManager.getInstance().getUserId();
        rxManager.add(ApiClient.getApiService().getMessageTypes(userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<Message>>>() {
                    @Override protected void onSuccess(BaseResult<List<Message>> result) {
                        recycler.setRefreshing(false);
                        // An empty or null result keeps the messages already shown.
                        if (!CollectionUtils.isEmpty(result.data)) {
                            adapter.replaceAll(result.data);
                        }
                    }

                    // Stops the refresh indicator on failure too, so it does not keep spinning.
                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        recycler.setRefreshing(false);
                    }
                }));
    }

    @Override protected void onResume() {
        super.onResume();

        // Reloads each time the screen comes to the front, including its first display.
        loadMessages();
    }

    private void openUrl(String url) {
        PosCommonHelper.getInstance().openWebViewPage(context, null, url, false, false, false, true);
    }
}
