/*
 * Shows one paged list for the type in messageType, choosing one of four setups: access records,
 * book entries, file-apply requests, or a generic message list. The chosen init method builds an
 * adapter and a page loader whose callback runs the matching load method. That method reads the
 * page number and row count from pageBean and hands the request to the same loader. Reloads after
 * event-bus notices or an audit go through refresh(). File-apply rows add agree and reject choices
 * in a bubble, and a page with records adds a batch-handling button.
 */
package cn.daltenex.pos.activity2;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.MessageAccessAdapter;
import cn.daltenex.pos.adapter.MessageBookAdapter;
import cn.daltenex.pos.adapter2.MessageFileApplyAdapter;
import cn.daltenex.pos.adapter2.MessageAdapter2;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService2;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.MessageAccess;
import cn.daltenex.pos.bean.MessageBook;
import cn.daltenex.pos.bean2.Message;
import cn.daltenex.pos.bean2.MessageFileApply;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseList;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.HashMap;

@Route(path = "/activity2/MessageListActivity")
public class MessageListActivity extends BaseActivity {
    /**
     * Route extra "mType". It selects the list setup and the item layout, and it is sent with the
     * message queries and links.
     */
    @Autowired(name = "mType")
    String messageType;
    /**
     * When this is empty, initView looks up a title from the message-type map instead.
     */
    @Autowired(name = "mTypeName")
    String typeName;
    /**
     * Only read when a generic message item is opened.
     */
    @Autowired(name = "mIsCommon")
    boolean isCommon;

    @BindView(R.id.irc)
    IRecyclerView irc;

    /**
     * Page loader for the generic message and file-apply lists; stays null for the other two
     * setups.
     */
    private PageListLoader listPresenter;
    /**
     * Page loader for the access and book lists; stays null for the other two setups.
     */
    private ResultPageLoader refreshHelper;
    /**
     * Read once in initView; its id is required by the access and book queries.
     */
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.common_irecycleview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        user = UserManager.getInstance().getUser();
        // Example: with an empty typeName, messageType "3" and a map lacking "3", the fallback
        // title "消息列表" is used. If the map itself is null, no title is set here.
        if (TextUtils.isEmpty(typeName)) {
            HashMap<String, String> messageTypes = PosCommonHelper.getInstance().getMsgTypes();
            if (messageTypes != null) {
                String tmpTitle = messageTypes.get(messageType);
                setTitleText(TextUtils.isEmpty(tmpTitle) ? "消息列表" : tmpTitle);
            }
        }

