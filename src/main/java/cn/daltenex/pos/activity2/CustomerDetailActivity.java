/*
 * Shows one customer's details: a header with avatar, name, risk type, last visit, source, add
 * time and labels, above a pager of info, invite, visit and investment pages. All of the data
 * comes from one network request. Each successful result is stored in customerDetail, builds the
 * tabs on the first success only, and then redraws the header and the info page. Other screens
 * report changes through named rxManager events, which either reload the detail or switch to the
 * invite or visit page. Until the first load finishes, the edit and header buttons only show a
 * loading toast.
 */
package cn.daltenex.pos.activity2;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.FragmentTabAdapter2;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean.TabEntityBean;
import cn.daltenex.pos.bean2.CustomerDetail;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;
import cn.daltenex.pos.fragment2.CustomerInfoFragment;
import cn.daltenex.pos.fragment2.CustomerInvestFragment;
import cn.daltenex.pos.fragment2.CustomerInviteFragment;
import cn.daltenex.pos.fragment2.CustomerVisitFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.ImageLoader;
import com.jaydenxiao.common.commonutils.ToastUtils;
import com.jaydenxiao.common.tagview.TagContainerLayout;
import com.jaydenxiao.common.tagview.TagView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

@Route(path = "/native/customerDetail")
public class CustomerDetailActivity extends BaseActivity {

