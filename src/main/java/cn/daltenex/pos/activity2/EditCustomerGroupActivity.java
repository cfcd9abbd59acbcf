/*
 * Lets the user reorder the customer groups passed in through routing and save the new order.
 * initView hands groups to the adapter, and a long press starts a drag through an ItemTouchHelper.
 * The drag swaps entries in adapter.getAll() in place and adjusts the divider lines at the end of
 * the list. The save action in the title bar checks that every group has a name, serializes the
 * adapter's list to JSON and posts it; on success it broadcasts an event and closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.content.Context;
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
import cn.daltenex.pos.adapter2.CustomerGroupAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.CustomerGroup;
import cn.daltenex.pos.common.AppConstants;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dragrecyclerview.GestureItemTouchListener;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.Collections;
import java.util.List;

@Route(path = "/activity2/EditCustomerGroupActivity")
public class EditCustomerGroupActivity extends BaseActivity {
  /**
   * Must already be set when initView runs, because initRecyclerView passes it to the adapter;
   * after that, dragging and saving work on adapter.getAll(), not on this field.
   */
  @Autowired List<CustomerGroup> groups;//从上当前页面获取到的分组

  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  private CustomerGroupAdapter adapter;
  private ItemTouchHelper itemTouchHelper;
  private String userId;

  @Override
  public void initView(Bundle savedInstanceState) {
    // Read once here and sent with the save request.
    userId = UserManager.getInstance().getUserId();
    initSaveAction();
    initRecyclerView();
  }

  private void initRecyclerView() {
    //创建默认的线性LayoutManager
    adapter = new CustomerGroupAdapter(context, R.layout.item_contacts_group_edit);
    adapter.setActivity(this);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(mLayoutManager);
    recyclerView.setAdapter(adapter);
    adapter.replaceAll(groups);
    //长按开始拖拽
    recyclerView.addOnItemTouchListener(new GestureItemTouchListener(recyclerView){
      @Override
      public void onItemLongClick(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(70);//这里只震动了一下。非连续性质的
      }
      @Override
      public void onItemClick(RecyclerView.ViewHolder holder) {

      }
    });
    itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
      @Override
      public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
          return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        int position = viewHolder.getAdapterPosition();
        int dragFlags = 0;
        if (position == 0){
          dragFlags = ItemTouchHelper.DOWN;
        } else if (position == adapter.getAll().size() - 1){
          dragFlags = ItemTouchHelper.UP;
        } else {
          dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
      }
      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        // Moves the dragged entry one step at a time so the rows in between shift by one. For
        // example, dragging from 1 to 3 swaps (1,2) then (2,3), which turns A,B,C,D into A,C,D,B.
        int fromPosition = srcViewHolder.getAdapterPosition();
        int toPosition = targetViewHolder.getAdapterPosition();
        if (fromPosition < toPosition) {
          for (int i = fromPosition; i < toPosition; i++) {
            Collections.swap(adapter.getAll(), i, i + 1);
          }
        } else {
          for (int i = fromPosition; i > toPosition; i--) {
            Collections.swap(adapter.getAll(), i, i - 1);
          }
        }
        // The adapter is notified only after its backing list has been reordered, so rebinding
        // shows the new order.
        adapter.notifyItemMoved(fromPosition, toPosition);
        //拖到最后一项时隐藏被拖项的分割线，原最后一项恢复分割线；从最后一项拖出时相反
        if (toPosition == adapter.getSize() - 1){
          View viewTop = srcViewHolder.itemView;
          TextViewUtils.setVisible(viewTop.findViewById(R.id.v_line), false);
          View viewBottom = targetViewHolder.itemView;
          TextViewUtils.setVisible(viewBottom.findViewById(R.id.v_line), true);
        }
        if (fromPosition == adapter.getSize() - 1){
          View viewTop = srcViewHolder.itemView;
          TextViewUtils.setVisible(viewTop.findViewById(R.id.v_line), true);
          View viewBottom = targetViewHolder.itemView;
          TextViewUtils.setVisible(viewBottom.findViewById(R.id.v_line),false);
        }
        // Returning true tells ItemTouchHelper that the move was applied, so the dragged view
        // stays at its new position.
        return true;
      }
      @Override
      public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {}
      @Override
      public boolean isLongPressDragEnabled() {
        return false;
      }//默认是true，我们封装了自己的方法，在这设为false
      @Override
      public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 选中Item时
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
          // Highlights the row while it is being dragged; clearView removes the background again
          // when the drag ends.
          viewHolder.itemView.setBackgroundResource(R.color.default_bg);
        }
        super.onSelectedChanged(viewHolder, actionState);
      }
      @Override
      public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackground(null);
      }
    });
    itemTouchHelper.attachToRecyclerView(recyclerView);
  }

  private void initSaveAction() {
    //设置标题
    setRightText(R.string.save);
    //监听提交按钮
    setRightClickListener(view -> onSaveClicked(view));
  }

  /**点击提交按钮*/
  private void onSaveClicked(View view) {
    save();
  }

  /**
   * An empty list is sent as "[]". Otherwise the first group with an empty or null name stops the
   * save and is reported by its 1-based number, so the group at index 2 is reported as group 3.
   */
  private void save() {
    String itemResult;
    List<CustomerGroup> items = adapter.getAll();
    if (items.size() > 0){
      for (int i = 0; i < items.size(); i++) {
        if (TextUtils.isEmpty(items.get(i).name)){
          showToast("第"+(i+1)+"组名称不能为空");
          return;
        }
      }
      // The whole adapter list is serialized in its current dragged order with the shared Gson
      // instance.
      itemResult = AppConstants.GSON.toJson(items);
    } else {
      itemResult = "[]";
    }
    // Only onSuccess is overridden: it posts "save_contacts_group_success" so other listeners can
    // react, then closes this screen.
    BaseCodeSubscriber<BaseCode> subscriber = new BaseCodeSubscriber<BaseCode>() {
      @Override
      protected void onSuccess(BaseCode response) {
        rxManager.post("save_contacts_group_success", true);
        finish();
      }
    };
    rxManager.add(ApiClient.getApiService()
        .saveContactsGroup(userId, itemResult)
        .compose(RxSchedulers.ioMain())
        .subscribe(subscriber));
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_contacts_group_edit;
  }

  @Override public String getTitleText() {
    return "联系人分组";
  }
}
