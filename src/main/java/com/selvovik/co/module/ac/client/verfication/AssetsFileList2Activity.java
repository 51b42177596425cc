/*
 * Shows one member's assets in an expandable list, grouped by asset type, and fetches the list
 * page by page through UpLoadFilePresenter. getDate is the only fetch path; onResume,
 * pull-to-refresh, load-more, search, and a successful delete or state change each set currentPage
 * and the loading flags, then call it. The isLoading flag allows one list request at a time. A
 * response for page 1 replaces mList, while later pages merge their child assets into existing
 * groups of the same asset type. Child taps and adapter callbacks open detail, add, rental or web
 * screens, or ask for confirmation in a PromptDialog before calling a presenter to delete an asset
 * or change its state.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AllAssetsAdapter;
import com.selvovik.co.bean.AllAssetsBeam;
import com.selvovik.co.bean.AssetsGradeBean;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.bean.asset.AssetListWrapper;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalEditActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalSubActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户所有资产列表,可展开的
 */
public class AssetsFileList2Activity extends NetworkBaseActivity {

	private static final String TAG = AssetsFileList2Activity.class.getSimpleName();
	@BindView(R.id.tv_topbar_title)
	TextView mTvTitle;
	@BindView(R.id.et_assets_search)
	EditText etSearch;
	@BindView(R.id.expandable_lv)
	ExpandableListView expandableLv;
	/**
	 * Passed to AppUtil.errorHint on every failure as the view the error hint is shown against.
	 */
	@BindView(R.id.rl_assets_file_list)
	RelativeLayout mRelativeLayout;// 大布局
	@BindView(R.id.pb_main_load)
	ProgressBar mPbLoad;
	@BindView(R.id.tv_main_load)
	TextView mTvLoad;
	@BindView(R.id.refresh_assets_file_list)
	SmartRefreshLayout refreshLayout;// 刷新布局

	/**
	 * Read from the "memberId" extra in initViews and sent with the list request and the add and
	 * detail launches.
	 */
	private String mMemberId;
	private UpLoadFilePresenter mUpLoadFilePresenter;
	private ClientPresenter mClientPresenter;

	/**
	 * The adapter is built on this same list instance, so it is changed in place with clear,
	 * addAll and add, then followed by notifyDataSetChanged, and is never reassigned.
	 */
	private List<AllAssetsBeam> mList;
	private AllAssetsAdapter mAdapter;

	/**
	 * The dialogs are kept in fields so that the success callbacks further down can dismiss them
	 * and then set them to null.
	 */
	private PromptDialog mStateOverPromptDialog;// 资产是否过期
	private PromptDialog mStateUnOverPromptDialog;// 资产是否过期
	private PromptDialog mDeletePromptDialog;// 删除

	// 分页相关变量
	private int currentPage = 1; // 当前页码
	private int pageSize = 10; // 每页显示的条数
	/**
	 * Set from the server response, and reset to 1 by a search so that load-more stays off until
	 * the search's first page arrives.
	 */
	private int totalPage = 1; // 总页数
	/**
	 * Set true by getDate and cleared in onSuccess and onFailed. While it is true, getDate,
	 * resetPaginationAndSearch and onLoadMore start no new request.
	 */
	private boolean isLoading = false; // 是否正在加载
	private boolean isSearching = false; // 是否正在搜索
	/**
	 * When true, showLoading hides the list for a full-screen loading state. Refresh, load-more,
	 * search and reloads set it false so the list stays visible.
	 */
	private boolean isInitialLoad = true; // 是否是初次加载

