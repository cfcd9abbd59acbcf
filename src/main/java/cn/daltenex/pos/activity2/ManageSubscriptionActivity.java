/*
 * Lets the user manage news category subscriptions for one cateId. It loads subscribed and
 * unsubscribed categories and shows them in one flat list under two header rows. A tap action
 * moves a category between the groups, a long press reorders subscribed ones, and the done button
 * saves the subscribed ids. The adapter's list order is what counts, since toggling and saving
 * both read it. initView must build the adapter before loading, because the load callback rebuilds
 * the list into it.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.NewsCategoryAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.NewsCategory;
import cn.daltenex.pos.bean.UserCate;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dragrecyclerview.GestureItemTouchListener;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseBean;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/activity2/ManageSubscriptionActivity")
public class ManageSubscriptionActivity extends BaseActivity {
    /**
     * Filled from the "cateId" intent extra; initView closes the screen when it is empty.
     */
    @Autowired String cateId;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private String userId;
    private NewsCategoryAdapter categoryAdapter;
    /**
     * Holds the subscribed and unsubscribed lists from the server; stays null until a load returns
     * non-null results.
     */
    private UserCate userCate;
    private ItemTouchHelper itemTouchHelper;

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public String getTitleText() {
        return "管理订阅";
    }

    /**
     * 重新构建分类列表
     */
    private void rebuildCategoryList() {
        // Builds header 1, the subscribed items, header 2, then the unsubscribed items, resetting
        // each item's added flag by group. For example, subscribed [A, B] and unsubscribed [C]
        // give [H1, A, B, H2, C]. Subscribed rows therefore sit at positions 1 to
        // user_cate.size(), which the drag code relies on.
        boolean isEmpty;
        List<NewsCategory> userCateData = new ArrayList<>();
        isEmpty = CollectionUtils.isEmpty(userCate.user_cate);
        if (!isEmpty) {
            userCateData.add(new NewsCategory(1));
            for (NewsCategory cate : userCate.user_cate) cate.added = true;
            userCateData.addAll(userCate.user_cate);
        } else {
            // An empty or null group becomes a new list so toggleCategory can add to it later.
            userCate.user_cate = new ArrayList<>();
        }

        isEmpty = CollectionUtils.isEmpty(userCate.not_user_cate);
        if (!isEmpty) {
            userCateData.add(new NewsCategory(2));
            for (NewsCategory cate : userCate.not_user_cate) cate.added = false;
            userCateData.addAll(userCate.not_user_cate);
        } else {
            userCate.not_user_cate = new ArrayList<>();
        }

        isEmpty = CollectionUtils.isEmpty(userCateData);
        // When both groups are empty the adapter keeps whatever it showed before.
        if (!isEmpty) categoryAdapter.replaceAll(userCateData);
    }

    private void initCategoryList() {
        // The view type is the item's groupType: 0 is a category row, and any other value (headers
        // 1 and 2) uses the group header layout.
        MultiItemTypeSupport<NewsCategory> ts = new MultiItemTypeSupport<NewsCategory>() {
            @Override public int getLayoutId(int viewType) {
                if (viewType == 0) {
                    return R.layout.item_cate_add;
                } else {
                    return R.layout.item_cate_group;
                }
            }

            @Override public int getItemViewType(int position, NewsCategory cate) {
                return cate.groupType;
            }
        };
        categoryAdapter = new NewsCategoryAdapter(context, ts);
        // The adapter's action callback moves the category to the other group.
        categoryAdapter.setOnActionListener(cate -> toggleCategory(cate));

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(categoryAdapter);

        // 长按拖拽功能
        recyclerView.addOnItemTouchListener(new GestureItemTouchListener(recyclerView) {
            @Override public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // 拖动前，检查item
                NewsCategory cate = categoryAdapter.getAll().get(vh.getAdapterPosition());
                // 不是分类项，则不允许拖动
                if (cate.groupType != 0) return;
                // 启动长按拖动 ListItem
                if (cate.added) {
                    // Drag is started here by hand and only for subscribed rows, because the
                    // callback below turns off the built-in long-press drag.
                    itemTouchHelper.startDrag(vh);
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                }
            }
        });

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // While a row is dragged its background is default_bg; clearView sets it back to white
            // when the drag ends.
            @Override public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundResource(R.color.default_bg);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundResource(R.color.white);
            }

            @Override public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = 0;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP |
                            ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                } else {
                    // Keeps the drag inside the subscribed block. Position 1 is its first row, so
                    // it may only move down; position user_cate.size() is its last, so it may only
                    // move up. With one subscribed item both equal 1, and the first check wins,
                    // giving down.
                    int pos = viewHolder.getAdapterPosition();
                    if (pos == 1) {
                        dragFlags = ItemTouchHelper.DOWN;
                    } else if (pos == userCate.user_cate.size()) {
                        dragFlags = ItemTouchHelper.UP;
                    } else {
                        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    }
                }
                return makeMovementFlags(dragFlags, 0);
            }

            @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPos = viewHolder.getAdapterPosition();
                int toPos = target.getAdapterPosition();
                NewsCategory cate = categoryAdapter.getAll().get(toPos);
                // Targets that are headers or unsubscribed rows are skipped without changing the
                // list.
                if (cate.groupType != 0 || !cate.added) {
                    return true;
                }

                // Adjacent swaps shift the dragged item while keeping the others in order. For
                // example, moving from 1 to 3 in [H1, A, B, C] swaps (1,2) then (2,3), giving [H1,
                // B, C, A].
                if (fromPos < toPos) {
                    for (int i = fromPos; i < toPos; i++) {
                        Collections.swap(categoryAdapter.getAll(), i, i + 1);
                    }
                } else {
                    for (int i = fromPos; i > toPos; i--) {
                        Collections.swap(categoryAdapter.getAll(), i, i - 1);
                    }
                }

                categoryAdapter.notifyItemMoved(fromPos, toPos);
                // The last subscribed row hides its v_line divider. When the dragged row becomes
                // last it hides its line and the displaced row shows it; the next block does the
                // reverse when the dragged row leaves that spot.
                if (toPos == userCate.user_cate.size()) {
                    TextViewUtils.setVisible(viewHolder.itemView.findViewById(R.id.v_line), false);
                    TextViewUtils.setVisible(target.itemView.findViewById(R.id.v_line), true);
                }

                if (fromPos == userCate.user_cate.size()) {
                    TextViewUtils.setVisible(viewHolder.itemView.findViewById(R.id.v_line), true);
                    TextViewUtils.setVisible(target.itemView.findViewById(R.id.v_line), false);
                }
                return true;
            }

            @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void initRightButton() {
        setRightText(R.string.done);
        setRightClickListener(view -> onSaveClick(view));
    }

    private void onSaveClick(View view) {
        saveCategories();
    }

    private void toggleCategory(NewsCategory cate) {
        // Rebuilds user_cate from the adapter's current order first, so the order set by dragging
        // is kept.
        List<NewsCategory> ordered = new ArrayList<>();
        for (NewsCategory c : categoryAdapter.getAll()) {
            if (c.groupType == 0 && c.added) ordered.add(c);
        }
        userCate.user_cate = ordered;
        // A removed subscription goes to the front of the unsubscribed group, and a new one is
        // appended to the end of the subscribed group. The rebuild then resets the added flags.
        if (cate.added) {
            userCate.user_cate.remove(cate);
            userCate.not_user_cate.add(0, cate);
        } else {
            userCate.not_user_cate.remove(cate);
            userCate.user_cate.add(cate);
        }
        rebuildCategoryList();
    }

    private void loadUserCategories() {
        rxManager.add(RetrofitManager.getDefaultService().getUserCate(userId, cateId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<ResultBean<UserCate>>(context) {
                    @Override protected void onSuccess(ResultBean<UserCate> rb) {
                        // Null results leave userCate null, and saveCategories then does nothing.
                        if (rb.results == null) return;
                        userCate = rb.results;
                        rebuildCategoryList();
                    }
                }));
    }

    private void saveCategories() {
        // Nothing has loaded yet, so there is no state to save.
        if (userCate == null) return;

        List<NewsCategory> categories = categoryAdapter.getAll();
        StringBuilder ids = new StringBuilder();
        // Ids of added rows are taken in displayed order, so the drag order is what gets saved.
        for (NewsCategory category : categories) {
            if (category.added) ids.append(category.id).append(",");
        }

        // Drops the trailing comma: ids 3 and 7 give "3,7", and no subscribed rows give an empty
        // string.
        String subscribeIds = ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
        rxManager.add(RetrofitManager.getDefaultService().saveUserCate(userId, cateId, subscribeIds)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<BaseBean>(context) {
                    @Override protected void onSuccess(BaseBean bb) {
                        // Posts the adapter's full list, headers included, under this event name
                        // before the screen closes.
                        ManageSubscriptionActivity.this.rxManager.post("save_news_cate_success", categories);
                        ManageSubscriptionActivity.this.finish();
                    }
                }));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without a cateId neither the load nor the save request can be made, so the screen closes
        // at once.
        if (TextUtils.isEmpty(cateId)) {
            showToast("分类id不能为空");
            this.finish();
            return;
        }

        userId = UserManager.getInstance().getUserId();

        // The adapter must exist before loadUserCategories, whose callback writes into it.
        initRightButton();
        initCategoryList();
        loadUserCategories();
    }
}
