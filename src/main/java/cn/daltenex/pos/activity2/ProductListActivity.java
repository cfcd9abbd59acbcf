/*
 * Hosts a ProductListFragment built from the three injected query values and closes itself once a
 * product is picked. initView puts the fragment into frameLayout, then listens for the
 * trans_order_product_selected event; a non-null selection finishes the activity.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.ProductList;
import cn.daltenex.pos.fragment2.ProductListFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;

@Route(path = "/activity2/ProductListActivity")
public class ProductListActivity extends BaseActivity {
    @Autowired
    String productId;
    @Autowired
    String productIds;
    @Autowired
    boolean fromMultiple;

    private void registerEventHandlers() {
        rxManager.on("trans_order_product_selected", this::onProductSelected);
    }

    private void onProductSelected(ProductList selected) {
        if (null != selected) finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    public String getTitleText() {
        return "转投产品";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The injected fields are passed through unchanged, so the ids stay null when the intent
        // did not supply them.
        Fragment fragment = ProductListFragment.newInstanceWithQuery(true,
                true,
                productId,
                fromMultiple,
                productIds);
        transaction.replace(R.id.frameLayout, fragment);
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost of the change being lost if that state is later restored.
        transaction.commitAllowingStateLoss();

        registerEventHandlers();
    }
}
