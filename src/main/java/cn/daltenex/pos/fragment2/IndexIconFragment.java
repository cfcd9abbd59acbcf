/*
 * Shows a grid of icons and turns a tap into an action chosen by the icon's iconCode. newInstance
 * stores the icon list and column count, and initView builds the grid, whose adapter gets the list
 * and column count. Depending on the code, a tap routes to an ARouter path, opens a web page built
 * from a resolved URL and user fields, or posts an event. The user is read once when the grid is
 * built and used later by the URL-building cases.
 */
package cn.daltenex.pos.fragment2;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.IconAdapter;
import cn.daltenex.pos.bean2.Icon;
import cn.daltenex.pos.bean2.User;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.BaseRecyclerAdapter;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;

import java.util.List;

public class IndexIconFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<Icon> icons;
    /**
     * 4 columns are used when none are given.
     */
    private int spanCount = 4;

    /**
     * The list is stored as passed and handed to the adapter in initIcons.
     */
    public static IndexIconFragment newInstance(List<Icon> icons, int spanCount) {
        IndexIconFragment fragment = new IndexIconFragment();
        fragment.icons = icons;
        fragment.spanCount = spanCount;
        return fragment;
    }

    private void initIcons() {
        // A span count of 0 falls back to 4; any other value is kept.
        spanCount = spanCount == 0 ? 4 : spanCount;
        // This is read once here, so the microStorePro and gold cases use the user as it was when
        // the grid was built.
        User user = UserManager.getInstance().getUser();
        BaseRecyclerAdapter<Icon> adapter = new IconAdapter(context, R.layout.index_icon_text3, icons, spanCount, 40);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<Icon>() {

            @Override
            public void onItemClick(ViewGroup parent, View view, Icon icon, int position) {
                // Codes not listed fall through to default and do nothing.
                switch (icon.iconCode) {
                    case "webPage":
                        // With an empty iconUrl the tap does nothing.
                        if (!TextUtils.isEmpty(icon.iconUrl)) {
                            String userId = UserManager.getInstance().getUserId();
                            // The user id is appended directly to the end of iconUrl, and concat
                            // needs a non-null userId.
                            String openUrl = icon.iconUrl.concat(userId);
                            PosCommonHelper.getInstance().openWebViewWithOptions("", safeText(openUrl), -1, true, true);
                        }
                        break;
                    case "radar":
                        ARouter.getInstance().build("/activity/AccessRadar2Activity").navigation();
                        break;
                    case "magazine":
                    case "video":
                    case "information":
                        // iconUrl is treated as a query string, and the fixed prefix lets Uri
                        // parse it. For example, "id=7&type=2" gives cateId "7" and cateType "2";
                        // a missing key gives null.
                        Uri uri = Uri.parse("http://m.portal.example?" + safeText(icon.iconUrl).trim());
                        String cateId = uri.getQueryParameter("id");
                        String cateType = uri.getQueryParameter("type");
                        LogUtils.logd("id = " + cateId + ", type = " + cateType);
                        ARouter.getInstance().build("/activity2/ShareNews2Activity")
                                .withString("cateId", cateId).withString("cateType", cateType)
                                .withString("title", icon.iconName).navigation();
                        break;
                    case "markets":
                        ARouter.getInstance().build("/activity/MarketActActivity").navigation();
                        break;
                    case "businessCard":
                        ARouter.getInstance().build("/native/shareCard").navigation();
                        break;
                    case "playbill":
                        ARouter.getInstance().build("/activity2/Poster2Activity").navigation();
                        break;
                    case "forwardhelper":
                        ARouter.getInstance().build("/activity2/ForwardHelperActivity").navigation();
                        break;
                    case "microStore":
                        UserManager.getInstance().openMicroShop();
                        break;
                    case "microStorePro":
                        // The %s is filled with the user's type.
                        String proUrl = String.format(PosCommonHelper.getInstance().resolveUrl("pro/wxdian/product?souce=%s"),
                                user.getType());
                        PosCommonHelper.getInstance().openWebViewNoRefresh("微店产品", proUrl, -1, true);
                        break;
                    case "performanceReport":
                        // An event is posted instead of opening a screen; whoever listens for this
                        // name switches tabs.
                        rxManager.post("switch_to_product_tab", "");
                        break;
                    case "gold":
                        // The first %s takes user.id and the second takes the user's type.
                        String url = String.format(PosCommonHelper.getInstance().resolveUrl("pro/giveegg/index?sys_id=%s&souce=%s"), user.id, user.getType());
                        PosCommonHelper.getInstance().openWebViewWithOptions("送积分", url, 104, true, true);
                        break;
                    case "companyhb":
                        String weixinId = PosCommonHelper.getInstance().resolveUrl("request/showStat");
                        // Unlike the other web cases, this one opens the page using this
                        // fragment's context.
                        PosCommonHelper.getInstance().openWebViewInContext(context, "贺报", weixinId);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        initIcons();
    }
}
