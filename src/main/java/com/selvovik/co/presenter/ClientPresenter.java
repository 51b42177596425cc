/*
 * Connects screens to ClientAPI for client follow-ups, business and salary income, assets, loan
 * requests, overdue records, fees, fingerprints and MOU contracts. Most methods have the same
 * shape. They first call the caller's callback to show a loading state, then pass their arguments
 * unchanged to a ClientAPI method, mostly one of the same name. That call gets an anonymous
 * listener that forwards success or failure to the callback and then clears the loading state. The
 * only state is one ClientAPI instance shared by every method. getMouList and getMouListTotal turn
 * comma-separated filters into URL-encoded JSON arrays first, and getMouAttachmentEditData parses
 * a raw response with Gson.
 */
package com.selvovik.co.presenter;

import android.text.TextUtils;

import com.selvovik.co.bean.ActivateBean;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.AssetsEvaluate;
import com.selvovik.co.bean.AssetsEvaluateHistory;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.ClientRequestAssetGroupBean;
import com.selvovik.co.bean.ClientRequestAssetPageWrapper;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestPageWrapper;
import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.ClientWrapper;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.ContactBean;
import com.selvovik.co.bean.ExtendAttachmentDataBean;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.bean.FollowUpDetail;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.bean.IFollowUp;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessBean;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.bean.InterestFeeMixtureBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.OverdueListBean;
import com.selvovik.co.bean.OverdueListWrapper;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.bean.PromotionDetailBean;
import com.selvovik.co.bean.PromotionListBean;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.asset.AssetAddressAdditionalWrapper;
import com.selvovik.co.bean.asset.AssetBusinessAddressBean;
import com.selvovik.co.bean.asset.AssetSimpleInfoBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;
import com.selvovik.co.bean.custom.ICustomContractListItem;
import com.selvovik.co.bean.mou.MouAttachmentEditWrapper;
import com.selvovik.co.bean.mou.MouBusinessBean;
import com.selvovik.co.bean.mou.MouBusinessEditWrapper;
import com.selvovik.co.bean.mou.MouContractEditWrapper;
import com.selvovik.co.bean.mou.MouContractListWrapper;
import com.selvovik.co.bean.mou.MouDetailWrapper;
import com.selvovik.co.bean.mou.MouFeeBean;
import com.selvovik.co.bean.mou.MouFeeEditWrapper;
import com.selvovik.co.bean.mou.MouHistoryIndexDataWrapper;
import com.selvovik.co.bean.mou.MouHistoryListWrapper;
import com.selvovik.co.bean.mou.MouIndexDataWrapper;
import com.selvovik.co.bean.mou.MouListTotalBean;
import com.selvovik.co.bean.mou.MouListWrapper;
import com.selvovik.co.bean.mou.MouLocationAddressEditWrapper;
import com.selvovik.co.bean.mou.MouLocationEditWrapper;
import com.selvovik.co.bean.mou.MouLocationListWrapper;
import com.selvovik.co.bean.mou.MouMainEditWrapper;
import com.selvovik.co.bean.mou.MouMemberEditWrapper;
import com.selvovik.co.bean.mou.SearchMemberWrapper;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.event.OverdueDetailBean;
import com.selvovik.co.http.api.ClientAPI;
import com.selvovik.co.http.listener.OnHttpAssetEvaluateListener;
import com.selvovik.co.http.listener.OnHttpBeanAndListListener;
import com.selvovik.co.http.listener.OnHttpClientRequestListenerV2;
import com.selvovik.co.http.listener.OnHttpListRelativeListenerV2;
import com.selvovik.co.http.listener.OnHttpLoanCategoryListListener;
import com.selvovik.co.http.listener.OnHttpOldLoanPageListener;
import com.selvovik.co.http.listener.OnHttpResidentListener;
import com.selvovik.co.http.listener.OnIncomeBusinessListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListTypeListener;
import com.selvovik.co.presenter.imp.IHttpAssetsEvaluateCallback;
import com.selvovik.co.presenter.imp.IHttpBeanAndListCallback;
import com.selvovik.co.presenter.imp.IHttpClientRequestCallbackV2;
import com.selvovik.co.presenter.imp.IHttpListGuaranteeV2Callback;
import com.selvovik.co.presenter.imp.IHttpListRelativeCallbackV2;
import com.selvovik.co.presenter.imp.IHttpLoanCategoryListCallback;
import com.selvovik.co.presenter.imp.IHttpResidentCallback;
import com.selvovik.co.presenter.imp.IIncomeBusinessCallback;
import com.selvovik.co.presenter.imp.IOldLoanPageCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListTypeCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.JsonUtils;

import java.net.URLEncoder;
import java.util.List;

/**
 * Stateless apart from its ClientAPI field, so one presenter can serve many requests in any order.
 * Each method ties one callback to one ClientAPI call and adapts that call's listener. Callbacks
 * come in three families. Most use onShowing and onHideing around onSuccess or onFailed. The
 * upload forms use onShowProgressLoading, onLoadSuccess, onUploadFailed and onHideProgressLoading.
 */
public class ClientPresenter {
    /**
     * Created with the presenter and used by every method. No method replaces it, so all requests
     * from one presenter go through this single ClientAPI instance.
     */
    private ClientAPI mClientAPI = new ClientAPI();

