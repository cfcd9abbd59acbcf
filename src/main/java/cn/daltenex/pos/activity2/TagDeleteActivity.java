/*
 * Lets the user delete several customer tags in one request. The tags handed over by the route are
 * shown as a checkable list with every box cleared, and a "check all" box sets or clears all of
 * them. The action view sends the checked ids to the delete API; on success it shows the server
 * message, posts a "delete_label" event and closes. initView has to build the adapter before the
 * listeners are bound, because both the check-all handler and the click handler use it.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.CustomerTagAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.CustomerTag;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;

import java.util.List;

/**
 * 批量删除客户标签
 */
@Route(path = "/activity2/TagDeleteActivity")
public class TagDeleteActivity extends BaseActivity {

    @BindView(R.id.irc)
    IRecyclerView irc;

    @BindView(R.id.check_all)
    CheckBox check_all;

    @BindView(R.id.tv_action)
    TextView tv_action;

    @Autowired
    String customerId;

    @Autowired
    List<CustomerTag> customerTags;

    private CustomerTagAdapter checkTagAdapter;

    private void loadTags()
    {
        // The list only holds what came in through the route, so paging and pull-to-refresh are
        // switched off.
        irc.setLoadMoreEnabled(false);
        irc.setRefreshEnabled(false);

        checkTagAdapter = new CustomerTagAdapter(context, R.layout.item_check_tag);
        PosCommonHelper.getInstance().setupLinearList(irc, context, checkTagAdapter, null, false);

        if (!CollectionUtils.isEmpty(customerTags))
        {
            for (CustomerTag customerTag : customerTags)
            {
                // Each tag's check flag is cleared so the screen starts with nothing selected,
                // whatever state the objects carried in.
                customerTag.setCheck(false);
            }

            // A null or empty tag list skips this, leaving the adapter empty.
            checkTagAdapter.replaceAll(customerTags);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // loadTags must run first: the check-all listener calls checkTagAdapter, which would still
        // be null otherwise.
        loadTags();

        bindListeners();
    }

    @OnClick({ R.id.tv_action })
    void onclick(View v)
    {
        // The adapter builds the id string from the checked items, and it is passed to the API as
        // is.
        String tagIds = checkTagAdapter.getCheckedIds();
        // A null or empty id string stops here with a toast, so no request is sent with nothing
        // selected.
        if (TextUtils.isEmpty(tagIds))
        {
            showToast("请选择需要删除的标签");
            return;
        }

        rxManager.add(ApiClient.getApiService().deleteCustomerTags(tagIds).compose(RxSchedulers.ioMain()).subscribe(
            new BaseCodeSubscriber<BaseCode>(context) {
                @Override
                protected void onSuccess(BaseCode data) {
                    TagDeleteActivity.this.showToast(data.getMsg());
                    // The "delete_label" event with value "0" goes out through rxManager so other
                    // subscribers can react before this screen finishes.
                    TagDeleteActivity.this.rxManager.post("delete_label", "0");
                    TagDeleteActivity.this.finish();
                }
            }
        ));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tag_delete;
    }

    @Override
    public String getTitleText() {
        return "标签管理";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    private void bindListeners()
    {
        check_all.setOnCheckedChangeListener((button, b) -> onCheckAllChanged(button, b));
    }

    private void onCheckAllChanged(CompoundButton button, boolean b)
    {
        // The same call handles both directions: checking the box selects every tag, and
        // unchecking it clears them all.
        checkTagAdapter.setAllChecked(b);
    }
}
