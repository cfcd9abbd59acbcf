/*
 * Shows a share's summary counts and a paged, sortable list of ShareInfo rows for the routed
 * shareId. initShareList builds the list adapter and a ResultPageLoader, which is given
 * reloadShareInfo as its load callback and showShareInfo as its result callback. loadShareInfo
 * sends each page request with that loader, so the loader must exist before the first request. The
 * sort buttons change sortField and then refresh the list, and tapping the header opens the shared
 * card or article once a summary has arrived. isFromWx switches the endpoint name, hides the share
 * count and disables the header tap.
 */
package cn.daltenex.pos.activity;

import android.os.Bundle;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.ShareInfoAdapter;
import cn.daltenex.pos.api.RxApiService;
import cn.daltenex.pos.bean.ResultShareInfo;
import cn.daltenex.pos.bean.ShareInfo;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.inter.ResultPageLoader;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

@Deprecated
@Route(path = "/activity/ShareDetailActivity")
public class ShareDetailActivity extends BaseActivity {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_access_times)
    TextView tv_access_times;
    @BindView(R.id.tv_access_peoples)
    TextView tv_access_peoples;
    @BindView(R.id.tv_share_times)
    TextView tv_share_times;

    @BindView(R.id.group_share_times)
    Group group_share_times;

    @Autowired
    String shareId;

    @Autowired
    boolean isBizCard;

    @Autowired
    boolean isFromWx;

    @Autowired
    boolean isForward;

    @Autowired
    String title;

    private ResultPageLoader shareListPresenter;

    private ResultShareInfo shareInfo;

    /**
     * Sent as the sort key of every page request and starts as add_time; onClick swaps it among
     * the three keys before refreshing.
     */
    private String sortField = "add_time";//add_time 添加时间 visit 阅读次数 length 时长

    private void initShareList() {

        ResultCallback callback=(o)->reloadShareInfo(o);

        BaseRecyclerAdapter<ShareInfo> adapter = new ShareInfoAdapter(context,R.layout.item_share_detail);
        adapter.setOnItemClickListener(new OnItemClickListener<ShareInfo>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ShareInfo data, int position) {
                ARouter.getInstance().build("/activity/AccessDetail2Activity").
                        withString("shareId",data.share_id).
                        withString("unionId",data.unionid).
                        withBoolean("isFromWX",isFromWx).
                        navigation();
            }
        });

        ResultCallback<ResultShareInfo> resultCallback = (result)->showShareInfo(result);
        // The loader shares the activity's pageBean, and loadShareInfo reads that pageBean's load
        // page and row count for each request.
        shareListPresenter = new ResultPageLoader(irc,adapter,pageBean,callback,resultCallback);

        PosCommonHelper.getInstance().setupLinearList(irc,context,adapter,shareListPresenter,true);

    }

    /**
     * A null result is ignored, so the previous summary and counts stay on screen; a non-null one
     * is stored, which lets the header tap in click() go ahead.
     */
    private void showShareInfo(ResultShareInfo info){

        if(info!=null){
            shareInfo=info;

            TextViewUtils.setTextString(tv_access_times,safeText(info.visitNums));
            TextViewUtils.setTextString(tv_access_peoples,safeText(info.visitPerson));
            TextViewUtils.setTextString(tv_share_times,safeText(info.shareCount));

            if(isFromWx){
                TextViewUtils.setVisible(group_share_times,false);
            }
        }

    }


    /**
     * Sends the endpoint name, the current user's type and id, shareId and sortField with the page
     * and row count; for example, a WeChat share sorted by reads asks wxshareinfo with sort key
     * visit.
     */
    private void loadShareInfo() {

        User posUser = UserManager.getInstance().getUser();
        String info;

        if (isFromWx) {
            info = "wxshareinfo";
        } else {
            info = "shareinfo";
        }

        rxManager.add(RxApiService.getInstance().requestFiveStringsPaged(shareListPresenter,info,posUser.getType(),posUser.id,shareId,sortField, pageBean.getLoadPage(), pageBean.getRows()));

    }

    @OnClick(R.id.iv_bg)
    void click(){

        // Nothing happens before a summary has loaded, or for WeChat shares.
        if(shareInfo==null ||isFromWx){
            return;
        }

        if(isBizCard) {
            ARouter.getInstance().build("/native/shareCard").navigation();
        }else{

            // An empty or null routed title falls back to the fixed label.
            String title = TextUtils.isEmpty(this.title) ? "详情" : this.title;
            UserManager.getInstance().openArticle(context,shareInfo.article_id,title,shareInfo.thumb,null);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        TextViewUtils.setTextString(tv_title,title);


        initShareList();

    }

    @OnClick({R.id.tv_sort_date,R.id.tv_sort_times,R.id.tv_sort_duration})
    void onClick(View v){


        switch (v.getId()){
            case R.id.tv_sort_date:
                sortField = "add_time";

                break;
            case R.id.tv_sort_times:
                sortField = "visit";
                break;
            case R.id.tv_sort_duration:
                sortField = "length";

                break;
            default:
                break;
        }

        refresh();

    }

    private void reloadShareInfo(Object o){

        loadShareInfo();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_detail;
    }

    @Override
    public String getTitleText() {
        return "分享详情";
    }

    /**
     * Only puts the list into its refreshing state; it does not call loadShareInfo directly.
     */
    @Override
    public void refresh() {
        irc.setRefreshing(true);
    }


}