    /**
     * Read from the "id" extra; used to request the detail and passed to three of the pages and to
     * the add-tag screen.
     */
    @Autowired(name = "id")
    String customerId;
    /**
     * Page to open once the tabs are built; it stays 0, the info page, when the extra is absent.
     */
    @Autowired(name = "mCurrentIndex")
    int currentIndex;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_risk)
    TextView tv_risk;
    @BindView(R.id.tv_latest_visit_value)
    TextView tv_latest_visit_value;
    @BindView(R.id.tv_add_time_value)
    TextView tv_add_time_value;
    @BindView(R.id.tv_source_value)
    TextView tv_source_value;
    @BindView(R.id.tag_group)
    TagContainerLayout tag_group;
    @BindView(R.id.tv_add_invite)
    TextView tv_add_invite;
    @BindView(R.id.tv_add_visit)
    TextView tv_add_visit;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;

    /**
     * Pages in pager order: 0 info, 1 invites, 2 visits, 3 investments. Other methods cast and
     * switch by these indexes, so the order must be kept.
     */
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Null until the first successful load; the click handlers check it before they read any of
     * its fields.
     */
    private CustomerDetail customerDetail;      //客户详情数据

    /**
     * Set on the first successful load, so later reloads refresh the header without rebuilding the
     * pager.
     */
    private boolean tabsLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    public String getTitleText() {
        return "客户详情";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadCustomerDetail();
        initTitleBar();
        registerEventListeners();
    }

    private void initTitleBar() {
        setRightText(R.string.edit);
        setRightClickListener(this::onEditClick);
    }

    /**
     * Rebuilds the tag row so that it always ends with a "+" tag styled as an add button. For
     * example, labels [A, B] give the tags A, B, + and index 2 is restyled, while null or empty
     * labels give just + at index 0.
     */
    private void showLabels(List<String> liabels) {
        tag_group.removeAllTags();
        if (CollectionUtils.isEmpty(liabels)) {
            tag_group.setTags("+");
        } else {
            for (String label : liabels) {
                tag_group.addTag(label);
            }
            tag_group.addTag("+");
        }
        // The last tag is always the "+" added above, so size minus one is never negative.
        TagView tagView = tag_group.getTagView(tag_group.getTags().size() - 1);
        tagView.setTagBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tagView.setTagTextColor(ContextCompat.getColor(context, R.color.theme_color));
        tagView.setTypeface(Typeface.DEFAULT_BOLD);
        tagView.setHorizontalPadding(DensityUtils.dp2px(12.0F));
    }

    /**
     * Builds the pager and tab strip once, on the first loaded detail. It needs customerDetail for
     * the investment page's card number, which is why it is called from the load callback and not
     * from initView.
     */
    private void initTabs() {
        if (tabsLoaded) return;
        tabsLoaded = true;
        fragments.clear();

        String[] mTitles = getResources().getStringArray(R.array.contact_detail_tabs3);
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> mTabInfos = new ArrayList<>();
        fragments.add(CustomerInfoFragment.newInstance(customerId));
        fragments.add(CustomerInviteFragment.newInstance(customerId));
        fragments.add(CustomerVisitFragment.newInstance(customerId));
        // Takes cardNo from the detail loaded at this moment; later reloads do not rebuild this
        // page.
        fragments.add(CustomerInvestFragment.newInstance(customerDetail.cardNo));   //投资记录

        for (String mTitle : mTitles) {
            mTabInfos.add(new TabEntityBean(mTitle, 0, 0));
        }

        tabLayout.setTabData(mTabInfos);
        FragmentTabAdapter2 adapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments, mTitles);
        // Keeps every other page alive, so switching tabs does not destroy a page; for example,
        // four titles give a limit of 3.
        viewPager.setOffscreenPageLimit(mTitles.length - 1);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes; the tab listener below does
                // the reverse.
                tabLayout.setCurrentTab(position);
                // Page 0 is filled through bindDetail from showCustomerInfo, so only the other
                // pages are asked to load themselves.
                if (position != 0) {
                    notifyFragmentSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens the page requested at launch, or the info page by default.
        viewPager.setCurrentItem(currentIndex);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Opens the edit screen with the whole detail object and its id. Before the first load
     * finishes, it only shows a loading toast.
     */
    private void onEditClick(View view) {
        if (customerDetail != null) {
            ARouter.getInstance().build("/activity2/EditCustomerActivity")
                    .withObject("mCustomerDetail", customerDetail)
                    .withString("cid", customerDetail.id)
                    .navigation();
        } else {
            showToast("客户详情数据加载中...");
        }
    }

    /**
     * Each call issues a fresh request that rxManager tracks. Reloads triggered by events also
     * come through here: they replace customerDetail and redraw the header, while initTabs does
     * nothing after the first time.
     */
    private void loadCustomerDetail() {
        rxManager.add(ApiClient.getApiService().getCustomerDetail(customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<CustomerDetail>>() {
                    @Override
                    protected void onSuccess(BaseResult<CustomerDetail> customerDetailResult) {
                        // A response without data keeps the previous detail and header and shows
                        // the server's message.
                        if (customerDetailResult.data != null) {
                            customerDetail = customerDetailResult.data;
                            // Tabs are built before showCustomerInfo so that, on the first load,
                            // refreshInfoFragment finds the info page at index 0.
                            initTabs();
                            showCustomerInfo();
                        } else {
                            showToast(customerDetailResult.getMsg());
                        }
                    }
                }));
    }

    /**
     * Subscribes to events posted by other screens. Every event except the invite and visit ones
     * reloads the detail; those two switch pages instead.
     */
    private void registerEventListeners() {
        rxManager.on("save_id_card_success", this::onCustomerDataChanged);
        rxManager.on("update_label", this::onCustomerDataChanged);
        rxManager.on("delete_label", this::onCustomerDataChanged);
        rxManager.on("add_follow_up_success", this::onAddFollowUpSuccess);
        rxManager.on("delete_follow_up_success", this::onDeleteFollowUpSuccess);
        rxManager.on("update_follow_up_success", this::onUpdateFollowUpSuccess);
        rxManager.on("save_customer_info_success", this::onSaveCustomerInfoSuccess);
        rxManager.on("bank_card_delete", this::onBankCardDeleted);
        rxManager.on("add_invite_success", this::onAddInviteSuccess);
        rxManager.on("add_visit_success", this::onAddVisitSuccess);
        tag_group.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagClick(int position, String text) {
                // Only the final "+" tag reacts; clicking a label does nothing.
                if (tag_group.getTags().size() - 1 == position) {
                    /**
                     * 跳转添加标签页面
                     */
                    ARouter.getInstance().build("/native/addTag")
                            .withString("id", customerId)
                            .navigation();
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });

    }

    /**
     * Reloads only when the event carries a non-empty id; the id is not compared with this
     * screen's customer.
     */
    private void onCustomerDataChanged(String customerId) {
        if (!TextUtils.isEmpty(customerId)) {
            loadCustomerDetail();
        }
    }

    /**
     * Ignored until the tabs exist, and also when the index is past the last page, since events
     * can arrive before the first load completes.
     */
    private void switchToTab(int position) {
        if (tabsLoaded && !fragments.isEmpty() && fragments.size() > position) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Each page other than 0 must implement Loadable, or this cast throws.
     */
    private void notifyFragmentSelected(int position) {
        ((com.jaydenxiao.common.base.Loadable) fragments.get(position)).lazyLoad();
    }

    private void onAddFollowUpSuccess(Boolean success) {
        loadCustomerDetail();
    }

    private void onDeleteFollowUpSuccess(Boolean success) {
        loadCustomerDetail();
    }

    private void onUpdateFollowUpSuccess(Boolean success) {
        loadCustomerDetail();
    }

    /**
     * Unlike onCustomerDataChanged, this handler and the one below reload whatever id the event
     * carries.
     */
    private void onSaveCustomerInfoSuccess(String customerId) {
        loadCustomerDetail();
    }

    private void onBankCardDeleted(String customerId) {
        loadCustomerDetail();
    }

    private void onAddInviteSuccess(Boolean success) {
        //邀约编辑成功，跳转到邀约记录页面
        switchToTab(1);
    }

    private void onAddVisitSuccess(Boolean success) {
        //访问编辑成功，跳转到访问记录页面
        switchToTab(2);
    }


    /**
     * Index 0 is the CustomerInfoFragment that initTabs adds first; the empty check covers calls
     * made before the tabs exist.
     */
    private void refreshInfoFragment() {
        if (!CollectionUtils.isEmpty(fragments)) {
            ((CustomerInfoFragment) fragments.get(0)).bindDetail(customerDetail);
        }
    }

    /**
     * Runs after every successful load, so the header fields and labels always show the latest
     * detail.
     */
    private void showCustomerInfo() {
        refreshInfoFragment();
        showLabels(customerDetail.getLabels());
        ImageLoader.displayAvatar(context, iv_head, safeText(customerDetail.wxImage));  //显示微信头像
        //显示其他信息
        TextViewUtils.setTextString(tv_name, safeText(customerDetail.customerName));
        TextViewUtils.setTextString(tv_risk, safeText(customerDetail.riskTypeName));
        TextViewUtils.setTextString(tv_latest_visit_value, safeText(customerDetail.lastTime));
        TextViewUtils.setTextString(tv_source_value, safeText(customerDetail.sourceTypeName));
        TextViewUtils.setTextString(tv_add_time_value, safeText(customerDetail.bindTime));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragments.size() > 4 && fragments.get(4) != null) {
            fragments.get(4).refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMShare SDK so that share or login flows it started can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.fl_phone, R.id.fl_add_invite, R.id.fl_add_visit, R.id.iv_head})
    void onClick(View v) {
        // All four buttons need the loaded detail for its name, id, mobile or unionId.
        if (customerDetail == null) {
            showToast("客户详情数据加载中...");
            return;
        }
        switch (v.getId()) {
            case R.id.fl_add_invite:
                //邀约
                ARouter.getInstance().build("/activity2/InviteAddActivity")
                        .withString("customerName", customerDetail.customerName)
                        .withString("cid", customerDetail.id)
                        .navigation();
                break;
            case R.id.fl_add_visit:
                //访问
                ARouter.getInstance().build("/activity2/VisitAddActivity")
                        .withString("customerName", customerDetail.customerName)
                        .withString("cid", customerDetail.id)
                        .navigation();
                break;
            case R.id.fl_phone:
                //电话
                callCustomer();
                break;
            case R.id.iv_head:
                // The avatar opens the contact screen keyed by unionId; without one, only a toast
                // is shown.
                if (TextUtils.isEmpty(safeText(customerDetail.unionId))) {
                    showToast("该客户暂无访问记录");
                } else {
                    ARouter.getInstance().build("/native/contactDetail").withString("id", customerDetail.unionId).navigation();
                }
                break;
        }
    }

    private void callCustomer() {
        if (!TextUtils.isEmpty(safeText(customerDetail.mobile))) {
            PosCommonHelper.getInstance().handleCallPhone(context, 100, safeText(customerDetail.mobile), -1, "", null);
        } else {
            ToastUtils.showShort("手机号为空！");
        }
    }


}