	/**
	 * A null context is ignored. SINGLE_TOP reuses an instance already at the top instead of
	 * stacking a copy, and any exception from startActivity is printed and swallowed.
	 */
	public static void launch(Context context, String memberId) {
		if (context == null) {
			return;
		}
		try {
			Intent intent = new Intent(context, AssetsFileList2Activity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("memberId", memberId);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_layout_credit_assets_file_list2;
	}

	@Override
	protected void initViews() {
		mList = new ArrayList<>();
		mClientPresenter = new ClientPresenter();
		mUpLoadFilePresenter = new UpLoadFilePresenter();
		mMemberId = getIntent().getStringExtra("memberId");
		mTvTitle.setText(getString(R.string.assets));
		mAdapter = new AllAssetsAdapter(this, mList);
		expandableLv.setAdapter(mAdapter);

		// This must run after mAdapter is created, because setListener registers the adapter's
		// asset listener.
		setListener();
		initRefreshLayout();
		// This only shows the loading views; the list is fetched by onResume.
		showInitialLoading();

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				//在这里是具体实现搜索的方法
				if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
					// Search runs for action id 3, and for action id 0 when a key event comes with
					// the action. Otherwise false is returned and the action is left to the system.
					if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
						resetPaginationAndSearch();
                        return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	protected void onResume() {
		// Each time the screen comes back, for example from an add, detail or rental screen, the
		// list reloads from page 1 with full-screen loading. Whatever text is in etSearch still
		// filters it, because getDate reads the box on every call.
		super.onResume();
		// 每次页面显示时重新加载数据
		isInitialLoad = true;
		isSearching = false;
		currentPage = 1;
		getDate();
	}

	/**
	 * 初始化刷新布局，设置下拉刷新和上拉加载更多
	 */
	private void initRefreshLayout() {
		// 设置刷新布局的可刷新状态
		refreshLayout.setEnableRefresh(true);

		// 设置下拉刷新监听器
		refreshLayout.setOnRefreshListener(refreshLayout -> {
			// Pull-to-refresh reloads page 1 with the list kept visible, and the page-1 branch of
			// onSuccess then replaces mList.
			currentPage = 1;
			isSearching = false;
			isInitialLoad = false;
			getDate();
		});

		// 设置上拉加载更多监听器
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// 判断是否还有更多数据
				if (currentPage < totalPage && !isLoading) {
					// Example: with currentPage 2 and totalPage 3, the next pull asks for page 3.
					// At page 3 of 3 the else branch switches the footer to no-more-data instead.
					currentPage++;
					isSearching = false;
					isInitialLoad = false;
					getDate();
				} else {
					refreshLayout.finishLoadMoreWithNoMoreData();
				}
			}
		});
	}