    /**
     * ****  新增追访 start ****
     */
    public void deleteFollowUpPic(String uid, IHttpEmptyCallback callback) {
        // Shows the loading state before handing the uid to ClientAPI. Both listener branches
        // clear it first and report second, so the callback's onSuccess or onFailed runs with the
        // indicator already hidden. A request started from inside those handlers can then show its
        // own indicator without this method hiding it afterwards.
        callback.onShowing();
        mClientAPI.deleteFollowUpPic(uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Only the uid goes to ClientAPI. As in deleteFollowUpPic, onHideing runs before onSuccess or
     * onFailed, so a follow-up request launched from the callback keeps its own loading state.
     */
    public void submitFollowUp(String uid, IHttpEmptyCallback callback) {
        callback.onShowing();
        mClientAPI.submitFollowUp(uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Fetches one follow-up by uid. Here the bean reaches onSuccess before onHideing runs. If the
     * callback's onSuccess starts another request that calls onShowing, the onHideing that follows
     * clears that new indicator too. The failure branch keeps the hide-first order.
     */
    public void getFollowUpDetail(String uid, IHttpBeanCallback<FollowUpDetail> callback) {
        callback.onShowing();
        mClientAPI.getFollowUpDetail(uid, new OnHttpBeanListener<FollowUpDetail>() {
            @Override
            public void onSuccess(FollowUpDetail bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Forwards eighteen form values plus the callback positionally. Nearly all are Strings, so
     * swapping two adjacent arguments still compiles and sends values to the wrong fields. Keep
     * the order identical to the ClientAPI call when adding a field. coordx and coordy are Strings
     * here, not doubles.
     */
    public void editFollowUp(String uid, String sn, String setting_id, String family_situation_id, String debt_situation_id, String collateral_situation_id, String income_situation_id, String coordx, String coordy, String address_detail, String remark, List<ImageListBean> img_list, String interviewer_name, String type, String fs_other, String ds_other, String cs_other, String inc_other, IHttpEmptyCallback callback) {
        callback.onShowing();
        mClientAPI.editFollowUp(uid, sn, setting_id, family_situation_id, debt_situation_id, collateral_situation_id, income_situation_id, coordx, coordy, address_detail, remark, img_list, interviewer_name, type, fs_other, ds_other, cs_other, inc_other, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Takes the same values as editFollowUp without the leading uid, in the same order. The result
     * is handled the same way: loading is hidden before success or failure is reported.
     */
    public void addFollowUp(String sn, String setting_id, String family_situation_id, String debt_situation_id, String collateral_situation_id, String income_situation_id, String coordx, String coordy, String address_detail, String remark, List<ImageListBean> img_list, String interviewer_name, String type, String fs_other, String ds_other, String cs_other, String inc_other, IHttpEmptyCallback callback) {
        callback.onShowing();
        mClientAPI.addFollowUp(sn, setting_id, family_situation_id, debt_situation_id, collateral_situation_id, income_situation_id, coordx, coordy, address_detail, remark, img_list, interviewer_name, type, fs_other, ds_other, cs_other, inc_other, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                //新增追访成功
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * listType is an int filter forwarded unchanged. The list reaches the callback before
     * onHideing runs, while a failure hides first and reports second.
     */
    public void getFollowUpList(int listType, IHttpListCallback<IFollowUp> listCallback) {
        listCallback.onShowing();
        mClientAPI.getFollowUpList(listType, new OnHttpListListener<IFollowUp>() {
            @Override
            public void onSuccess(List<IFollowUp> beanList) {
                //获取追访列表成功
                listCallback.onSuccess(beanList);
                listCallback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                listCallback.onHideing();
                listCallback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Takes no input besides the callback. The whole list arrives as IDocumentDetail items and is
     * handed over before the loading state is cleared.
     */
    public void getDocumentList(IHttpListCallback<IDocumentDetail> callback) {
        callback.onShowing();
        mClientAPI.getDocumentList(new OnHttpListListener<IDocumentDetail>() {
            @Override
            public void onSuccess(List<IDocumentDetail> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }


    /**
     * ****  新增追访 end ****
     */


    /***
     *  新增业务 start
     */
    public void deleteBusinessPicture(String uid, IHttpEmptyCallback callback) {
        // Deletes one business picture by uid. Both branches hide the loading state before calling
        // the callback.
        callback.onShowing();
        mClientAPI.deleteBusinessPicture(uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                    callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Loads an AssetSimpleInfoBean for asset_id. It is one of the methods that hide loading before
     * handing over the bean, so work started from onSuccess is not cut short by a later onHideing.
     */
    public void getAssetSimpleInfo(String asset_id, IHttpBeanCallback<AssetSimpleInfoBean> callback) {
        callback.onShowing();
        mClientAPI.getAssetSimpleInfo(asset_id, new OnHttpBeanListener<AssetSimpleInfoBean>() {
            @Override
            public void onSuccess(AssetSimpleInfoBean bean) {
                callback.onHideing();
                    callback.onSuccess(bean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * ****  社会调查 start ****
     */
    public void deleteAssetSurvey(String uid, IHttpEmptyCallback callback) {
        // Removes one survey entry by uid. In both branches loading is cleared first and the
        // result reported second.
        callback.onShowing();
        mClientAPI.deleteAssetSurvey(uid, new OnHttpEmptyListener() {


            @Override
            public void onSuccess() {

                callback.onHideing();
                    callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Lists surveys for asset_id as IAssetSocialSurvey items. Success reaches the callback before
     * onHideing; failure comes after it.
     */
    public void getAssetSurveyList(String asset_id, IHttpListCallback<IAssetSocialSurvey> callback) {
        callback.onShowing();
        mClientAPI.getAssetSurveyList(asset_id, new OnHttpListListener<IAssetSocialSurvey>() {
            @Override
            public void onSuccess(List<IAssetSocialSurvey> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * asset_id and uid identify the survey being updated. respondent_name, respondent_type,
     * evaluation and remark sit between them as adjacent Strings and are forwarded with no empty
     * or null checks here.
     */
    public void updateAssetSurvey(String asset_id, String respondent_name, String respondent_type, String evaluation, String remark, String uid,  IHttpEmptyCallback callback) {
        callback.onShowing();
        mClientAPI.updateAssetSurvey(asset_id, respondent_name, respondent_type, evaluation, remark, uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                    callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);

            }
        });
    }

    /**
     * Needs both the asset id and the image uid, in that order. Loading is hidden before either
     * result is reported.
     */
    public void deleteAssetSurveyImage(String asset_id, String uid, IHttpEmptyCallback callback) {
        callback.onShowing();
        mClientAPI.deleteAssetSurveyImage(asset_id, uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                    callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * ****  社会调查 end ****
     */

    /**
     * ********* asset付订申请start***********
     */

    public void getAssetSurveyDetail(String request_id, String asset_id, IHttpBeanCallback<AssetsDetailBean> callback) {
        // Loads an AssetsDetailBean for a request and asset pair, in that argument order. The
        // presenter does not inspect the bean, so whatever ClientAPI delivers, null included,
        // reaches onSuccess as is.
        callback.onShowing();
        mClientAPI.getAssetSurveyDetail(request_id, asset_id, new OnHttpBeanListener<AssetsDetailBean>() {
            @Override
            public void onSuccess(AssetsDetailBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Submits the mortgage asset ids for request_id. The list is forwarded without checks, so an
     * empty or null list reaches ClientAPI unchanged. Both branches hide loading before reporting.
     */
    public void submitAssetSelectResult(String request_id, List<String> mortgage_asset_list, IHttpEmptyCallback callback) {
        callback.onShowing();
        mClientAPI.submitAssetSelectResult(request_id, mortgage_asset_list, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                    callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 查询列表
     *
     * @param member_id
     * @param callback
     */
    public void getRequestAssetSelectList(String member_id, String mSearchText, IHttpListCallback<ClientRequestAssetSelectBean> callback) {
        // member_id and the search text go straight to ClientAPI. A null or empty search text is
        // not replaced here. The list is delivered before onHideing; failure hides first.
        callback.onShowing();
        mClientAPI.getRequestAssetSelectList(member_id, mSearchText, new OnHttpListListener<ClientRequestAssetSelectBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetSelectBean> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 修改贷款请求添加客户资产页面列表(初始化资产信息)
     *
     * @param repayContractId
     * @param callback
     */
    public void getMemberAddRequestAssetPageData(String repayContractId, IHttpListCallback<ClientRequestAssetSelectBean> callback) {
        // Keyed by repayContractId rather than a member id. It returns the same
        // ClientRequestAssetSelectBean items as getRequestAssetSelectList.
        callback.onShowing();
        mClientAPI.getMemberAddRequestAssetPageData(repayContractId, new OnHttpListListener<ClientRequestAssetSelectBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetSelectBean> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 修改贷款请求添加客户资产页面列表(初始化关系信息)
     *
     * @param repayContractId
     * @param callback
     */
    public void getMemberAddRequestRelativePageData(String repayContractId, IHttpListCallback<String> callback) {
        // Also keyed by repayContractId, but the result items are plain Strings rather than beans.
        // They reach the callback before loading is hidden.
        callback.onShowing();
        mClientAPI.getMemberAddRequestRelativePageData(repayContractId, new OnHttpListListener<String>() {
            @Override
            public void onSuccess(List<String> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Paged member asset search. pageNumber and pageSize are ints passed unchanged, and the whole
     * page comes back as one ClientRequestAssetPageWrapper instead of a bare list. The wrapper is
     * delivered before onHideing.
     */
    public void getMemberAssetListPage(String memberId, String searchText, int pageNumber, int pageSize, IHttpBeanCallback<ClientRequestAssetPageWrapper> callback) {
        callback.onShowing();
        mClientAPI.getMemberAssetListPage(memberId, searchText, pageNumber, pageSize, new OnHttpBeanListener<ClientRequestAssetPageWrapper>() {
            @Override
            public void onSuccess(ClientRequestAssetPageWrapper bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);

            }
        });
    }

    /**
     * 资产查询（关系人选择）
     *
     * @param request_id
     * @param callback
     */
    public void getRequestMortgageAsset(String request_id, IHttpListCallback<ClientRequestAssetGroupBean> callback) {
        // Returns the assets of one request as ClientRequestAssetGroupBean items. On failure the
        // loading state is hidden before onFailed runs.
        callback.onShowing();
        mClientAPI.getRequestMortgageAsset(request_id, new OnHttpListListener<ClientRequestAssetGroupBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetGroupBean> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);

            }
        });
    }

    /**
     * ********* asset付订申请end***********
     */

    /**
     * 编辑推荐业务
     *
     * @param uid
     * @param name
     * @param country_code
     * @param phone
     * @param loan_amount
     * @param currency
     * @param id1
     * @param id2
     * @param id3
     * @param id4
     * @param address_group
     * @param street
     * @param house_number
     * @param state
     * @param detail
     * @param pathList
     * @param callback
     */
    public void submitPromotionEdit(String uid, String name, String country_code, String phone, String loan_amount, String currency, String id1,
                                    String id2, String id3, String id4, String address_group, String street, String house_number, String state,
                                    String detail, List<ImageListBean> pathList, IHttpEmptyCallback callback) {
        // Sends the edited promotion: uid, fourteen text fields and the image list, all
        // positional. id1 to id4 are four adjacent Strings, so their order must match the
        // ClientAPI call exactly. Both branches hide loading before reporting.
        callback.onShowing();
        mClientAPI.submitPromotionEdit(uid, name, country_code, phone, loan_amount, currency, id1,
                id2, id3, id4, address_group, street, house_number, state,
                detail, pathList, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        callback.onHideing();
                    callback.onSuccess();

                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Loads one promotion by uid. The bean is delivered before onHideing.
     */
    public void getPromotionDetailInfo(String uid, IHttpBeanCallback<PromotionDetailBean> callback) {
        callback.onShowing();
        mClientAPI.getPromotionDetailInfo(uid, new OnHttpBeanListener<PromotionDetailBean>() {
            @Override
            public void onSuccess(PromotionDetailBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 获取推荐业务列表
     *
     * @param state
     * @param callback
     */
    public void getPromotionList(int state, IHttpListCallback<PromotionListBean> callback) {
        // state is an int filter forwarded unchanged. The PromotionListBean list is handed over
        // before onHideing.
        callback.onShowing();
        mClientAPI.getPromotionList(state, new OnHttpListListener<PromotionListBean>() {
            @Override
            public void onSuccess(List<PromotionListBean> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 推荐业务新增业务
     *
     * @param name
     * @param country_code
     * @param phone
     * @param loan_amount
     * @param currency
     * @param id1
     * @param id2
     * @param id3
     * @param id4
     * @param address_group
     * @param street
     * @param house_number
     * @param state
     * @param detail
     * @param pathList
     * @param callback
     */
    public void addNewPromotion(String name, String country_code, String phone, String loan_amount, String currency,
                                String id1, String id2, String id3, String id4, String address_group, String street,
                                String house_number, String state, String detail, List<ImageListBean> pathList, IHttpEmptyCallback callback) {
        // Takes the same fourteen fields and image list as submitPromotionEdit, minus the leading
        // uid. In both branches loading is cleared before the callback hears the result.
        callback.onShowing();
        mClientAPI.addNewPromotion(name, country_code, phone, loan_amount, currency, id1, id2, id3, id4, address_group,
                street, house_number, state, detail, pathList, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {

                        callback.onHideing();
                    callback.onSuccess();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
                    }
                });
    }

    /**
     * 逾期记录
     *
     * @param task_id
     * @param type
     * @param remark
     * @param imageListBean
     * @param callback
     */
    public void submitOverdueLog(String task_id, int type, String remark, List<ImageListBean> imageListBean, IHttpEmptyCallback callback) {
        // The first of three submitOverdueLog overloads, each forwarding to a ClientAPI overload.
        // Java picks this one when only task_id, type, remark and images are given. No location is
        // sent.
        callback.onShowing();
        mClientAPI.submitOverdueLog(task_id, type, remark, imageListBean, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                    callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Adds coord_x and coord_y as doubles. These two extra primitive parameters are what let Java
     * tell this overload apart from the shorter one.
     */
    public void submitOverdueLog(String task_id, int type, String remark, List<ImageListBean> imageListBean, double coord_x, double coord_y, IHttpEmptyCallback callback) {
        callback.onShowing();
        mClientAPI.submitOverdueLog(task_id, type, remark, imageListBean, coord_x, coord_y, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                    callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * The full overdue log form. reason, promise, paidAmount, paidOnDate, possibility, statusId,
     * resultId, additionalField, the uploaded files and the officer ids travel with the shorter
     * overloads' values in one positional call. Several adjacent Strings can be swapped without a
     * compile error. Loading is hidden before the result is reported.
     */
    public void submitOverdueLog(String task_id,
                                 int type,
                                 String reason,
                                 String promise,
                                 String paidAmount,
                                 String paidOnDate,
                                 String remark,
                                 List<ImageListBean> imageListBean,
                                 double coord_x,
                                 double coord_y,
                                 String possibility,
                                 String statusId,
                                 String resultId,
                                 String additionalField,
                                 List<UploadFileBean> fileList,
                                 List<String> officerList,
                                 IHttpEmptyCallback callback) {
        callback.onShowing();
        mClientAPI.submitOverdueLog(task_id, type, reason, promise, paidAmount, paidOnDate, remark,
                imageListBean, coord_x, coord_y,
                possibility, statusId, resultId, additionalField,
                fileList,officerList,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        callback.onHideing();
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        callback.onHideing();
                        callback.onFailed(errorCode, errorMsg);
                    }
                });
    }

    /**
     * 获取逾期首页落叶贷列表
     *
     * @param type
     * @param callback
     */
    public void getOverdueFallingDetail(String type, String searchType, IHttpBeanCallback<OverdueFallingBean> callback) {
        // type and searchType are adjacent Strings, so swapping them still compiles. The single
        // OverdueFallingBean, named beanList in the listener, is passed to onSuccess before
        // onHideing.
        callback.onShowing();
        mClientAPI.getOverdueFallingDetail(type, searchType, new OnHttpBeanListener<OverdueFallingBean>() {
            @Override
            public void onSuccess(OverdueFallingBean beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 获取逾期机构详情信息
     *
     * @param task_id
     * @param callback
     */
    public void getOverdueDetailData(String task_id, IHttpBeanAndListCallback<OverdueDetailBean, OverdueLogBean> callback) {
        // ClientAPI answers with two results at once: the OverdueDetailBean and its list of
        // OverdueLogBean entries. Both are forwarded in one onSuccess call in that order, followed
        // by onHideing.
        callback.onShowing();
        mClientAPI.getOverdueDetailData(task_id, new OnHttpBeanAndListListener<OverdueDetailBean, OverdueLogBean>() {
            @Override
            public void onSuccess(OverdueDetailBean overdueDetailBean, List<OverdueLogBean> list) {
                callback.onSuccess(overdueDetailBean, list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * fromDate and endDate are Strings forwarded as given. No format or ordering check happens
     * here, and either may be null or empty.
     */
    public void getOverdueLogListByDate(String taskId, String fromDate, String endDate, IHttpListCallback<OverdueLogBean> callback) {
        callback.onShowing();
        mClientAPI.getOverdueLogListByDate(taskId, fromDate, endDate, new OnHttpListListener<OverdueLogBean>() {
            @Override
            public void onSuccess(List<OverdueLogBean> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);

            }
        });
    }

    /**
     * Loads a single OverdueLogBean by logId. It is delivered before the loading state is cleared.
     */
    public void getOverdueLogDetail(String logId, IHttpBeanCallback<OverdueLogBean> callback) {
        callback.onShowing();
        mClientAPI.getOverdueLogDetail(logId, new OnHttpBeanListener<OverdueLogBean>() {
            @Override
            public void onSuccess(OverdueLogBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 逾期列表请求接口
     *
     * @param type
     * @param callback
     */
    public void getOverdueListWithDate(String type, int page, String fromDate, String endDate, String lateType, String dayLateStart, String dayLateEnd,
                                       String branch_id,
                                       String clientName,
                                       String coId,
                                       String clientPhoneNumber,
                                       String clientCid,
                                       String contract_number,
                                       String searchText,
                                       String typeList,
                                       String logAndPayState,
                                       IHttpBeanCallback<OverdueListWrapper> callback) {
        // The int page becomes a String by concatenating it onto an empty literal before the call;
        // for example, page 3 is sent as "3". Every other filter is already a String and passes
        // through unchanged, null or empty ones included. The wrapper reaches onSuccess before
        // onHideing.
        callback.onShowing();
        mClientAPI.getOverdueListWithDate(type, "" + page, fromDate, endDate, lateType, dayLateStart, dayLateEnd,
                branch_id,
                clientName,
                coId,
                clientPhoneNumber,
                clientCid,
                contract_number,
                searchText,
                typeList, logAndPayState,
                new OnHttpBeanListener<OverdueListWrapper>() {
            @Override
            public void onSuccess(OverdueListWrapper bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 逾期列表请求接口
     *
     * @param state
     * @param callback
     */
    public void getOverdueList(int state, int page, IHttpListCallback<OverdueListBean> callback) {
        // Takes state and page as ints and returns bare OverdueListBean items instead of a
        // wrapper. Success is delivered before onHideing.
        callback.onShowing();
        mClientAPI.getOverdueList(state, page, new OnHttpListListener<OverdueListBean>() {
            @Override
            public void onSuccess(List<OverdueListBean> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 修改资产地址
     *
     * @param asset_id
     * @param id1
     * @param id2
     * @param id3
     * @param id4
     * @param address_group
     * @param street
     * @param house_no
     * @param callback
     */
    public void changeAssetAddress(String asset_id, String id1, String id2, String id3, String id4, String address_group, String street, String house_no, IHttpEmptyCallback callback) {
        // From here on, both branches report first and hide second. asset_id leads, followed by
        // id1 to id4, address_group, street and house_no as adjacent Strings in a fixed order.
        callback.onShowing();
        mClientAPI.changeAssetAddress(asset_id, id1, id2, id3, id4, address_group, street, house_no, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 修改资产评级
     *
     * @param grade_id
     * @param callback
     */
    public void changeAssetGrade(String asset_id, String grade_id, IHttpEmptyCallback callback) {
        // asset_id comes before grade_id, and both are Strings. Success and failure are reported
        // before the loading state is cleared.
        callback.onShowing();
        mClientAPI.changeAssetGrade(asset_id, grade_id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }


    /**
     * 提交客户社会调查
     *
     * @param request_id
     * @param member_id
     * @param bean
     * @param callback
     */
    public void submitMemberSocialSurvey(String request_id, String member_id, SurveyBean bean, IHttpEmptyCallback callback) {
        // Sends the whole SurveyBean as one object together with request_id and member_id. The
        // callback is notified before onHideing.
        callback.onShowing();
        mClientAPI.submitMemberSocialSurvey(request_id, member_id, bean, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 请求社会调查
     *
     * @param member_id
     * @param callback
     */
    public void getMemberSurveyList(String member_id, String request_id, IHttpListCallback<SurveyBean> callback) {
        // The argument order is member_id then request_id, the reverse of
        // submitMemberSocialSurvey. Both are Strings, so a swapped call still compiles.
        callback.onShowing();
        mClientAPI.getMemberSurveyList(member_id, request_id, new OnHttpListListener<SurveyBean>() {
            @Override
            public void onSuccess(List<SurveyBean> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * Calls ClientAPI.getGuaranteeListV2. The callback is the dedicated
     * IHttpListGuaranteeV2Callback rather than a generic list callback, but it receives the same
     * GuaranteeRelativeV2 list.
     */
    public void getGuaranteeList(String member_id, IHttpListGuaranteeV2Callback callback) {
        callback.onShowing();
        mClientAPI.getGuaranteeListV2(member_id, new OnHttpListListener<GuaranteeRelativeV2>() {
            @Override
            public void onSuccess(List<GuaranteeRelativeV2> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * Sends the ids in relative_list for request_id. The list is forwarded without checks, so an
     * empty list reaches ClientAPI as is.
     */
    public void updateGuaranteeRelativeList(String request_id, List<String> relative_list, IHttpEmptyCallback callback) {
        callback.onShowing();
        mClientAPI.updateGuaranteeRelativeList(request_id, relative_list, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 请求亲属关系
     *
     * @param memberId
     * @param callback
     */
    public void getRelativeList(String memberId, IHttpListCallback<Relative> callback) {
        // Returns Relative items for memberId. Success and failure are each reported before
        // onHideing.
        callback.onShowing();
        mClientAPI.getRelativeList(memberId, new OnHttpListListener<Relative>() {
            @Override
            public void onSuccess(List<Relative> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 提交业务性质(添加)
     *
     * @param request_id           客户请求业务ID
     * @param branch_code          业务名称
     * @param coord_x              X
     * @param coord_y              Y
     * @param address_detail       工作地点详细
     * @param relative_id          员工关系ID
     * @param industry_research_id 行业研究ID
     * @param member_id            客户id
     * @param income_industry_id   行业ID
     * @param industry_place_text  行业属性
     * @param businessIncome       月营业额
     * @param businessEmployees    月工资费用总额
     * @param businessExpense      月生产费用总额
     * @param businessProfit       净月利润
     * @param businessTrem         经营期限
     * @param industryResearchJson 业务描述
     * @param callback             回调
     */
    public void subIncomeBusinessInfo(String request_id,
                                      String branch_code,
                                      double coord_x,
                                      double coord_y,
                                      String address_detail,
                                      String relative_id,
                                      String industry_research_id,
                                      String member_id,
                                      String income_industry_id,
                                      String industry_place_text,
                                      String businessIncome,
                                      String businessEmployees,
                                      String businessExpense,
                                      String businessProfit,
                                      String businessTrem,
                                      String industryResearchJson,
                                      String industryResearchJsonClient,
                                      List<ImageListBean> pathList,
                                      String fileIds,
                                      IUpLoadFileCallback callback) {
        // Uses IUpLoadFileCallback, so the hooks are onShowProgressLoading, onLoadSuccess,
        // onUploadFailed and onHideProgressLoading instead of onShowing and onSuccess. Nineteen
        // values go to ClientAPI positionally, including two JSON Strings for the research data,
        // the image list and a fileIds String. Coordinates are doubles.
        callback.onShowProgressLoading();
        mClientAPI.subIncomeBusinessInfo(request_id, branch_code, coord_x, coord_y, address_detail, relative_id, industry_research_id,
                member_id, income_industry_id,
                industry_place_text, businessIncome, businessEmployees, businessExpense, businessProfit, businessTrem, industryResearchJson, industryResearchJsonClient,
                pathList, fileIds, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        callback.onLoadSuccess();
                        callback.onHideProgressLoading();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        callback.onUploadFailed(errorCode, errorMsg);
                        callback.onHideProgressLoading();
                    }
                });
    }

    /**
     * 查看业务性质
     *
     * @param memberId
     * @param callback
     */
    public void getIncomeBusinessList(String memberId, String mRequestId, IHttpListTypeCallback<IncomeBusinessBean> callback) {
        // Calls ClientAPI.getIncomeBussinessList. The listener returns the list together with
        // totalAmount as a String, and both are forwarded unchanged. The total is not recomputed
        // from the list here.
        callback.onShowing();
        mClientAPI.getIncomeBussinessList(memberId, mRequestId, new OnHttpListTypeListener<IncomeBusinessBean>() {
            @Override
            public void onSuccess(List<IncomeBusinessBean> beanList, String totalAmount) {
                callback.onSuccess(beanList, totalAmount);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 删除业务
     *
     * @param industryId         行业id
     * @param industryResearchId 行业调查id
     * @param callback           回调
     */
    public void deleteIncomeBusiness(String member_id, String industryId, String industryResearchId, IHttpEmptyCallback callback) {
        // member_id comes before the two ids described in the javadoc. All three are Strings
        // passed in this order.
        callback.onShowing();
        mClientAPI.deleteIncomeBusiness(member_id, industryId, industryResearchId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 编辑业务地址
     *
     * @param income_business_id
     * @param coord_x
     * @param coord_y
     * @param address_detail
     * @param callback
     */
    public void editIncomeBusinessAddress(String income_business_id, double coord_x, double coord_y, String address_detail, IHttpEmptyCallback callback) {
        // Changes only the location of income_business_id: two double coordinates and the detail
        // text. The callback is told before loading is cleared.
        callback.onShowing();
        mClientAPI.editIncomeBusinessAddress(income_business_id, coord_x, coord_y, address_detail,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        callback.onFailed(errorCode, errorMsg);
                        callback.onHideing();
                    }
                });
    }


    /**
     * 新增业务(添加/编辑业务界面请求信息)
     *
     * @param isEdit               是否是编辑
     * @param member_id            客户ID
     * @param industry_research_id 行业研究ID
     * @param income_industry_id   行业ID
     * @param callback             回调
     */
    public void getAddIncomeBusinessInfo(boolean isEdit, String branch_code, String member_id, String industry_research_id, String income_industry_id, IIncomeBusinessCallback callback) {
        // isEdit is forwarded as is; the presenter does not branch on it. The listener hands back
        // five results in one call: the business, its result, the relatives, the places and the
        // labels. They are passed on in that same order.
        callback.onShowing();
        mClientAPI.getAddIncomeBusinessInfo(isEdit, branch_code, member_id, industry_research_id, income_industry_id, new OnIncomeBusinessListener() {
            @Override
            public void onSuccess(IncomeBusiness incomeBusiness, IncomeBusinessResult businessResult, List<Relative> relativeList, List<IncomeBusinessPlace> incomePlaceList, IncomeBusinessLabel incomeLabel) {
                callback.onSuccess(incomeBusiness, businessResult, relativeList, incomePlaceList, incomeLabel);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }


    /**
     * 新增其他工资
     *
     * @param request_id     请求id
     * @param member_id      客户ID
     * @param title_id
     * @param ext_type
     * @param relative_id    关系ID
     * @param ext_amount
     * @param remark         备注
     * @param img_list       图片列表
     * @param fileList
     * @param generateSubmit
     * @param onHttpCallback 回调
     */
    public void subExtendAttachmentSalary(String request_id,
                                          String member_id,
                                          String title_id,
                                          int ext_type,
                                          String relative_id,
                                          String ext_amount,
                                          String remark,
                                          List<ImageListBean> img_list,
                                          List<UploadFileBean> fileList,
                                          String generateSubmit,
                                          IUpLoadFileCallback onHttpCallback) {
        // ext_type is the only int among the values. generateSubmit is a String passed last before
        // the callback. It uses the same upload-style progress hooks as subIncomeBusinessInfo.
        onHttpCallback.onShowProgressLoading();
        mClientAPI.subExtendAttachmentSalary(request_id, member_id, title_id, ext_type, relative_id, ext_amount, remark, img_list, fileList, generateSubmit,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        onHttpCallback.onLoadSuccess();
                        onHttpCallback.onHideProgressLoading();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        onHttpCallback.onUploadFailed(errorCode, errorMessage);
                        onHttpCallback.onHideProgressLoading();
                    }
                });
    }

    public void editExtendAttachmentSalary(String deleteImageIds,
                                           String uid,
                                           String member_id,
                                           String title_id,
                                           int ext_type,
                                           String relative_id,
                                           String ext_amount,
                                           String remark,
                                           List<ImageListBean> img_list,
                                           List<UploadFileBean> fileList,
                                           String generateSubmit,
                                           IUpLoadFileCallback onHttpCallback) {
        // Differs from subExtendAttachmentSalary by leading deleteImageIds and uid in place of
        // request_id. The remaining values follow in the same order.
        onHttpCallback.onShowProgressLoading();
        mClientAPI.editExtendAttachmentSalary(deleteImageIds, uid, member_id, title_id, ext_type, relative_id, ext_amount, remark, img_list, fileList, generateSubmit,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        onHttpCallback.onLoadSuccess();
                        onHttpCallback.onHideProgressLoading();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        onHttpCallback.onUploadFailed(errorCode, errorMessage);
                        onHttpCallback.onHideProgressLoading();
                    }
                });
    }


    /**
     * 其他工资列表
     *
     * @param member_id  客户ID
     * @param requestId  请求ID
     * @param callback   回调
     */
    public void getExtendAttachmentList(String member_id, String requestId, IHttpBeanCallback<ExtendAttachmentDataBean> callback) {
        // Returns one ExtendAttachmentDataBean for the member and request pair rather than a list.
        // The bean is delivered before onHideing.
        callback.onShowing();
        mClientAPI.getExtendAttachmentList(member_id, requestId,  new OnHttpBeanListener<ExtendAttachmentDataBean>() {
            @Override
            public void onSuccess(ExtendAttachmentDataBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }


    /**
     * 编辑工资收入
     *
     * @param service_month
     * @param addressList
     * @param group
     * @param street
     * @param house_no
     * @param relative_id
     * @param relative_name
     * @param coord_x
     * @param coord_y
     * @param address_detail
     * @param deleteImageIds
     * @param income_salary_id
     * @param member_id
     * @param company_name
     * @param company_phone
     * @param position
     * @param salary_amount
     * @param pathList
     * @param onHttpCallback
     */
    public void editClientIncomeSalary(String service_month,
                                       List<String> addressList,
                                       String group,
                                       String street,
                                       String house_no,
                                       String relative_id,
                                       String relative_name,
                                       double coord_x,
                                       double coord_y,
                                       String address_detail,
                                       String deleteImageIds,
                                       String income_salary_id,
                                       String member_id,
                                       String company_name,
                                       String company_phone,
                                       String position,
                                       String salary_amount,
                                       List<ImageListBean> pathList,
                                       IUpLoadFileCallback onHttpCallback) {
        // Eighteen values go to ClientAPI positionally. addressList is a list of Strings sent
        // beside separate group, street and house_no fields, and coordinates are doubles. Progress
        // is cleared after the success or failure hook.
        onHttpCallback.onShowProgressLoading();
        mClientAPI.editClientIncomeSalary(service_month,
                addressList,
                group,
                street,
                house_no,
                relative_id,
                relative_name,
                coord_x,
                coord_y,
                address_detail,
                deleteImageIds,
                income_salary_id,
                member_id,
                company_name,
                company_phone,
                position,
                salary_amount,
                pathList,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        onHttpCallback.onLoadSuccess();
                        onHttpCallback.onHideProgressLoading();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        onHttpCallback.onUploadFailed(errorCode, errorMessage);
                        onHttpCallback.onHideProgressLoading();
                    }
                });
    }

    /**
     * 编辑调查地址
     *
     * @param income_salary_id
     * @param coord_x
     * @param coord_y
     * @param address_detail
     * @param onHttpCallback
     */
    public void editIncomeSalaryAddress(String income_salary_id, double coord_x, double coord_y, String address_detail, IHttpEmptyCallback onHttpCallback) {
        // Keyed by income_salary_id.
        onHttpCallback.onShowing();
        // Only the coordinates and address_detail are sent here; the salary values themselves are
        // not. The callback is notified before onHideing.
        mClientAPI.editIncomeSalaryAddress(income_salary_id, coord_x, coord_y, address_detail, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                onHttpCallback.onSuccess();
                onHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onFailed(errorCode, errorMessage);
                onHttpCallback.onHideing();
            }
        });
    }

    /**
     * 新增客户社会工资
     *
     * @param request_id
     * @param service_month
     * @param addressList
     * @param group
     * @param street
     * @param house_no
     * @param coord_x
     * @param coord_y
     * @param address_detail
     * @param relative_id
     * @param relative_name
     * @param member_id
     * @param company_name
     * @param company_phone
     * @param position
     * @param salary_amount
     * @param pathList
     * @param onHttpCallback
     */
    public void subClientIncomeSalary(String request_id,
                                      String service_month,
                                      List<String> addressList,
                                      String group,
                                      String street,
                                      String house_no,
                                      double coord_x,
                                      double coord_y,
                                      String address_detail,
                                      String relative_id,
                                      String relative_name,
                                      String member_id,
                                      String company_name,
                                      String company_phone,
                                      String position,
                                      String salary_amount,
                                      List<ImageListBean> pathList,
                                      IUpLoadFileCallback onHttpCallback) {
        // The parameter order differs from editClientIncomeSalary. Here coord_x, coord_y and
        // address_detail come before relative_id and relative_name, so a call copied from the edit
        // form must be reordered.
        onHttpCallback.onShowProgressLoading();
        mClientAPI.subClientIncomeSalary(request_id, service_month, addressList, group, street, house_no, coord_x, coord_y, address_detail, relative_id, relative_name, member_id, company_name, company_phone, position, salary_amount, pathList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                onHttpCallback.onLoadSuccess();
                onHttpCallback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onUploadFailed(errorCode, errorMessage);
                onHttpCallback.onHideProgressLoading();
            }
        });
    }

    /**
     * 工资收入列表
     *
     * @param member_id  客户ID
     * @param requestId  请求ID
     * @param callback   回调
     */
    public void getClientIncomeSalaryList(String member_id, String requestId, IHttpListTypeCallback<IncomeSalary> callback) {
        // The listener returns the IncomeSalary list plus a totalAmount String. Both are forwarded
        // unchanged, without any summing here.
        callback.onShowing();
        mClientAPI.getClientIncomeSalaryList(member_id, requestId, new OnHttpListTypeListener<IncomeSalary>() {
            @Override
            public void onSuccess(List<IncomeSalary> beanList, String totalAmount) {
                callback.onSuccess(beanList, totalAmount);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 编辑其他收入(租金)
     *
     * @param request_id
     * @param deleteImageIds
     * @param assets_rental_id
     * @param asset_id
     * @param renter
     * @param monthly_rent
     * @param remark
     * @param pathList
     * @param onHttpCallback
     */
    public void editClientAssetsRental(String request_id, String deleteImageIds, String assets_rental_id, String asset_id, String renter, String monthly_rent,
                                       String remark, List<ImageListBean> pathList, IUpLoadFileCallback onHttpCallback) {
        // deleteImageIds and assets_rental_id follow request_id. The rest mirrors
        // subClientAssetsRental, and progress is reported through the upload-style hooks.
        onHttpCallback.onShowProgressLoading();
        mClientAPI.editClientAssetsRental(request_id, deleteImageIds, assets_rental_id, asset_id, renter, monthly_rent, remark, pathList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                onHttpCallback.onLoadSuccess();
                onHttpCallback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onUploadFailed(errorCode, errorMessage);
                onHttpCallback.onHideProgressLoading();
            }
        });
    }

    /**
     * 删除其他收入记录(租金)
     *
     * @param assets_rental_id
     * @param onHttpCallback
     */
    public void deleteClientAssetsRental(String assets_rental_id, IHttpEmptyCallback onHttpCallback) {
        // Removes one rental income record by assets_rental_id. The callback is notified before
        // the loading state is cleared.
        onHttpCallback.onShowing();
        mClientAPI.deleteClientAssetsRental(assets_rental_id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                onHttpCallback.onSuccess();
                onHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onFailed(errorCode, errorMessage);
                onHttpCallback.onHideing();
            }
        });
    }

    /**
     * 其他收入审核(租金)
     *
     * @param request_id
     * @param asset_id
     * @param renter
     * @param monthly_rent
     * @param remark
     * @param pathList
     * @param onHttpCallback
     */
    public void subClientAssetsRental(String request_id, String asset_id, String renter, String monthly_rent,
                                      String remark, List<ImageListBean> pathList, IUpLoadFileCallback onHttpCallback) {
        // Creates a rental income entry for request_id and asset_id. renter, monthly_rent and
        // remark are Strings forwarded as given, with monthly_rent not parsed as a number here.
        onHttpCallback.onShowProgressLoading();
        mClientAPI.subClientAssetsRental(request_id, asset_id, renter, monthly_rent, remark, pathList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                onHttpCallback.onLoadSuccess();
                onHttpCallback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onUploadFailed(errorCode, errorMessage);
                onHttpCallback.onHideProgressLoading();
            }
        });
    }

    /**
     * 其他收入详情(租金)
     *
     * @param asset_id
     * @param onHttpCallback
     */
    public void getClientAssetsRental(String asset_id, IHttpBeanCallback<AssetsRental> onHttpCallback) {
        // Loads the AssetsRental for asset_id and passes it to onSuccess before onHideing.
        onHttpCallback.onShowing();
        mClientAPI.getClientAssetsRental(asset_id, new OnHttpBeanListener<AssetsRental>() {
            @Override
            public void onSuccess(AssetsRental assetsRental) {
                onHttpCallback.onSuccess(assetsRental);
                onHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onFailed(errorCode, errorMessage);
                onHttpCallback.onHideing();
            }
        });
    }

    /**
     * 编辑资产地址
     *
     * @param asset_id
     * @param coord_x
     * @param coord_y
     * @param address_detail
     * @param onHttpCallback
     */
    public void editAssetsAddress(String asset_id, double coord_x, double coord_y, String address_detail, IHttpEmptyCallback onHttpCallback) {
        // Coordinates are doubles here, unlike the String coordinates used by the residence and
        // MOU address methods further down.
        onHttpCallback.onShowing();
        mClientAPI.editAssetsAddress(asset_id, coord_x, coord_y, address_detail, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                onHttpCallback.onSuccess();
                onHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onFailed(errorCode, errorMessage);
                onHttpCallback.onHideing();
            }
        });
    }


    /**
     * 删除 资产图片
     * @param asset_id
     * @param imageIds
     * @param onHttpCallback
     */
    public void deleteAssetsImg(String asset_id, String imageIds, IHttpEmptyCallback onHttpCallback) {
        // imageIds is a single String forwarded unchanged. No splitting or joining of ids happens
        // in this presenter.
        onHttpCallback.onShowing();
        mClientAPI.deleteAssetsImg(asset_id,imageIds,new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                onHttpCallback.onSuccess();
                onHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onFailed(errorCode, errorMessage);
                onHttpCallback.onHideing();
            }
        });
    }

    /**
     * 关闭资产
     *
     * @param member_asset_id
     * @param is_invalid
     * @param onHttpCallback
     */
    public void updateMemberAssetsState(String member_asset_id, int is_invalid, IHttpEmptyCallback onHttpCallback) {
        // is_invalid is an int flag forwarded as given, with no range check here.
        onHttpCallback.onShowing();
        mClientAPI.updateMemberAssetsState(member_asset_id, is_invalid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                onHttpCallback.onSuccess();
                onHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onFailed(errorCode, errorMessage);
                onHttpCallback.onHideing();
            }
        });
    }

    /**
     * 复制资产
     *
     * @param member_asset_id
     * @param onHttpCallback
     */
    public void copyMemberAssets(String member_asset_id, IHttpEmptyCallback onHttpCallback) {
        // Copies the asset with this member_asset_id. Only the id is sent, and success or failure
        // is reported before the loading state is cleared.
        onHttpCallback.onShowing();
        mClientAPI.copyMemberAssets(member_asset_id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                onHttpCallback.onSuccess();
                onHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onFailed(errorCode, errorMessage);
                onHttpCallback.onHideing();
            }
        });
    }

    /**
     * 查询贷款请求
     *
     * @param request_id
     * @param member_id
     * @param onHttpCallback
     */
    public void getLastClientRequest(String request_id, String member_id, IHttpListRelativeCallbackV2<ClientRequest> onHttpCallback) {
        // Calls ClientAPI.getClientRequest. The listener receives seven values: four int flags, a
        // remark String, the ClientRequest list and the ClientBaseInfoBean. All are forwarded to
        // the callback in that order.
        onHttpCallback.onShowing();
        mClientAPI.getClientRequest(request_id, member_id, new OnHttpListRelativeListenerV2<ClientRequest>() {
            @Override
            public void onSuccess(int lockCoEdit,int readCoList,int isShowNewButton,int isShowAskButton, String infoRemark, List<ClientRequest> requestBeanList, ClientBaseInfoBean infoBean) {

                onHttpCallback.onSuccess(lockCoEdit,readCoList,isShowNewButton,isShowAskButton,infoRemark, requestBeanList, infoBean);
                onHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onFailed(errorCode, errorMessage);
                onHttpCallback.onHideing();
            }
        });
    }

    /**
     * 贷款请求列表
     *
     * @param member_id
     * @param onHttpCallback
     */
    public void getClientRequestPageList(String member_id,
                                         String filterState,
                                         String searchText,
                                         int isOnlyQuick,
                                         int pageNumber,
                            int pageSize, IHttpBeanCallback<ClientRequestPageWrapper> onHttpCallback) {
        // filterState and searchText are Strings; isOnlyQuick, pageNumber and pageSize are ints.
        // The ClientRequestPageWrapper is handed over before onHideing.
        onHttpCallback.onShowing();
        mClientAPI.getClientRequestPageList(member_id,
                filterState,
                searchText,
                isOnlyQuick,
                pageNumber,
                pageSize,
                new OnHttpBeanListener<ClientRequestPageWrapper>() {
                    @Override
                    public void onSuccess(ClientRequestPageWrapper requestWrapper) {
                        onHttpCallback.onSuccess(requestWrapper);
                        onHttpCallback.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        onHttpCallback.onFailed(errorCode, errorMessage);
                        onHttpCallback.onHideing();
                    }
                });
    }

    /**
     * 获取请求详情
     *
     * @param request_id
     * @param onHttpCallback
     */
    public void getClientRequestDetail(String request_id, IHttpClientRequestCallbackV2 onHttpCallback) {
        // Eight results arrive together and are forwarded positionally. loanProductList and
        // loanSlaveProductBeanList share the element type LoanProductBean. assetList holds
        // AssetsAddRequset items while assetsList holds ClientRequestAssetsBean items. Swapping
        // either pair would mis-assign data.
        onHttpCallback.onShowing();
        mClientAPI.getClientRequestDetail(request_id, new OnHttpClientRequestListenerV2() {
            @Override
            public void onSuccess(ClientRequestV2 clientRequest,
                                  List<LoanProductBean> loanProductList,
                                  List<LoanProductBean> loanSlaveProductBeanList,
                                  List<OldLoanContractBean> loanInfoList,
                                  List<AssetsAddRequset> assetList,
                                  List<ClientRequestAssetsBean> assetsList,
                                  List<IncomeExpenseBean> incomeExpenseList,
                                  List<ClientSuggestProductBean> suggestBeanList) {
                onHttpCallback.onSuccess(clientRequest,
                        loanProductList,
                        loanSlaveProductBeanList,
                        loanInfoList,
                        assetList,
                        assetsList, incomeExpenseList, suggestBeanList);


                onHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onFailed(errorCode, errorMessage);
                onHttpCallback.onHideing();
            }
        });
    }

    /**
     * 客户 列表
     *
     * @param memberId
     * @param onHttpCallback
     */
    public void getLoanCategoryList(String memberId, IHttpLoanCategoryListCallback<LoanProductBean> onHttpCallback) {
        // Six values come back in one call: the two LoanProductBean lists, an int totalOldLoan,
        // the old loan contracts, the setting info and the guarantee relatives. They are forwarded
        // in the same order.
        onHttpCallback.onShowing();
        mClientAPI.getLoanCategoryList(memberId, new OnHttpLoanCategoryListListener<LoanProductBean>() {
            @Override
            public void onSuccess(List<LoanProductBean> loanProductBeanList, List<LoanProductBean> loanSlaveProductBeanList, int totalOldLoan, List<OldLoanContractBean> oldLoanList, ClientRequestSettingInfoBean settingInfoBean, List<GuaranteeRelativeV2> relativeList) {
                onHttpCallback.onSuccess(loanProductBeanList, loanSlaveProductBeanList,totalOldLoan,oldLoanList,settingInfoBean, relativeList);
                onHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onFailed(errorCode, errorMessage);
                onHttpCallback.onHideing();
            }
        });
    }

    /**
     * The credit amounts in both currencies and the terms are Strings, not parsed or validated
     * here. The CreditDefaultFeeBean reaches onSuccess before onHideing.
     */
    public void getCreditDefaultFee(String owner_member_id, String loan_cycle_category_id, String credit_amount_usd,
                                    String credit_amount_khr, String credit_terms, IHttpBeanCallback<CreditDefaultFeeBean> onHttpCallback) {
        onHttpCallback.onShowing();
        mClientAPI.getCreditDefaultFee(owner_member_id, loan_cycle_category_id, credit_amount_usd, credit_amount_khr, credit_terms,
                new OnHttpBeanListener<CreditDefaultFeeBean>() {
                    @Override
                    public void onSuccess(CreditDefaultFeeBean bean) {
                        onHttpCallback.onSuccess(bean);
                        onHttpCallback.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        onHttpCallback.onFailed(errorCode, errorMessage);
                        onHttpCallback.onHideing();
                    }
                });
    }

    /**
     * 获取旧贷款合同列表（分页）
     *
     * @param memberId       客户ID
     * @param sn             合同编号
     * @param pageNumber     页面
     * @param pageSize       列表数量
     * @param onHttpCallback
     */
    public void getOldLoanPageData(String memberId, String sn, String state, int pageNumber, int pageSize, IOldLoanPageCallback onHttpCallback) {
        // The listener returns the contracts of one page, the total old loan count, the page total
        // and the current page number. All four are forwarded unchanged before loading is cleared.
        onHttpCallback.onShowing();
        mClientAPI.getOldLoanPageData(memberId, sn,state, pageNumber, pageSize, new OnHttpOldLoanPageListener() {
            @Override
            public void onSuccess(List<OldLoanContractBean> oldLoanContractList, int totalOldLoan, int pageTotal, int pageNumber) {
                onHttpCallback.onSuccess(oldLoanContractList, totalOldLoan, pageTotal, pageNumber);
                onHttpCallback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onHttpCallback.onFailed(errorCode, errorMessage);

                onHttpCallback.onHideing();
            }
        });
    }

    /**
     * 新增\编辑 贷款请求
     *
     * @param purposeType
     * @param is_repay_old_loan
     * @param repay_contract_id
     * @param loan_cycle_type
     * @param isSlave
     * @param mSlaveList
     * @param mMemberCategoryId
     * @param categoryName
     * @param mMemberId
     * @param uid
     * @param mCreditAmountUsd
     * @param mCreditAmountKhr
     * @param mCreditInstallment
     * @param mInterestRate
     * @param purpose
     * @param asset_list
     * @param pathList
     * @param coord_x
     * @param coord_y
     * @param address_detail
     * @param total_income
     * @param total_expense
     * @param mIncomeExpenseList
     * @param selected
     * @param selectedGuarantee
     * @param category_id
     * @param sub_category_id
     * @param loan_purpose_id
     * @param sub_loan_purpose_id
     * @param feeList
     * @param onHttpCallback
     * @throws Exception
     */
    public void changeClientRequest(String purposeType,
                                    int is_repay_old_loan,
                                    String repay_contract_id,
                                    String loan_cycle_type,
                                    boolean isSlave,
                                    List<LoanSlaveProductBean> mSlaveList,
                                    String mMemberCategoryId,
                                    String categoryName,
                                    String mMemberId,
                                    String uid,
                                    String mCreditAmountUsd,
                                    String mCreditAmountKhr,
                                    String mCreditInstallment,
                                    String mInterestRate,
                                    String purpose,
                                    List<AssetsAddRequset> asset_list,
                                    List<ImageListBean> pathList,
                                    double coord_x,
                                    double coord_y,
                                    String address_detail,
                                    String total_income,
                                    String total_expense,
                                    List<IncomeExpenseInterf> mIncomeExpenseList,
                                    List<String> selected,
                                    List<String> selectedGuarantee,
                                    String category_id,
                                    String sub_category_id,
                                    String loan_purpose_id,
                                    String sub_loan_purpose_id,
                                    String feeList,
                                    IHttpEmptyCallback onHttpCallback) throws Exception {
        // Declares throws Exception, so anything thrown by the ClientAPI call propagates straight
        // to the caller. onShowing has already run at that point. The first fifteen parameters
        // match the shorter overload; then come assets, images, location, income and expense data,
        // selections, categories, purposes and feeList.
        onHttpCallback.onShowing();
        mClientAPI.changeClientRequest(purposeType,
                is_repay_old_loan,
                repay_contract_id,
                loan_cycle_type,
                isSlave,
                mSlaveList,
                mMemberCategoryId,
                categoryName,
                mMemberId,
                uid,
                mCreditAmountUsd,
                mCreditAmountKhr,
                mCreditInstallment,
                mInterestRate,
                purpose,
                asset_list,
                pathList, coord_x, coord_y,
                address_detail,
                total_income,
                total_expense,
                mIncomeExpenseList,
                selected,
                selectedGuarantee,
                category_id,
                sub_category_id,
                loan_purpose_id,
                sub_loan_purpose_id,
                feeList,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        onHttpCallback.onSuccess();

                        onHttpCallback.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        onHttpCallback.onFailed(errorCode, errorMessage);

                        onHttpCallback.onHideing();
                    }
                });
    }

    /**
     * 新增\编辑 贷款请求
     *
     * @param purposeType
     * @param is_repay_old_loan
     * @param repay_contract_id
     * @param loan_cycle_type
     * @param isSlave
     * @param mSlaveList
     * @param mMemberCategoryId
     * @param categoryName
     * @param mMemberId
     * @param uid
     * @param credit_amount_usd
     * @param mCreditAmountKhr
     * @param mCreditInstallment
     * @param mInterestRate
     * @param purpose
     * @param total_income
     * @param total_expense
     * @param mIncomeExpenseList
     * @param category_id
     * @param sub_category_id
     * @param loan_purpose_id
     * @param sub_loan_purpose_id
     * @param onHttpCallback
     */
    public void changeClientRequest(String purposeType,
                                    int is_repay_old_loan,
                                    String repay_contract_id,
                                    String loan_cycle_type,
                                    boolean isSlave,
                                    List<LoanSlaveProductBean> mSlaveList,
                                    String mMemberCategoryId,
                                    String categoryName,
                                    String mMemberId,
                                    String uid,
                                    String credit_amount_usd,
                                    String mCreditAmountKhr,
                                    String mCreditInstallment,
                                    String mInterestRate,
                                    String purpose,
                                    String total_income,
                                    String total_expense,
                                    List<IncomeExpenseInterf> mIncomeExpenseList,
                                    String category_id,
                                    String sub_category_id,
                                    String loan_purpose_id,
                                    String sub_loan_purpose_id,
                                    IHttpEmptyCallback onHttpCallback) {
        // Shorter overload without asset_list, pathList, location, the two selection lists and
        // feeList. It declares no checked exception. Java picks between the two
        // changeClientRequest overloads by argument count.
        onHttpCallback.onShowing();
        mClientAPI.changeClientRequest(purposeType,
                is_repay_old_loan,
                repay_contract_id,
                loan_cycle_type,
                isSlave,
                mSlaveList,
                mMemberCategoryId,
                categoryName,
                mMemberId,
                uid,
                credit_amount_usd,
                mCreditAmountKhr,
                mCreditInstallment,
                mInterestRate,
                purpose,
                total_income,
                total_expense,
                mIncomeExpenseList,
                category_id,
                sub_category_id,
                loan_purpose_id,
                sub_loan_purpose_id,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        onHttpCallback.onSuccess();

                        onHttpCallback.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        onHttpCallback.onFailed(errorCode, errorMessage);

                        onHttpCallback.onHideing();
                    }
                });
    }

    //获取资产估值 历史记录
    public void getAssetsEvaluateHistoryList(String assets_id, String request_id, IHttpListCallback<AssetsEvaluateHistory> listener) {
        // assets_id and request_id are forwarded in that order. The AssetsEvaluateHistory list is
        // delivered before onHideing.
        listener.onShowing();
        mClientAPI.getAssetsEvaluateHistoryList(assets_id, request_id, new OnHttpListListener<AssetsEvaluateHistory>() {
            @Override
            public void onSuccess(List<AssetsEvaluateHistory> beanList) {
                listener.onSuccess(beanList);
                listener.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

                listener.onFailed(errorCode, errorMsg);
                listener.onHideing();
            }
        });

    }

    public void subAssetsEvaluate(String assets_id, String request_id, String valuation, String force_sale_price,
                                  String market_price, String remark, String owner_price,
                                  String online_sale_price, String max_allow_pawn,
                                  IHttpEmptyCallback callback) {
        // Six valuation figures and a remark are forwarded as Strings without parsing. remark sits
        // between market_price and owner_price, so inserting a new field requires matching that
        // position in the ClientAPI call.
        callback.onShowing();
        mClientAPI.subAssetsEvaluate(assets_id, request_id, valuation, force_sale_price,
                market_price, remark, owner_price,
                online_sale_price, max_allow_pawn,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        callback.onFailed(errorCode, errorMsg);
                        callback.onHideing();
                    }
                });
    }

    //获取资产最新一条估值记录（估值历史列表）
    public void getAssetsEvaluateList(String member_id, IHttpAssetsEvaluateCallback<AssetsEvaluate> listener) {
        // The listener supplies totalDistress as a double next to the AssetsEvaluate list. Both go
        // to the callback unchanged, with the total first.
        listener.onShowing();
        mClientAPI.getAssetsEvaluateList(member_id, new OnHttpAssetEvaluateListener<AssetsEvaluate>() {
            @Override
            public void onSuccess(double totalDistress, List<AssetsEvaluate> beanList) {
                listener.onSuccess(totalDistress, beanList);
                listener.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                listener.onFailed(errorCode, errorMsg);
                listener.onHideing();
            }
        });
    }

    /**
     * 图片相关
     */
    public void editMemberResidenceImage(String addressId, List<ImageListBean> imageList, IHttpEmptyCallback callback) {
        // Sends the image list for one residence address. Both branches hide loading before
        // reporting.
        callback.onShowing();
        mClientAPI.editMemberResidenceImage(addressId, imageList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                    callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onHideing();
                    callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 查看常住地址和地址凭证
     *
     * @param member_id
     * @param callback
     */
    public void getMemberResidence(String member_id, IHttpResidentCallback callback) {
        // Two beans come back together, the residence and its location. They are forwarded in one
        // call before loading is cleared.
        callback.onShowing();
        mClientAPI.getMemberResidence(member_id, new OnHttpResidentListener() {
            @Override
            public void onSuccess(MemberResidence memberResidence, MemberResidenceLocation memberResidenceLocation) {
                callback.onSuccess(memberResidence, memberResidenceLocation);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 搜索客户
     *
     * @param type
     * @param searchText
     * @param code          手机号前缀
     * @param phone         手机号
     * @param resultHandler
     */
    public void searchMember(int type, String searchText, String code, String phone, IHttpBeanCallback<String> resultHandler) {
        // type is an int selector. The result is a raw String passed to onSuccess without parsing,
        // so interpreting it is left to the callback.
        resultHandler.onShowing();
        mClientAPI.searchMember(type, searchText, code, phone, new OnHttpBeanListener<String>() {
            @Override
            public void onSuccess(String bean) {
                resultHandler.onSuccess(bean);
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();
            }
        });
    }

    /**
     * 获取客户基础信息
     *
     * @param memberId
     * @param callback
     * @param contactCallBack
     */
    public void getClientBaseInfo(String memberId, IHttpBeanCallback<ClientBaseInfoBean> callback, IHttpListCallback<ContactBean> contactCallBack) {
        // Makes one ClientAPI.getClientInfo call with two listeners. The first drives the loading
        // state and delivers the ClientBaseInfoBean to callback.
        callback.onShowing();

        mClientAPI.getClientInfo(memberId, new OnHttpBeanListener<ClientBaseInfoBean>() {
            @Override
            public void onSuccess(ClientBaseInfoBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        }, new OnHttpListListener<ContactBean>() {
            @Override
            public void onSuccess(List<ContactBean> beanList) {
                // Contacts go only to contactCallBack. This branch never calls onShowing or
                // onHideing on either callback, so loading depends solely on the base info
                // listener.
                contactCallBack.onSuccess(beanList);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 获取客户列表
     *
     * @param page
     * @param phoneCountry
     * @param phoneNumber
     * @param objGuid
     * @param loginCode
     * @param branchId
     * @param callback
     */
    public void getClientHomeList(String page, String phoneCountry, String phoneNumber, String objGuid, String loginCode, String branchId, IHttpBeanCallback<ClientWrapper> callback) {
        // page is a String here, unlike the int page numbers of the other list calls. The
        // ClientWrapper reaches onSuccess before onHideing.
        callback.onShowing();
        mClientAPI.getClientHomeList(page, phoneCountry, phoneNumber, objGuid, loginCode, branchId, new OnHttpBeanListener<ClientWrapper>() {
            @Override
            public void onSuccess(ClientWrapper bean) {

                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取地址列表
     *
     * @param pid
     * @param callback
     */
    public void getSelectAddress(String pid, IHttpListCallback<AddressSelect> callback) {
        // Returns AddressSelect items for pid. Success and failure are each reported before the
        // loading state is cleared.
        callback.onShowing();
        mClientAPI.getSelectAddress(pid, new OnHttpListListener<AddressSelect>() {
            @Override
            public void onSuccess(List<AddressSelect> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }


    /**
     * Same flow as getSelectAddress, but a different ClientAPI call that returns AddressSelectBean
     * items.
     */
    public void getSelectAddress1(String pid, IHttpListCallback<AddressSelectBean> callback) {
        callback.onShowing();
        mClientAPI.getSelectAddress1(pid, new OnHttpListListener<AddressSelectBean>() {
            @Override
            public void onSuccess(List<AddressSelectBean> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * Lists PlaceOfResidenceHistory entries for memberId. The list is delivered before onHideing.
     */
    public void getPlaceOfResidenceHistory(String memberId, IHttpListCallback<PlaceOfResidenceHistory> listCallback) {
        listCallback.onShowing();
        mClientAPI.getPlaceOfResidenceHistory(memberId, new OnHttpListListener<PlaceOfResidenceHistory>() {
            @Override
            public void onSuccess(List<PlaceOfResidenceHistory> beanList) {
                listCallback.onSuccess(beanList);
                listCallback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                listCallback.onFailed(errorCode, errorMsg);
                listCallback.onHideing();
            }
        });
    }

    /**
     * 地图定义地址
     *
     * @param addressLocationId
     * @param location
     * @param coord_x
     * @param coord_y
     * @param callback
     */
    public void uploadMemberResidenceAddressLocation(String addressLocationId,
                                                     String location,
                                                     String coord_x,
                                                     String coord_y,
                                                     IHttpEmptyCallback callback) {
        // coord_x and coord_y are Strings here, unlike the double coordinates of
        // editAssetsAddress. They are forwarded with addressLocationId and location without
        // conversion.
        callback.onShowing();
        mClientAPI.uploadMemberResidenceAddressLocation(addressLocationId, location, coord_x, coord_y, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 编辑常住地址
     *
     * @param member_id
     * @param address_id
     * @param province_id
     * @param city_id
     * @param district_id
     * @param precinct_id
     * @param full_text
     * @param address_detail
     * @param coord_x
     * @param coord_y
     * @param street
     * @param address_group
     * @param house_number
     * @param pathList
     * @param callback
     */
    public void uploadMemberResidenceAddress(String member_id,
                                             String address_id,
                                             String province_id,
                                             String city_id,
                                             String district_id,
                                             String precinct_id,
                                             String full_text,
                                             String address_detail,
                                             String coord_x,
                                             String coord_y,
                                             String street,
                                             String address_group,
                                             String house_number,
                                             List<ImageListBean> pathList,
                                             IHttpEmptyCallback callback) {
        // Sends the province, city, district and precinct ids, the text fields, String coordinates
        // and the images positionally. Many adjacent Strings mean a swapped pair still compiles.
        callback.onShowing();
        mClientAPI.uploadMemberResidenceAddress(member_id,
                address_id,
                province_id,
                city_id,
                district_id,
                precinct_id,
                full_text,
                address_detail,
                coord_x,
                coord_y,
                street,
                address_group,
                house_number, pathList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 删除客户调查的工资流水
     *
     * @param uid
     * @param callback
     */
    public void deleteClientIncomeSalary(String uid, IHttpEmptyCallback callback) {
        // Deletes one salary income record by uid. The callback is notified before the loading
        // state is cleared.
        callback.onShowing();
        mClientAPI.deleteClientIncomeSalary(uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 删除 其他收入列表
     * @param uid
     * @param callback
     */
    public void deleteExtendAttachment(String uid, IHttpEmptyCallback callback) {
        // Deletes one other-income record by uid, the same kind of record listed by
        // getExtendAttachmentList.
        callback.onShowing();
        mClientAPI.deleteExtendAttachment(uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 担保人指纹采集
     *
     * @param relativeId
     * @param resultHandler
     */
    public void getGuaranteeCollectFingerprintList(String relativeId, IHttpBeanCallback<FingerprintBean> resultHandler) {
        // Returns the same FingerprintBean type as getCollectFingerprintList, but looked up by
        // relativeId rather than a member id.
        resultHandler.onShowing();
        mClientAPI.getGuaranteeCollectFingerprintList(relativeId, new OnHttpBeanListener<FingerprintBean>() {
            @Override
            public void onSuccess(FingerprintBean bean) {
                resultHandler.onSuccess(bean);
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();
            }
        });
    }

    /**
     * 获取指纹采集列表
     *
     * @param member_id
     * @param resultHandler
     */
    public void getCollectFingerprintList(String member_id, IHttpBeanCallback<FingerprintBean> resultHandler) {
        // Loads the FingerprintBean for member_id. The bean is delivered before onHideing.
        resultHandler.onShowing();
        mClientAPI.getCollectFingerprintList(member_id, new OnHttpBeanListener<FingerprintBean>() {
            @Override
            public void onSuccess(FingerprintBean bean) {
                resultHandler.onSuccess(bean);
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();
            }
        });
    }

    /**
     * 保存
     *
     * @param relativeId
     * @param list
     * @param resultHandler
     */
    public void submitGuaranteeFingerprintData(String relativeId, String list, IHttpEmptyCallback resultHandler) {
        // list is a String forwarded unchanged together with relativeId. No conversion happens
        // here.
        resultHandler.onShowing();
        mClientAPI.submitGuaranteeFingerprintData(relativeId, list, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                resultHandler.onSuccess();
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();
            }
        });
    }

    /**
     * 保存指纹
     *
     * @param memberId
     * @param list
     * @param resultHandler
     */
    public void submitFingerprintData(String memberId, String list, IHttpEmptyCallback resultHandler) {
        // Same shape as submitGuaranteeFingerprintData, keyed by memberId instead of a relative
        // id.
        resultHandler.onShowing();
        mClientAPI.submitFingerprintData(memberId, list, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                resultHandler.onSuccess();
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();

            }
        });
    }

    /**
     * 获取激活页面数据
     *
     * @param member_id
     * @param callback
     */
    public void getActivateData(String member_id, IHttpBeanCallback<ActivateBean> callback) {
        // Loads the ActivateBean for member_id. It is passed on before loading is cleared.
        callback.onShowing();
        mClientAPI.getActivateData(member_id, new OnHttpBeanListener<ActivateBean>() {
            @Override
            public void onSuccess(ActivateBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * 提交审核
     *
     * @param request_id
     * @param resultHandler
     */
    public void submitClientRequestToAudit(String request_id, IHttpEmptyCallback resultHandler) {
        // Only request_id is sent. The callback learns the result before onHideing.
        resultHandler.onShowing();
        mClientAPI.submitClientRequestToAudit(request_id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                resultHandler.onSuccess();
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();
            }
        });
    }

    /**
     * 取消审核
     *
     * @param request_id
     * @param resultHandler
     */
    public void cancelClientRequestToAudit(String request_id, IHttpEmptyCallback resultHandler) {
        // Counterpart of submitClientRequestToAudit with the same single argument and the same
        // report-then-hide order.
        resultHandler.onShowing();
        mClientAPI.cancelClientRequestToAudit(request_id, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                resultHandler.onSuccess();
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();
            }
        });
    }

    /**
     * 获取费用详情
     *
     * @param request_id
     * @param resultHandler
     */
    public void getInterestFeeList(String request_id, IHttpBeanCallback<InterestFeeMixtureBean> resultHandler) {
        // Loads the InterestFeeMixtureBean for request_id. It is delivered before onHideing.
        resultHandler.onShowing();
        mClientAPI.getInterestFeeList(request_id, new OnHttpBeanListener<InterestFeeMixtureBean>() {
            @Override
            public void onSuccess(InterestFeeMixtureBean bean) {
                resultHandler.onSuccess(bean);
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();
            }
        });
    }

    /**
     * 查看客户费用
     *
     * @param ifc_setting_id
     * @param request_ifc_id
     * @param resultHandler
     */
    public void getInterestFeeCustomCodeList(String ifc_setting_id, String request_ifc_id, IHttpBeanCallback<InterestFeeMixtureBean> resultHandler) {
        // Returns the same InterestFeeMixtureBean type as getInterestFeeList, but selected by
        // ifc_setting_id and request_ifc_id.
        resultHandler.onShowing();
        mClientAPI.getInterestFeeCustomCodeList(ifc_setting_id, request_ifc_id, new OnHttpBeanListener<InterestFeeMixtureBean>() {
            @Override
            public void onSuccess(InterestFeeMixtureBean bean) {
                resultHandler.onSuccess(bean);
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();
            }
        });
    }

    /**
     * 新增费用
     *
     * @param request_id
     * @param ifc_id
     * @param currency_id
     * @param transaction_amount
     * @param remark
     * @param additional_field
     * @param resultHandler
     */
    public void addInterestFee(String request_id, String ifc_id, String currency_id, String transaction_amount, String remark, String additional_field, IHttpEmptyCallback resultHandler) {
        // All six values are Strings. transaction_amount is not parsed or checked here.
        resultHandler.onShowing();
        mClientAPI.addInterestFee(request_id, ifc_id, currency_id, transaction_amount, remark, additional_field, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                resultHandler.onSuccess();
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();
            }
        });
    }

    /**
     * 删除费用
     *
     * @param uid
     * @param resultHandler
     */
    public void deleteInterestFee(String uid, IHttpEmptyCallback resultHandler) {
        // Deletes one fee by uid. The result is reported before the loading state is cleared.
        resultHandler.onShowing();
        mClientAPI.deleteInterestFee(uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                resultHandler.onSuccess();
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();
            }
        });
    }

    /**
     * 编辑费用
     *
     * @param uid
     * @param ifc_id
     * @param currency_id
     * @param transaction_amount
     * @param remark
     * @param additional_field
     * @param resultHandler
     */
    public void editInterestFee(String uid, String ifc_id, String currency_id, String transaction_amount, String remark, String additional_field, IHttpEmptyCallback resultHandler) {
        // Takes the same values as addInterestFee, with uid in place of request_id at the front.
        resultHandler.onShowing();
        mClientAPI.editInterestFee(uid, ifc_id, currency_id, transaction_amount, remark, additional_field, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                resultHandler.onSuccess();
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();
            }
        });
    }

    /**
     * 绑定房地产
     *
     * @param request_id
     * @param resultHandler
     */
    public void submitAssetToRealEstate(String request_id, IHttpBeanCallback<String> resultHandler) {
        // The result is a raw String passed to onSuccess unchanged, followed by onHideing.
        resultHandler.onShowing();
        mClientAPI.submitAssetToRealEstate(request_id, new OnHttpBeanListener<String>() {
            @Override
            public void onSuccess(String bean) {
                resultHandler.onSuccess(bean);
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();
            }
        });
    }

    /**
     * 修改密码
     *
     * @param login_code
     * @param old_password
     * @param new_password
     * @param confirm_password
     * @param resultHandler
     */
    public void changePassword(String login_code, String old_password, String new_password, String confirm_password, IHttpEmptyCallback resultHandler) {
        // All four values are forwarded as given. This presenter does not compare new_password
        // with confirm_password.
        resultHandler.onShowing();
        mClientAPI.changePassword(login_code, old_password, new_password, confirm_password, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                resultHandler.onSuccess();
                resultHandler.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                resultHandler.onFailed(errorCode, errorMsg);
                resultHandler.onHideing();
            }
        });
    }


    /**
     * 合同列表
     *
     * @param memberId
     * @param callback
     */
    public void getContractListData(String memberId, IHttpListCallback<ICustomContractListItem> callback) {
        // Lists ICustomContractListItem entries for memberId. The list is delivered before
        // onHideing.
        callback.onShowing();
        mClientAPI.getContractListData(memberId, new OnHttpListListener<ICustomContractListItem>() {
            @Override
            public void onSuccess(List<ICustomContractListItem> beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    /**
     * Returns a raw String. Here loading is hidden before onSuccess, while the failure branch
     * reports first and hides second.
     */
    public void getContractDataDetail(String requestUid, IHttpBeanCallback<String> callback) {
        callback.onShowing();
        mClientAPI.getContractDataDetail(requestUid, new OnHttpBeanListener<String>() {
            @Override
            public void onSuccess(String bean) {
                callback.onHideing();
                callback.onSuccess(bean);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    /**
     * generateSubmit is a String forwarded with requestContractId. Success hides before reporting;
     * failure reports before hiding.
     */
    public void submitCustomContractEdit(String requestContractId, String generateSubmit, IHttpEmptyCallback callback) {
        callback.onShowing();
        mClientAPI.submitCustomContractEdit(requestContractId, generateSubmit, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {

                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    /**
     * Takes no input besides the callback. onHideing runs before onSuccess on success and after
     * onFailed on failure.
     */
    public void getCoList(IHttpListCallback<CoListBean> callback) {
        callback.onShowing();
        mClientAPI.getCoList(new OnHttpListListener<CoListBean>() {
            @Override
            public void onSuccess(List<CoListBean> beanList) {
                callback.onHideing();
                callback.onSuccess(beanList);

            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    /**
     * Returns the same CoListBean items as getCoList from a different ClientAPI call, with the
     * same hide order.
     */
    public void getStaffList(IHttpListCallback<CoListBean> callback) {
        callback.onShowing();
        mClientAPI.getStaffList(new OnHttpListListener<CoListBean>() {
            @Override
            public void onSuccess(List<CoListBean> beanList) {
                callback.onHideing();
                callback.onSuccess(beanList);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    /**
     * Three id lists narrow the search next to searchText. Null or empty lists are passed through
     * unchanged.
     */
    public void searchOfficer(String searchText, List<String> userPositionList, List<String> branchIdList, List<String> userIdList, IHttpListCallback<OfficerBean> callback) {
        callback.onShowing();
        mClientAPI.searchOfficer(searchText, userPositionList, branchIdList, userIdList, new OnHttpListListener<OfficerBean>() {
            @Override
            public void onSuccess(List<OfficerBean> beanList) {
                callback.onHideing();
                callback.onSuccess(beanList);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    /**
     * The custom code info is a raw String. Loading is hidden before it reaches onSuccess.
     */
    public void getCustomCodeInfo(String memberId, IHttpBeanCallback<String> callback) {
        callback.onShowing();
        mClientAPI.getCustomCodeInfo(memberId, new OnHttpBeanListener<String>() {
            @Override
            public void onSuccess(String bean) {
                callback.onHideing();
                callback.onSuccess(bean);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    /**
     * Mirrors submitCustomContractEdit, keyed by memberId instead of a contract id.
     */
    public void submitCustomCodeEdit(String memberId, String generateSubmit, IHttpEmptyCallback callback) {
        callback.onShowing();
        mClientAPI.submitCustomCodeEdit(memberId, generateSubmit, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    /**
     * 客户地址情况
     */
    public void getAssetsBusinessAddressList(String asset_id, String asset_address_id, IHttpBeanCallback<AssetBusinessAddressBean> callback) {
        // The single AssetBusinessAddressBean, named beanList in the listener, is delivered before
        // onHideing.
        callback.onShowing();
        mClientAPI.getAssetsBusinessAddressList(asset_id, asset_address_id, new OnHttpBeanListener<AssetBusinessAddressBean>() {
            @Override
            public void onSuccess(AssetBusinessAddressBean beanList) {
                callback.onSuccess(beanList);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    /**
     * 提交地址定位信息
     *
     * @param asset_id
     * @param business_id
     * @param asset_address_id
     * @param asset_extend_location
     * @param imageList
     * @param callback
     */
    public void submitAssetBusinessAddress(String asset_id, String business_id, String asset_address_id, String asset_extend_location, List<ImageListBean> imageList, IHttpEmptyCallback callback) {
        // asset_extend_location is a String and imageList a list of ImageListBean. Both are
        // forwarded positionally after the three ids.
        callback.onShowing();
        mClientAPI.submitAssetBusinessAddress(asset_id, business_id, asset_address_id, asset_extend_location, imageList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    //    获取定位修改附加地址
    public void getAssetsBusinessAddressHistoryList(String asset_id, String current_page, IHttpBeanCallback<AssetAddressAdditionalWrapper> callback) {
        // current_page is a String, not an int. The AssetAddressAdditionalWrapper reaches
        // onSuccess before loading is cleared.
        callback.onShowing();
        mClientAPI.getAssetsBusinessAddressHistoryList(asset_id, current_page, new OnHttpBeanListener<AssetAddressAdditionalWrapper>() {
            @Override
            public void onSuccess(AssetAddressAdditionalWrapper bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();

            }
        });
    }

    /**
     * ***********************MOU****start*********************
     */
    public void getMouList(String branchId, String userId, String contractDateState, String mouState,
                           String searchText, int pageSize, int pageNumber, final IHttpBeanCallback<MouListWrapper> callback) {
        // The four filters arrive as comma-separated Strings and are each encoded the same way
        // before the call. searchText, pageSize and pageNumber go through untouched.
        callback.onShowing();

        // The empty defaults mean a null or empty filter is sent as an empty String, never as
        // null.
        String encodedBranchId = "";
        String encodedUserId = "";
        if (!TextUtils.isEmpty(branchId)) {
            try {
                // Example: "12,15" splits into two elements, Gson writes ["12","15"], and URL
                // encoding turns that into %5B%2212%22%2C%2215%22%5D. split drops trailing empty
                // pieces, so "12,15," gives the same result. Spaces are kept, so "12, 15" produces
                // " 15" as the second element.
                String[] branchIdArray = branchId.split(",");
                encodedBranchId = URLEncoder.encode(JsonUtils.getGson().toJson(branchIdArray), "UTF-8");
            } catch (Exception e) {
                // If encoding throws, the raw comma-separated value is sent instead, so ClientAPI
                // receives either the encoded JSON array or the original text.
                encodedBranchId = branchId;
            }
        }

        if (!TextUtils.isEmpty(userId)) {
            try {
                // User ids go through the same split, Gson and UTF-8 URL-encode steps as branch
                // ids, with the same raw fallback.
                String[] userIdArray = userId.split(",");
                encodedUserId = URLEncoder.encode(JsonUtils.getGson().toJson(userIdArray), "UTF-8");
            } catch (Exception e) {
                encodedUserId = userId;
            }
        }

        String encodedContractDateState = "";
        String encodedMouState = "";
        if (!TextUtils.isEmpty(contractDateState)) {
            try {
                // The contract date filter follows the same pattern: a comma list becomes a
                // URL-encoded JSON array, and on failure the raw text is sent.
                String[] stateArray = contractDateState.split(",");
                encodedContractDateState = URLEncoder.encode(JsonUtils.getGson().toJson(stateArray), "UTF-8");
            } catch (Exception e) {
                encodedContractDateState = contractDateState;
            }
        }
        if (!TextUtils.isEmpty(mouState)) {
            try {
                String[] stateArray = mouState.split(",");
                // The MOU state filter gets the same treatment. stateArray is a new local in each
                // block, so the two state filters never share an array.
                encodedMouState = URLEncoder.encode(JsonUtils.getGson().toJson(stateArray), "UTF-8");
            } catch (Exception e) {
                encodedMouState = mouState;
            }
        }

        // pageSize comes before pageNumber here, the reverse of the other paged calls in this
        // class. Both are ints, so swapping them still compiles.
        mClientAPI.getMouList(encodedBranchId, encodedUserId, encodedContractDateState,
                encodedMouState, searchText, pageSize, pageNumber,
                new OnHttpBeanListener<MouListWrapper>() {
            @Override
            public void onSuccess(MouListWrapper bean) {
                // Both branches hide loading before reporting to the callback.
                callback.onHideing();
                callback.onSuccess(bean);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onHideing();
                callback.onFailed(errorCode, errorMessage);
            }
        });
    }

    public void getMouListTotal(String branchId, String userId, String contractDateState, String mouState,
                                String searchText, final IHttpBeanCallback<MouListTotalBean> callback) {
        // Repeats getMouList's encoding of the same four filters without paging. Any change to one
        // encoding block should be mirrored in the other so both calls receive filters in the same
        // form.
        callback.onShowing();

        String encodedBranchId = "";
        String encodedUserId = "";
        if (!TextUtils.isEmpty(branchId)) {
            try {
                // Example as in getMouList: "4" alone becomes ["4"] and then %5B%224%22%5D. A
                // single id is still wrapped in an array.
                String[] branchIdArray = branchId.split(",");
                encodedBranchId = URLEncoder.encode(JsonUtils.getGson().toJson(branchIdArray), "UTF-8");
            } catch (Exception e) {
                encodedBranchId = branchId;
            }
        }

        if (!TextUtils.isEmpty(userId)) {
            try {
                String[] userIdArray = userId.split(",");
                encodedUserId = URLEncoder.encode(JsonUtils.getGson().toJson(userIdArray), "UTF-8");
            } catch (Exception e) {
                encodedUserId = userId;
            }
        }

        String encodedContractDateState = "";
        String encodedMouState = "";
        if (!TextUtils.isEmpty(contractDateState)) {
            try {
                String[] stateArray = contractDateState.split(",");
                encodedContractDateState = URLEncoder.encode(JsonUtils.getGson().toJson(stateArray), "UTF-8");
            } catch (Exception e) {
                encodedContractDateState = contractDateState;
            }
        }
        if (!TextUtils.isEmpty(mouState)) {
            try {
                String[] stateArray = mouState.split(",");
                encodedMouState = URLEncoder.encode(JsonUtils.getGson().toJson(stateArray), "UTF-8");
            } catch (Exception e) {
                encodedMouState = mouState;
            }
        }

        // searchText is sent raw, like in getMouList. Only the four filter arguments are encoded.
        mClientAPI.getMouListTotal(encodedBranchId, encodedUserId, encodedContractDateState,
                encodedMouState, searchText,
                new OnHttpBeanListener<MouListTotalBean>() {
            @Override
            public void onSuccess(MouListTotalBean bean) {
                callback.onHideing();
                callback.onSuccess(bean);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onHideing();
                callback.onFailed(errorCode, errorMessage);
            }
        });
    }

    public void getMouIndexData(final IHttpBeanCallback<MouIndexDataWrapper> callback) {
        // Takes no input. onHideing runs before the callback in both branches.
        callback.onShowing();
        mClientAPI.getMouIndexData(new OnHttpBeanListener<MouIndexDataWrapper>() {
            @Override
            public void onSuccess(MouIndexDataWrapper bean) {
                callback.onHideing();
                callback.onSuccess(bean);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onHideing();
                callback.onFailed(errorCode, errorMessage);
            }
        });

    }

    public void getMouDetail(String mouContractId, final IHttpBeanCallback<MouDetailWrapper> callback) {
        // Loads the MouDetailWrapper for one MOU contract id, hiding loading before reporting.
        callback.onShowing();
        mClientAPI.getMouDetail(mouContractId, new OnHttpBeanListener<MouDetailWrapper>() {
            @Override
            public void onSuccess(MouDetailWrapper bean) {
                callback.onHideing();
                callback.onSuccess(bean);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onHideing();
                callback.onFailed(errorCode, errorMessage);
            }
        });
    }

    public void getMouMainEditData(String mouId, final IHttpBeanCallback<MouMainEditWrapper> callback) {
        // Delivers the MouMainEditWrapper before onHideing, the reverse of the order used in
        // getMouDetail.
        callback.onShowing();
        mClientAPI.getMouMainEditData(mouId, new OnHttpBeanListener<MouMainEditWrapper>() {
            @Override
            public void onSuccess(MouMainEditWrapper bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void submitMouMainInfo(String mouId, String mouLogo, final IHttpBeanCallback<Object> callback) {
        // The callback is typed Object, so whatever ClientAPI returns on success is forwarded
        // without any type.
        callback.onShowing();
        mClientAPI.submitMouMainInfo(mouId, mouLogo, new OnHttpBeanListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void getMouContractEditData(String mouId, String mouContractId, final IHttpBeanCallback<MouContractEditWrapper> callback) {
        // mouId and mouContractId are adjacent Strings. Their order must match the ClientAPI call.
        callback.onShowing();
        mClientAPI.getMouContractEditData(mouId, mouContractId, new OnHttpBeanListener<MouContractEditWrapper>() {
            @Override
            public void onSuccess(MouContractEditWrapper bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });

    }

    public void submitMouContractInfo(String mouId,
                                      String mouContractId,
                                      String type,
                                      String mouBranchId,
                                      String mouUserId,
                                      String mouContractState,
                                      String mouContractStart,
                                      String mouContractEnd,
                                      String mouContractTerm,
                                      String mouLimitAmount,
                                      String mouInterestRate,
                                      String mouLoanTerms,
                                      String mouTotalInitVehicle,
                                      String mouTotalInitStaff,
                                      String mouTitle,
                                      String mouCustomCode, final IHttpBeanCallback<Object> callback) {
        // Sixteen Strings are forwarded positionally, including dates, amounts and counts, with
        // nothing parsed here. The success value is an untyped Object, as in submitMouMainInfo.
        callback.onShowing();
        mClientAPI.submitMouContractInfo(mouId,
                mouContractId,
                type,
                mouBranchId,
                mouUserId,
                mouContractState,
                mouContractStart,
                mouContractEnd,
                mouContractTerm,
                mouLimitAmount,
                mouInterestRate,
                mouLoanTerms,
                mouTotalInitVehicle,
                mouTotalInitStaff,
                mouTitle,
                mouCustomCode,
                new OnHttpBeanListener<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        callback.onSuccess(bean);
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        callback.onFailed(errorCode, errorMessage);
                        callback.onHideing();
                    }
                });
    }

    public void getMouContractList(String mouId, String state, int pageNumber, int pageSize, final IHttpBeanCallback<MouContractListWrapper> callback) {
        // state is a String filter; pageNumber and pageSize are ints in that order. Loading is
        // hidden before either result is reported.
        callback.onShowing();
        mClientAPI.getMouContractList(mouId, state, pageNumber, pageSize, new OnHttpBeanListener<MouContractListWrapper>() {
            @Override
            public void onSuccess(MouContractListWrapper bean) {
                callback.onHideing();
                callback.onSuccess(bean);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onHideing();
                callback.onFailed(errorCode, errorMessage);
            }
        });
    }

    public void getMouFeeList(String mouContractId, final IHttpListCallback<MouFeeBean> callback) {
        // Never calls onShowing or onHideing; only success and failure are forwarded. A caller
        // that shows a loading view around this call must clear it itself.
        mClientAPI.getMouFeeList(mouContractId, new OnHttpListListener<MouFeeBean>() {
            @Override
            public void onSuccess(List<MouFeeBean> list) {
                callback.onSuccess(list);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
            }
        });
    }

    public void getMouFeeEditData(String mouContractId, String mouFeeId, final IHttpBeanCallback<MouFeeEditWrapper> callback) {
        // Loads the MouFeeEditWrapper for a contract and fee pair. It is delivered before
        // onHideing.
        callback.onShowing();
        mClientAPI.getMouFeeEditData(mouContractId, mouFeeId, new OnHttpBeanListener<MouFeeEditWrapper>() {
            @Override
            public void onSuccess(MouFeeEditWrapper bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void submitMouFeeAdd(String mouContractId,
                                String ifcId,
                                String currency,
                                String amount,
                                String amountType,
                                String remark,
                                final IHttpEmptyCallback callback) {
        // amount and amountType are Strings forwarded without parsing, next to ifcId, currency and
        // remark.
        callback.onShowing();
        mClientAPI.submitMouFeeAdd(mouContractId, ifcId, currency, amount, amountType, remark, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void submitMouFeeEdit(String uid,
                                 String ifcId,
                                 String currency,
                                 String amount,
                                 String amountType,
                                 String remark,
                                 final IHttpEmptyCallback callback) {
        // Takes the same values as submitMouFeeAdd, with uid in place of mouContractId.
        callback.onShowing();
        mClientAPI.submitMouFeeEdit(uid, ifcId, currency, amount, amountType, remark, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void deleteMouFee(final String uid, final IHttpEmptyCallback callback) {
        // Deletes one MOU fee by uid. The callback is notified before loading is cleared.
        callback.onShowing();
        mClientAPI.deleteMouFee(uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void getMouBusinessList(String mouId, final IHttpListCallback<MouBusinessBean> callback) {
        // Like getMouFeeList, it forwards only success and failure and never touches the loading
        // state.
        mClientAPI.getMouBusinessList(mouId, new OnHttpListListener<MouBusinessBean>() {
            @Override
            public void onSuccess(List<MouBusinessBean> list) {
                callback.onSuccess(list);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
            }
        });
    }

    public void getMouBusinessEditData(String mouId, String mousBusinessId, final IHttpBeanCallback<MouBusinessEditWrapper> callback) {
        // Loads the MouBusinessEditWrapper for mouId and mousBusinessId. It is delivered before
        // onHideing.
        callback.onShowing();
        mClientAPI.getMouBusinessEditData(mouId, mousBusinessId, new OnHttpBeanListener<MouBusinessEditWrapper>() {
            @Override
            public void onSuccess(MouBusinessEditWrapper bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void submitMouBusiness(String mouId,
                                  String businessId,
                                  String businessName,
                                  String month,
                                  String income,
                                  String expense, final IHttpEmptyCallback callback) {
        // month, income and expense are Strings sent as given. Here loading is hidden before the
        // callback is notified.
        callback.onShowing();
        mClientAPI.submitMouBusiness(mouId, businessId, businessName, month, income, expense, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onHideing();
                callback.onFailed(errorCode, errorMessage);
            }
        });
    }

    public void getMouLocationList(String mouId, int pageNumber, int pageSize, int isActive, final IHttpBeanCallback<MouLocationListWrapper> callback) {
        // isActive is an int filter. As with the other MOU list helpers, no loading hooks are
        // called.
        mClientAPI.getMouLocationList(mouId, pageNumber, pageSize, isActive,
                new OnHttpBeanListener<MouLocationListWrapper>() {
                    @Override
                    public void onSuccess(MouLocationListWrapper bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        callback.onFailed(errorCode, errorMessage);
                    }
                });
    }

    public void getMouLocationEditData(String mouId,
                                       String mouLocationId,
                                       final IHttpBeanCallback<MouLocationEditWrapper> callback) {
        // Loads the MouLocationEditWrapper for mouId and mouLocationId, reporting before hiding.
        callback.onShowing();
        mClientAPI.getMouLocationEditData(mouId,
                mouLocationId, new OnHttpBeanListener<MouLocationEditWrapper>() {
                    @Override
                    public void onSuccess(MouLocationEditWrapper bean) {
                        callback.onSuccess(bean);
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        callback.onFailed(errorCode, errorMessage);
                        callback.onHideing();
                    }
                });
    }

    public void submitMouLocation(String mouId,
                                  String mouLocationId,
                                  String typeId,
                                  String state,
                                  String companyName,
                                  String phoneCountry,
                                  String phone,
                                  String companyOwnership,
                                  String totalVehicle,
                                  String totalStaff,
                                  String area,
                                  String startDate,
                                  String endDate,
                                  String noticeRental,
                                  String remark,
                                  final IHttpEmptyCallback callback) {
        // Fifteen Strings, including the phone parts, counts, area and dates, are forwarded
        // positionally without conversion.
        callback.onShowing();
        mClientAPI.submitMouLocation(mouId,
                mouLocationId,
                typeId,
                state,
                companyName,
                phoneCountry,
                phone,
                companyOwnership,
                totalVehicle,
                totalStaff,
                area,
                startDate,
                endDate,
                noticeRental,
                remark,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        callback.onFailed(errorCode, errorMessage);
                        callback.onHideing();
                    }
                });
    }

    public void getMouLocationAddressEditData(String mouLocationId,
                                              String locationAddressId,
                                              final IHttpBeanCallback<MouLocationAddressEditWrapper> callback) {
        // Loads the MouLocationAddressEditWrapper for a location and address pair. It is delivered
        // before onHideing.
        callback.onShowing();
        mClientAPI.getMouLocationAddressEditData(mouLocationId, locationAddressId, new OnHttpBeanListener<MouLocationAddressEditWrapper>() {
            @Override
            public void onSuccess(MouLocationAddressEditWrapper bean) {
                callback.onSuccess(bean);
                callback.onHideing();

            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void submitMouLocationAddress(String mouLocationId,
                                         String provinceId,
                                         String cityId,
                                         String districtId,
                                         String precinctId,
                                         String street,
                                         String houseNumber,
                                         String addressGroup,
                                         String coordX,
                                         String coordY,
                                         String locationAddress,
                                         String locationLibId,
                                         final IHttpEmptyCallback callback) {
        // coordX and coordY are Strings, as in the residence address methods. locationLibId is
        // passed last before the callback.
        callback.onShowing();
        mClientAPI.submitMouLocationAddress(mouLocationId,
                provinceId,
                cityId,
                districtId,
                precinctId,
                street,
                houseNumber,
                addressGroup,
                coordX,
                coordY,
                locationAddress,
                locationLibId,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        callback.onFailed(errorCode, errorMessage);
                        callback.onHideing();
                    }
                });
    }

    public void getMouMemberEditData(final String mouId,
                                     final String mouMemberId,
                                     final IHttpBeanCallback<MouMemberEditWrapper> callback) {
        // mouId and mouMemberId are passed in that order, and the wrapper is reported before
        // loading is cleared.
        callback.onShowing();
        mClientAPI.getMouMemberEditData(mouId, mouMemberId, new OnHttpBeanListener<MouMemberEditWrapper>() {
            @Override
            public void onSuccess(MouMemberEditWrapper bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void submitMouMember(String mouId,
                                String mouMemberId,
                                String memberId,
                                String type,
                                String relationNameCode,
                                String sort,
                                final IHttpEmptyCallback callback) {
        // sort is a String, not an int, and is forwarded unchanged with the other member fields.
        callback.onShowing();
        mClientAPI.submitMouMember(mouId, mouMemberId, memberId, type, relationNameCode, sort, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void deleteMouMember(final String uid, final IHttpEmptyCallback callback) {
        // Deletes one MOU member by uid. The callback hears the result before onHideing.
        callback.onShowing();
        mClientAPI.deleteMouMember(uid, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();

            }
        });
    }

    public void searchMemberPage(String searchText, int pageNumber, int pageSize, final IHttpBeanCallback<SearchMemberWrapper> callback) {
        // Paged member search: pageNumber then pageSize as ints. The SearchMemberWrapper reaches
        // onSuccess before onHideing.
        callback.onShowing();
        mClientAPI.searchMemberPage(searchText, pageNumber, pageSize, new OnHttpBeanListener<SearchMemberWrapper>() {
            @Override
            public void onSuccess(SearchMemberWrapper bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void getMouAttachmentEditData(String id,
                                         String refTable,
                                         String refTableId,
                                         final IHttpBeanCallback<MouAttachmentEditWrapper> callback) {
        callback.onShowing();
        // The ClientAPI listener here is typed Object, and the MouAttachmentEditWrapper is built
        // locally from that response.
        mClientAPI.getMouAttachmentEditData(id, refTable, refTableId, new OnHttpBeanListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                try {
                    // A null response gives a null json String; otherwise the object's toString
                    // output is treated as the JSON text.
                    String json = bean == null ? null : bean.toString();
                    MouAttachmentEditWrapper data = null;
                    // Only non-empty text is parsed. A null or empty response leaves data null,
                    // and onSuccess still runs with null instead of onFailed.
                    if (json != null && !json.isEmpty()) {
                        // Parses with the shared Gson from JsonUtils into
                        // MouAttachmentEditWrapper. A parsing exception is handled by the catch
                        // below.
                        data = JsonUtils.getGson().fromJson(json, MouAttachmentEditWrapper.class);
                    }

                    callback.onSuccess(data);
                } catch (Exception e) {
                    // The try also covers callback.onSuccess. Any exception, whether from parsing
                    // or from the callback's own handler, is printed and reported as onFailed with
                    // code -1 and the exception message, which may be null.
                    e.printStackTrace();
                    callback.onFailed(-1, e.getMessage());
                }

                // Runs after both the normal path and the catch, so loading is cleared on every
                // success response whether it parsed or not.
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void submitMouAttachment(String mouContractId,
                                    String id,
                                    String refTable,
                                    String refTableId,
                                    String attachmentTitleId,
                                    String attachmentRemark,
                                    String imageListJson,
                                    String attachmentListJson,
                                    final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The image and attachment lists arrive as ready-made JSON Strings, not lists. They are
        // forwarded as given after the ids, title id and remark.
        mClientAPI.submitMouAttachment(mouContractId, id, refTable, refTableId, attachmentTitleId, attachmentRemark, imageListJson, attachmentListJson, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void deleteMouAttachment(String mouAttachmentId, final IHttpEmptyCallback callback) {
        // Deletes one MOU attachment by id and reports before clearing the loading state.
        callback.onShowing();
        mClientAPI.deleteMouAttachment(mouAttachmentId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void getMouHistoryIndexData(final IHttpBeanCallback<MouHistoryIndexDataWrapper> callback) {
        // Takes no input. The wrapper is delivered before onHideing.
        callback.onShowing();

        mClientAPI.getMouHistoryIndexData(new OnHttpBeanListener<MouHistoryIndexDataWrapper>() {
            @Override
            public void onSuccess(MouHistoryIndexDataWrapper bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }

    public void getMouHistoryList(String mouId,
                                  String refTable,
                                  String searchStartDate,
                                  String searchEndDate,
                                  int pageNumber, int pageSize,
                                  final IHttpBeanCallback<MouHistoryListWrapper> callback) {
        callback.onShowing();
        // The search dates are Strings passed without checks. On success loading is hidden first;
        // on failure the callback is told first.
        mClientAPI.getMouHistoryList(mouId, refTable, searchStartDate, searchEndDate, pageNumber, pageSize, new OnHttpBeanListener<MouHistoryListWrapper>() {
            @Override
            public void onSuccess(MouHistoryListWrapper bean) {
                callback.onHideing();
                callback.onSuccess(bean);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
                callback.onHideing();
            }
        });
    }


    /**
     * ***********************MOU****end*********************
     */
}