        // Only one setup runs per screen, so only the loader its load method uses gets assigned.
        // Types "10", "11" and "15" have dedicated lists; any other value uses the generic list.
        if (TextUtils.equals(messageType, "10"))
            initAccessList();
        else if (TextUtils.equals(messageType, "11"))
            initBookList();
        else if (TextUtils.equals(messageType, "15"))
            initFileApplyList();
        else
            initMessageList();
        // Both registered events reload whichever list was set up and ignore their payloads.
        registerEvents();
    }

    private void registerEvents() {
        rxManager.on("update_share_status", (String ss) -> onShareStatusChanged(ss));
        rxManager.on("pro_files_apply_record_audit_success", (String ss) -> onAuditSuccess(ss));
    }

    /**
     * The status string is not read; any notice reloads the list.
     */
    private void onShareStatusChanged(String status) {
        refresh();
    }

    private void initMessageList() {
        ResultCallback loadCallback = result -> onMessageLoadRequest(result);
        int layoutResId;
        // messageType must be non-null here, because a switch on a null String throws
        // NullPointerException. Example: "5" maps to item_message4, while "17" and an unlisted "7"
        // both reach item_message12. The listed cases 12 to 18 behave exactly like the default.
        switch (messageType) {
            case "1":
                layoutResId = R.layout.item_message1;
                break;
            case "2":
                layoutResId = R.layout.item_message2;
                break;
            case "3":
                layoutResId = R.layout.item_message3;
                break;
            case "19":
            case "4":
            case "5":
            case "6":
                layoutResId = R.layout.item_message4;
                break;
            case "12":
            case "13":
            case "14":
            case "16":
            case "17":
            case "18":
            default:
                layoutResId = R.layout.item_message12;
                break;
        }
        BaseRecyclerAdapter<Message> adapter = new MessageAdapter2(context, layoutResId, messageType);
        adapter.setOnItemClickListener(new OnItemClickListener<Message>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Message item, int position) {
                // Opening is delegated to UserManager with typeName, the item's type, its ids, its
                // proType and isCommon.
                UserManager.getInstance().openMessageType(typeName, item.msgType, item.id, item.gladId, item.proType,
                        isCommon);
            }
        });
        // loadCallback routes each page request from this loader to loadMessages.
        listPresenter = new PageListLoader(irc, adapter, pageBean, loadCallback);
        UserManager.getInstance().setupRecycler(irc, context, adapter, listPresenter);
    }

    /**
     * The callback argument is ignored; paging state comes from pageBean inside loadMessages.
     */
    private void onMessageLoadRequest(Object p) {
        loadMessages();
    }

    private void initAccessList() {
        ResultCallback loadCallback = result -> onAccessLoadRequest(result);
        BaseRecyclerAdapter<MessageAccess> adapter = new MessageAccessAdapter(context,
                R.layout.item_message10);
        adapter.setOnItemClickListener(new OnItemClickListener<MessageAccess>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, MessageAccess item, int position) {
                // Access items open a link built from newsId and origin, with an empty name.
                PosCommonHelper.getInstance().openLink(messageType, item.newsId, "", item.origin, false);
            }
        });
        refreshHelper = new ResultPageLoader(irc, adapter, pageBean, loadCallback);
        PosCommonHelper.getInstance().setupRecyclerList(irc, context, adapter, refreshHelper);
    }

    private void onAccessLoadRequest(Object p) {
        loadAccesses();
    }

    private void initBookList() {
        ResultCallback loadCallback = result -> onBookLoadRequest(result);
        BaseRecyclerAdapter<MessageBook> adapter = new MessageBookAdapter(context,
                R.layout.item_message11);
        adapter.setOnItemClickListener(new OnItemClickListener<MessageBook>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, MessageBook item, int position) {
                // Book items open their link with their name and an empty origin.
                PosCommonHelper.getInstance().openLink(messageType, item.link, item.name, "", false);
            }
        });
        refreshHelper = new ResultPageLoader(irc, adapter, pageBean, loadCallback);
        PosCommonHelper.getInstance().setupRecyclerList(irc, context, adapter, refreshHelper);
    }

    private void onBookLoadRequest(Object p) {
        loadBooks();
    }

    private void initFileApplyList() {
        ResultCallback loadCallback = result -> onFileLoadRequest(result);
        MessageFileApplyAdapter adapter = new MessageFileApplyAdapter(context,
                R.layout.item_message15);
        // Taps on a row's action view open the agree/reject bubble; the whole-row click set below
        // does nothing.
        adapter.setViewClickListener((item, view) -> onFileApplyClick(item, view));
        // A second callback that receives each loaded result and decides whether the batch button
        // appears.
        ResultCallback<BaseListResult> fileApplyPageLoad = result -> onFileApplyLoaded(result);

        adapter.setOnItemClickListener(new OnItemClickListener<MessageFileApply>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, MessageFileApply item, int position) {

            }
        });
        // This loader form takes the extra per-result callback as its last argument.
        listPresenter = new PageListLoader(irc, adapter, pageBean, loadCallback, fileApplyPageLoad);
        UserManager.getInstance().setupRecycler(irc, context, adapter, listPresenter);
    }

    private void onFileLoadRequest(Object p) {
        loadFileApplies();
    }

    private void onFileApplyClick(MessageFileApply item, View view) {
        showApplyBubble(view, item);
    }

    private void onAuditSuccess(String s) {
        refresh();
    }

    /**
     * Example: data holding three records shows the button, while null data or an empty records
     * list leaves the title bar unchanged. Nothing here hides the button again once it is shown.
     */
    private void onFileApplyLoaded(BaseListResult result) {
        BaseList data = result.data;
        if (data != null && !CollectionUtils.isEmpty(data.records))
            showBatchButton();
    }

    /**
     * A later page with records sets the same text and listener again.
     */
    private void showBatchButton() {
        setRightText("批处理");
        setRightClickListener(view -> onBatchButtonClick(view));
    }

    private void onBatchButtonClick(View view) {
        openBatchHandle();
    }

    private void openBatchHandle() {
        ARouter.getInstance().build("/activity2/ProFileBatchHandleActivity").navigation();
    }

    @Override
    protected void onDestroy() {
        // Posts the viewed type on "refresh_unread_message" before the base class tears down.
        rxManager.post("refresh_unread_message", messageType);
        super.onDestroy();
    }

    /**
     * Page number and row count come from pageBean, the page loader receives the result, and the
     * subscription is added to rxManager. The three load methods below follow the same pattern.
     */
    private void loadMessages() {
        String userId = UserManager.getInstance().getUserId();
        int pageNum = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        rxManager.add(RxApiService2.getInstance()
                .queryStatSummary(messageType, userId, pageNum, rows, listPresenter));
    }

    /**
     * Uses user.id, so user must already have been set in initView; results go to refreshHelper.
     */
    private void loadAccesses() {
        int pageNum = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        rxManager.add(RxApiService.getInstance()
                .requestStringPagedE(user.id, pageNum, rows, refreshHelper));
    }

    private void loadBooks() {
        int pageNum = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        rxManager.add(RxApiService.getInstance()
                .requestStringPagedD(user.id, pageNum, rows, refreshHelper));
    }

    /**
     * The first query argument is passed as null; results go to listPresenter.
     */
    private void loadFileApplies() {
        int pageNum = pageBean.getLoadPage();
        int rows = pageBean.getRows();
        rxManager.add(RxApiService2.getInstance()
                .queryOverviewStat(null, pageNum, rows, listPresenter));
    }

    private void showApplyPopupWindow(View anchor, MessageFileApply item) {
        PopupWindow window = new PopupWindow(context);
        View view = context.getLayoutInflater().inflate(R.layout.layout_yes_no_pop_window, null);
        view.findViewById(R.id.iv_agree).setOnClickListener(view1 -> onAgreeWindowClick(item, window, view1));
        view.findViewById(R.id.iv_reject).setOnClickListener(view1 -> onRejectWindowClick(item, window, view1));
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setContentView(view);
        window.showAsDropDown(anchor, -100, 0);
    }

    /**
     * The bubble sits below the tapped view, offset by 2, on a transparent background. The buttons
     * are wired after the bubble is built so that their handlers can dismiss it.
     */
    private void showApplyBubble(View anchor, MessageFileApply item) {
        View view = context.getLayoutInflater().inflate(R.layout.layout_yes_no_pop_window2, null);
        BubbleDialog popBubble = new BubbleDialog(this)
                .addContentView(view)
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setClickedView(anchor)
                .setTransParentBackground()
                .setOffsetY(2);
        view.findViewById(R.id.iv_agree).setOnClickListener(view1 -> onAgreeBubbleClick(item, popBubble, view1));
        view.findViewById(R.id.iv_reject).setOnClickListener(view1 -> onRejectBubbleClick(item, popBubble, view1));
        popBubble.show();
    }

    private void onAgreeWindowClick(MessageFileApply item, PopupWindow window, View view) {
        applyFileAudit(item, "2");
        window.dismiss();
    }

    private void onRejectWindowClick(MessageFileApply item, PopupWindow window, View view) {
        applyFileAudit(item, "1");
        window.dismiss();
    }

    /**
     * Agree sends audit command "2", and reject below sends "1". The bubble closes at once,
     * without waiting for the request to finish.
     */
    private void onAgreeBubbleClick(MessageFileApply item, BubbleDialog popBubble, View view1) {
        applyFileAudit(item, "2");
        popBubble.dismiss();
    }

    private void onRejectBubbleClick(MessageFileApply item, BubbleDialog popBubble, View view1) {
        applyFileAudit(item, "1");
        popBubble.dismiss();
    }

    /**
     * The request runs on the io scheduler and delivers its result on the main thread. On success
     * the server's message is toasted and the list reloads; failures are left to
     * BaseCodeSubscriber.
     */
    private void applyFileAudit(MessageFileApply item, String cmd) {
        rxManager.add(ApiClient.getApiService()
                .auditFileApply(item.id, cmd)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode result) {
                        MessageListActivity.this.showToast(result.getMsg());
                        MessageListActivity.this.refresh();
                    }
                })
        );
    }

    /**
     * A reload is requested by putting the list into its refreshing state; the event handlers and
     * audit success in this class all come through here.
     */
    @Override
    public void refresh() {
        irc.setRefreshing(true);
    }

    /**
     * Returns the route's type name, which may be empty; in that case initView sets the title from
     * the type map.
     */
    @Override
    public String getTitleText() {
        return typeName;
    }
}
