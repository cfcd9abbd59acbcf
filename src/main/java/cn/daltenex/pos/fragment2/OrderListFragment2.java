/*
 * Shows a paged list of orders in an IRecyclerView and lets the user open or cancel an order.
 * initViews builds a PageListLoader over the adapter and the inherited pageBean. The loader's
 * refresh callback calls loadOrders, and its completion callback sets loaded. lazyLoad refreshes
 * only while loaded is false. A row tap opens the order detail route, and the adapter's cancel
 * callback asks for confirmation first, then calls the cancel API and refreshes the list on
 * success.
 */
package cn.daltenex.pos.fragment2;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter2.OrderListAdapter3;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.api2.RxApiService;
import cn.daltenex.pos.bean2.OrderButton;
import cn.daltenex.pos.bean2.OrderList;
import cn.daltenex.pos.common.dialog.ConfirmCallback;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.inter.PageListLoader;
import cn.daltenex.pos.common.inter.ResultCallback;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class OrderListFragment2 extends BaseFragment {

	/**
	 * Set by OrderListFragment2_ViewBinding and cleared on unbind, so it can be null outside the
	 * bound view lifetime.
	 */
	@BindView(R.id.irc)
	IRecyclerView irc;

	private OrderListAdapter3 adapter;


	/**
	 * Order status filter sent with every page query; it is only set through newInstance.
	 */
	private int status;

	private PageListLoader listHelper;


	/**
	 * True once a page load has completed, or preset through newInstance so that lazyLoad skips
	 * the first refresh; also handed to setupLinearRecycler.
	 */
	private boolean loaded;


	@Override
	protected void initView() {
		initViews();
		initExtra();

	}


	@Override
	public void refresh() {
		// The null check lets lazyLoad or a late cancel result run safely after the view is
		// unbound; it only switches irc into its refreshing state.
		if (irc != null) {
			irc.setRefreshing(true);
		}
	}

	@Override
	public void lazyLoad() {
		if (!loaded) {
			refresh();
		}
	}

	private void initExtra() {}


	private void initViews() {
		irc.setEmptyHint("暂无基金订单", R.mipmap.icon_no_fund_order);

		// Captured so the lambdas and the anonymous listener below can reach the private handlers.
		OrderListFragment2 fragment= this;
		ResultCallback refreshCallback = o->fragment.onRefreshRequested(o);
		ResultCallback loadCompletedCallback =o-> fragment.onLoadCompleted(o);
		adapter = new OrderListAdapter3(context, R.layout.item_fund_order_list);
		// pageBean comes from BaseFragment and is shared with loadOrders, which reads the page and
		// row count the loader keeps.
		listHelper = new PageListLoader(irc, adapter, pageBean, refreshCallback, loadCompletedCallback);
		UserManager.getInstance().setupLinearRecycler(irc, context, adapter, listHelper, loaded);
		adapter.setOnItemClickListener(new OnItemClickListener<OrderList>() {
			@Override
			public void onItemClick(ViewGroup parent, View view, OrderList list, int position) {
				// The detail screen receives the order id and proType as string extras.
				ARouter.getInstance().build("/activity2/FundOrderDetailActivity")
						 .withString("id", list.id)
						 .withString("proType", list.proType)
						 .navigation();
			}
		});

		// Cancelling never calls the API directly; it always goes through the confirmation dialog
		// first.
		adapter.setCallback(list -> fragment.confirmCancel(list));
	}



	private void confirmCancel(OrderList orderList) {
		// Only onConfirm acts, so dismissing the dialog leaves the order untouched.
		DialogHelper.getInstance().showCommonDialogMessage(getActivity(), "取消订单后不可恢复，确定取消？", new ConfirmCallback() {
			@Override
			public void onConfirm() {
				cancelOrder(orderList);
			}
		});
	}

	private void cancelOrder(OrderList orderList) {
		String marketUserId = UserManager.getInstance().getUserId();


		// The subscription is added to rxManager so it is tied to the fragment. ioMain makes the
		// callback run on the main thread, which refresh needs because it touches irc.
		rxManager.add(ApiClient.getApiService()
											 .cancelOrder(orderList.id)
											 .compose(RxSchedulers.ioMain())
											 .subscribe(new BaseCodeSubscriber<BaseCode>(context) {

												 @Override
												 protected void onSuccess(BaseCode baseCode) {
													 // The list is reloaded only on success, so a failed
													 // cancel leaves the displayed rows as they were.
													 refresh();
												 }
											 })
		);
	}

	/**
	 * Sets the fields directly on the new instance, before the fragment is attached, instead of
	 * passing them through arguments.
	 */
	public static OrderListFragment2 newInstance(int status, boolean loaded) {
		OrderListFragment2 fragment = new OrderListFragment2();
		fragment.status = status;
		fragment.loaded = loaded;
		return fragment;
	}



	private void loadOrders() {
		// Reads the page number and page size from the shared pageBean, which the loader moves
		// between pages.
		int loadPage = pageBean.getLoadPage();
		int rows = pageBean.getRows();

		// listHelper is passed as the result handler, so the loader fills the adapter and fires
		// onLoadCompleted. The first argument is passed as null.
		rxManager.add(RxApiService.getInstance()
										  .queryCategoryStat(null, loadPage, status, rows, listHelper));
	}

	/**
	 * Shares the button's URL and text as a web link to SHARE_MEDIA.WEIXIN. All four listener
	 * callbacks only log.
	 */
	private void shareOrder(final OrderButton orderButton) {
		UMWeb web = new UMWeb(safeText(orderButton.btnUrl));
		web.setTitle(safeText(orderButton.btnText));//标题
		web.setThumb(new UMImage(context, UserManager.getInstance().getShareIcon()));  //缩略图
		web.setDescription(" ");

		new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
									  .withMedia(web)
									  .setCallback(new UMShareListener() {
										  @Override
										  public void onStart(SHARE_MEDIA share_media) {
											  LogUtils.logd("onStart");
										  }

										  @Override
										  public void onResult(SHARE_MEDIA share_media) {
											  LogUtils.logd("onResult");
										  }

										  @Override
										  public void onError(SHARE_MEDIA share_media, Throwable throwable) {
											  LogUtils.logd("onError");

										  }

										  @Override
										  public void onCancel(SHARE_MEDIA share_media) {
											  LogUtils.logd("onCancel");

										  }
									  })
									  .share();
	}


	private void onRefreshRequested(Object payload) {
		loadOrders();
	}

	/**
	 * Marks the fragment as loaded so later lazyLoad calls do not trigger another refresh.
	 */
	private void onLoadCompleted(Object payload) {
		loaded = true;
	}





	@Override
	protected int getLayoutResource() {
		return R.layout.common_irecycleview;
	}



}