	/**
	 * 显示初始加载状态
	 */
	private void showInitialLoading() {
		mPbLoad.setVisibility(View.VISIBLE);
		mTvLoad.setVisibility(View.VISIBLE);
		mTvLoad.setText(getString(R.string.dialog_loading));
		expandableLv.setVisibility(View.GONE);
		refreshLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示加载中状态
	 */
	private void showLoading() {
		mPbLoad.setVisibility(View.VISIBLE);
		mTvLoad.setVisibility(View.VISIBLE);
		mTvLoad.setText(getString(R.string.dialog_loading));

		// Only the first full-screen load hides the list; during refresh, paging or search only
		// the progress bar and text appear above it.
		if (isInitialLoad) {
			expandableLv.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 隐藏加载中状态
	 */
	private void hideLoading() {
		// This always shows the list and the refresh layout, which also ends the hidden state set
		// by showInitialLoading.
		mPbLoad.setVisibility(View.GONE);
		mTvLoad.setVisibility(View.GONE);
		expandableLv.setVisibility(View.VISIBLE);
		refreshLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 获取资产列表数据
	 */
	private void getDate() {
		// 防止重复加载
		if (isLoading) {
			return;
		}

		isLoading = true;
		// The search text is read fresh on each call, so every page, refresh and reload is
		// filtered by the box's current contents.
		String search = etSearch.getText().toString();

		// Page number and page size are sent as strings, with pageSize fixed at 10 rows per page.
		mUpLoadFilePresenter.getAssetsListPage(mMemberId, search,
				String.valueOf(currentPage), String.valueOf(pageSize),
				new IHttpBeanCallback<AssetListWrapper>() {

					@Override
					public void onSuccess(AssetListWrapper bean) {
						isLoading = false;
						// The page number reported by the server overwrites the local counter, so
						// the choice between replacing and merging below follows the server's
						// page.
						if (bean != null) {
							// 更新分页信息
							currentPage = bean.getPageNumber();
							totalPage = bean.getPageTotal();

							// 如果是第一页或搜索，清空原有数据
							if (currentPage == 1) {
								// Page 1 replaces everything; a null or empty list leaves mList
								// empty.
								mList.clear();

								// 如果有数据，添加到列表
								if (bean.getList() != null && !bean.getList().isEmpty()) {
									mList.addAll(bean.getList());
								}

							} else {
								// 加载更多时，合并数据
								if (bean.getList() != null && !bean.getList().isEmpty()) {
									// 将新的资产数据合并到原有列表中
									for (int i = 0; i < bean.getList().size(); i++) {
										// Merge example: mList holds groups A and B, and the next
										// page brings A with two assets plus C. The two assets are
										// appended to A's member_asset_list, and C is added as a
										// new group at the end. Matching calls equals on each
										// existing group's asset_type.
										AllAssetsBeam newAssetBean = bean.getList().get(i);// 新的大类

										AllAssetsBeam existingAssetBean = null;// 找是否的相同大类
										for (AllAssetsBeam existing : mList) {
											if (existing.getAsset_type().equals(newAssetBean.getAsset_type())) {
												existingAssetBean = existing;
												break;
											}
										}
										if (existingAssetBean != null) {// 相同大类的，合并小类list---即合并VerAllAssetsFile的list
											// 合并子资产列表
											if (newAssetBean.getMember_asset_list() != null
													&& !newAssetBean.getMember_asset_list().isEmpty()) {
												// A group that arrived with a null child list gets a
												// new one before the new children are appended.
												if (existingAssetBean.getMember_asset_list() == null) {
													existingAssetBean.setMember_asset_list(new ArrayList<>());
												}
												existingAssetBean.getMember_asset_list().addAll(newAssetBean.getMember_asset_list());
											}
										} else {// 新的大类，有新的VerAllAssetsFile，直接添加到列表中
											mList.add(newAssetBean);
										}
									}
								}
							}
							mAdapter.notifyDataSetChanged();

							// 展开所有组
							int groupCount = expandableLv.getCount();
							if (groupCount > 0) {
								for (int i = 0; i < groupCount; i++) {
									expandableLv.expandGroup(i);
								}
							}
						}
						// 隐藏加载中状态
						hideLoading();

						// 完成刷新和加载
						refreshLayout.finishRefresh();
						refreshLayout.finishLoadMore();

						// 检查是否还有更多数据
						if (currentPage >= totalPage) {
							// Once the page reached is the last one, the footer switches to
							// no-more-data; resetNoMoreData in resetPaginationAndSearch undoes
							// this for a new search.
							refreshLayout.finishLoadMoreWithNoMoreData();
						}
					}

					@Override
					public void onShowing() {
						// The presenter's progress hooks drive this screen's own loading views.
						showLoading();
					}

					@Override
					public void onHideing() {
						hideLoading();
					}

					@Override
					public void onFailed(int errorCode, String errorMsg) {
						// isLoading is cleared first so that a later refresh or load-more can
						// start.
						isLoading = false;
						// A failed load-more page is stepped back so it is requested again.
						if (currentPage > 1) {
							currentPage--;
						}
						hideLoading();
						AppUtil.errorHint(AssetsFileList2Activity.this, errorCode, errorMsg, mRelativeLayout);
						// 完成刷新和加载
						refreshLayout.finishRefresh();
						refreshLayout.finishLoadMore();
					}
				});
	}

	/**
	 * 重置分页信息并执行搜索
	 */
	private void resetPaginationAndSearch() {
		// A search started while a request is running is dropped.
		if (isLoading) {
			return;
		}

		// 重置分页参数
		currentPage = 1;
		// Resetting totalPage to 1 keeps onLoadMore from paging until the search's first response
		// sets the real total.
		totalPage = 1;
		isSearching = true;
		isInitialLoad = false; // 搜索时不显示全屏加载

		// 重置刷新布局状态
		refreshLayout.resetNoMoreData();

		// 执行搜索
		getDate();
	}

	@OnClick({R.id.btn_topbar_left})
	public void onClick(View view) {
		// Each click handler checks only its own view id.
		if (view.getId() == R.id.btn_topbar_left) {
			finish();
		}
	}

	@OnClick({R.id.iv_assets_search_btn})
	public void Onclick(View v) {
		if (v.getId() == R.id.iv_assets_search_btn) {
			resetPaginationAndSearch();
		}
	}

	private void setListener() {
		expandableLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Detail data such as is_need_map and the grade list comes from the tapped child's
				// group. A non-empty grade list selects the longer launch overload, which also
				// passes the grades and the child's grade. Returning true consumes the tap, so the
				// list does no default child handling of its own.
				AllAssetsBeam beam = mList.get(groupPosition);
				if (beam.getMember_asset_list() != null) {
					VerAllAssetsFile verAllAssetsFile = mList.get(groupPosition).getMember_asset_list().get(childPosition);

					int isNeedMap = mList.get(groupPosition).getIs_need_map();
					if (mList.get(groupPosition).getAssets_grade_list() != null && !mList.get(groupPosition).getAssets_grade_list().isEmpty()) {
						List<AssetsGradeBean> bean = mList.get(groupPosition).getAssets_grade_list();
						if (verAllAssetsFile != null) {
							AssetsFileDetailsActivity.launch(AssetsFileList2Activity.this, mMemberId, verAllAssetsFile.getAsset_type(),
									verAllAssetsFile, isNeedMap, beam.getIs_no_need_value(), beam.getIs_need_evaluate(),
									bean, verAllAssetsFile.getGrade());
						}
					} else {
						if (verAllAssetsFile != null) {
							AssetsFileDetailsActivity.launch(AssetsFileList2Activity.this, mMemberId, verAllAssetsFile.getAsset_type(),
									verAllAssetsFile, isNeedMap, beam.getIs_no_need_value(), beam.getIs_need_evaluate());
						}
					}
				}
				return true; // 处理事件
			}
		});

		mAdapter.setOnAllAssetListener(new AllAssetsAdapter.OnAllAssetListener() {
			// 资产添加
			@Override
			public void onAddAssetListener(int groupPosition) {
				AllAssetsBeam allAssetsBeam = mList.get(groupPosition);
				// The add screen receives the whole group, its position and an empty string
				// argument.
				AssetsAddActivity.launch(AssetsFileList2Activity.this, mMemberId, "", allAssetsBeam, groupPosition);
			}

			// 资产 评估
			@Override
			public void onAssetEvaluateListener(int groupPosition, int childPosition) {
				// Each adapter callback finds the child by group and child position in mList
				// before acting on it.
				VerAllAssetsFile verAllAssetsFile = mList.get(groupPosition).getMember_asset_list().get(childPosition);
				if (verAllAssetsFile != null) {
					itemEvaluate(verAllAssetsFile, mList.get(groupPosition).getType_name());
				}
			}

			// 资产租凭
			@Override
			public void onAssetRentalListener(int groupPosition, int childPosition) {
				VerAllAssetsFile verAllAssetsFile = mList.get(groupPosition).getMember_asset_list().get(childPosition);
				if (verAllAssetsFile != null) {
					itemRentals(verAllAssetsFile);
				}
			}

			// 资产列表---删除
			@Override
			public void onAssetDeleteListener(int groupPosition, int childPosition) {
				VerAllAssetsFile verAllAssetsFile = mList.get(groupPosition).getMember_asset_list().get(childPosition);
				if (verAllAssetsFile != null) {
					itemDelete(verAllAssetsFile);
				}
			}

			// 资产列表---状态
			@Override
			public void onAssetStateListener(int groupPosition, int childPosition) {
				VerAllAssetsFile verAllAssetsFile = mList.get(groupPosition).getMember_asset_list().get(childPosition);
				if (verAllAssetsFile != null) {
					itemState(verAllAssetsFile);
				}
			}

			//查询重复资产的详细信息
			@Override
			public void onAssetOtherSameListener(int groupPosition, int childPosition) {
				VerAllAssetsFile verAllAssetsFile = mList.get(groupPosition).getMember_asset_list().get(childPosition);
				if (verAllAssetsFile != null) {
					// The asset's asset_sn is appended as a query value to a fixed report page
					// address, and the page opens in WebViewActivity.
					String url = "https://app.example/microbank/wap_operator/index.php?act=report&op=showSameAssetSnList&asset_sn="
							+ verAllAssetsFile.getAsset_sn();
					WebViewActivity.launch(AssetsFileList2Activity.this, url, "", "",0);
				}
			}
		});
	}

	private void itemEvaluate(VerAllAssetsFile verAllAssetsFile, String type_name) {
	}

	// 资产--租凭
	private void itemRentals(VerAllAssetsFile verAllAssetsFile) {
		if (verAllAssetsFile != null) {
			// A null response opens the rental submission screen; a returned record opens the edit
			// screen with it. Both receive the asset's cert_id as a string, and the progress hooks
			// go to the activity's own onShowing and onHideing.
			mClientPresenter.getClientAssetsRental("" + verAllAssetsFile.getUid(), new IHttpBeanCallback<AssetsRental>() {

				@Override
				public void onSuccess(AssetsRental bean) {
					if (bean == null) {
						AssetsRentalSubActivity.launch(AssetsFileList2Activity.this, verAllAssetsFile, "", String.valueOf(verAllAssetsFile.getCert_id()));//提交
					} else {// 编辑
						AssetsRentalEditActivity.launch(AssetsFileList2Activity.this, bean, "", String.valueOf(verAllAssetsFile.getCert_id()));
					}
				}

				@Override
				public void onShowing() {
					AssetsFileList2Activity.this.onShowing();
				}

				@Override
				public void onHideing() {
					AssetsFileList2Activity.this.onHideing();
				}

				@Override
				public void onFailed(int errorCode, String errorMsg) {
					AppUtil.errorHint(AssetsFileList2Activity.this, errorCode, errorMsg, mRelativeLayout);
				}
			});
		}
	}

	// 删除
	private void itemDelete(VerAllAssetsFile verAllAssetsFile) {
		if (verAllAssetsFile != null) {
			// Button index 1 confirms and sends the delete; any other index dismisses the dialog.
			// After a confirm the dialog stays open until deleteAssetsCallback.onSuccess closes
			// it, so on failure it remains open.
			mDeletePromptDialog = new PromptDialog(AssetsFileList2Activity.this, getString(R.string.sure_delete), true,
					new PromptDialog.PromptDialogButtonListener() {
						@Override
						public void onResult(int index) {
							if (index == 1) {
								mUpLoadFilePresenter.deleteMemberAssetsFile("" + verAllAssetsFile.getUid(), deleteAssetsCallback);
							} else {
								mDeletePromptDialog.dismiss();
							}
						}
					});
			mDeletePromptDialog.show();
		}
	}

	// 资产状态
	private void itemState(VerAllAssetsFile verAllAssetsFile) {
		if (verAllAssetsFile != null) {
			// An asset_state of -1 or 11 shows the un-overdue prompt, which sends state 0 on
			// confirm. Every other value shows the overdue prompt, which sends state 1.
			if (verAllAssetsFile.getAsset_state() == -1 || verAllAssetsFile.getAsset_state() == 11) {
				mStateUnOverPromptDialog = new PromptDialog(AssetsFileList2Activity.this, getString(R.string.assets_un_overdue_hint), true,
						new PromptDialog.PromptDialogButtonListener() {
							@Override
							public void onResult(int index) {
								if (index == 1) {
									mClientPresenter.updateMemberAssetsState("" + verAllAssetsFile.getUid(), 0, updateAssetsStateCallback);
								} else {
									mStateUnOverPromptDialog.dismiss();
								}
							}
						});
				mStateUnOverPromptDialog.show();
			} else {
				mStateOverPromptDialog = new PromptDialog(AssetsFileList2Activity.this, getString(R.string.assets_overdue_hint), true,
						new PromptDialog.PromptDialogButtonListener() {
							@Override
							public void onResult(int index) {
								if (index == 1) {
									mClientPresenter.updateMemberAssetsState("" + verAllAssetsFile.getUid(), 1, updateAssetsStateCallback);
								} else {
									mStateOverPromptDialog.dismiss();
								}
							}
						});
				mStateOverPromptDialog.show();
			}
		}
	}

	// 修改资产状态
	private IHttpEmptyCallback updateAssetsStateCallback = new IHttpEmptyCallback() {

		@Override
		public void onSuccess() {
			// On success, whichever state dialog is still showing is closed, a toast is shown, and
			// page 1 reloads with the list kept visible. On failure the dialog stays open and only
			// the error hint is shown.
			if (mStateOverPromptDialog != null && mStateOverPromptDialog.isShowing()) {
				mStateOverPromptDialog.dismiss();
				mStateOverPromptDialog = null;
			}
			if (mStateUnOverPromptDialog != null && mStateUnOverPromptDialog.isShowing()) {
				mStateUnOverPromptDialog.dismiss();
				mStateUnOverPromptDialog = null;
			}

			ToastUtil.messageToast(AssetsFileList2Activity.this, getString(R.string.update_success));

			// 重新加载数据
			currentPage = 1;
			isSearching = false;
			isInitialLoad = false;
			getDate();
		}

		@Override
		public void onShowing() {
			AssetsFileList2Activity.this.onShowing();
		}

		@Override
		public void onHideing() {
			AssetsFileList2Activity.this.onHideing();
		}

		@Override
		public void onFailed(int errorCode, String errorMsg) {
			AppUtil.errorHint(AssetsFileList2Activity.this, errorCode, errorMsg, mRelativeLayout);
		}
	};

	// 删除资产
	private IHttpEmptyCallback deleteAssetsCallback = new IHttpEmptyCallback() {
		@Override
		public void onSuccess() {
			// On success, the open delete dialog is closed, a toast is shown, and page 1 reloads
			// with the list kept visible, so the removed asset disappears.
			if (mDeletePromptDialog != null && mDeletePromptDialog.isShowing()) {
				mDeletePromptDialog.dismiss();
				mDeletePromptDialog = null;
			}
			ToastUtil.messageToast(AssetsFileList2Activity.this, getString(R.string.success));

			// 重新加载数据
			currentPage = 1;
			isSearching = false;
			isInitialLoad = false;
			getDate();
		}

		@Override
		public void onShowing() {
			AssetsFileList2Activity.this.onShowing();
		}

		@Override
		public void onHideing() {
			AssetsFileList2Activity.this.onHideing();
		}

		@Override
		public void onFailed(int errorCode, String errorMsg) {
			AppUtil.errorHint(AssetsFileList2Activity.this, errorCode, errorMsg, mRelativeLayout);
		}
	};
}
