/*
 * Forwards task-related requests from the screens to one TaskAPI object and passes each outcome
 * back through the caller's IHttpBeanCallback, IHttpListCallback or IHttpEmptyCallback. Every
 * public method has the same shape. It calls onShowing synchronously, starts the TaskAPI request
 * with an anonymous listener, and when that listener fires it calls onSuccess or onFailed together
 * with onHideing. The methods differ only in the arguments they forward and the few conversions
 * they make, such as rendering page numbers as text or encoding comma-separated selections through
 * encodeMultiSelectParam. The read methods and the two visit-data posts report the result before
 * onHideing; the submit and add-log methods call onHideing before onSuccess.
 */
package com.selvovik.co.presenter;

import android.text.TextUtils;

import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.WriteOffLogHistoryWrapper;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.Task;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.WriteOffDetailBean;
import com.selvovik.co.bean.WriteOffLogDetailBean;
import com.selvovik.co.bean.common.SubmitBatchDataBean;
import com.selvovik.co.bean.portfolio.CategoryListItem;
import com.selvovik.co.bean.portfolio.IPortfolioClient;
import com.selvovik.co.bean.portfolio.InstitutionListItem;
import com.selvovik.co.bean.portfolio.PortfolioContact;
import com.selvovik.co.bean.portfolio.VisitDetail;
import com.selvovik.co.bean.task.AdvanceTrackingAttachmentWrapperBean;
import com.selvovik.co.bean.task.AdvanceTrackingDetailBean;
import com.selvovik.co.bean.task.AdvanceTrackingIndexBean;
import com.selvovik.co.bean.task.AdvanceTrackingListWrapper;
import com.selvovik.co.bean.task.AuditPostCheckAddPageBean;
import com.selvovik.co.bean.task.AuditPostCheckBean;
import com.selvovik.co.bean.task.AuditPostCheckDetailBean;
import com.selvovik.co.bean.task.AuditPostCheckHistoryWrapper;
import com.selvovik.co.bean.task.AuditPostCheckIndexBean;
import com.selvovik.co.bean.task.AuditPostCheckListWrapper;
import com.selvovik.co.bean.task.AuditPostCheckLogDetailBean;
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.bean.task.FallingDueListWrapper;
import com.selvovik.co.bean.task.FallingDueLogBean;
import com.selvovik.co.bean.task.FallingDueLogHistoryWrapper;
import com.selvovik.co.bean.task.LocationDetailBean;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.bean.task.SupportingTaskDetailParamsBean;
import com.selvovik.co.bean.task.SupportingTaskListBean;
import com.selvovik.co.bean.task.SupportingTaskSearchItemBean;
import com.selvovik.co.bean.task.VehicleTrackingBean;
import com.selvovik.co.bean.task.VehicleTrackingConfigBean;
import com.selvovik.co.bean.task.VehicleTrackingListWrapper;
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;
import com.selvovik.co.bean.task.VehicleTrackingLogHistoryWrapper;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.JsonUtils;

import java.net.URLEncoder;
import java.util.List;

/**
 * <<< 任务
 */
public class TaskPresenter {
    /**
     * The single TaskAPI that all request methods share; it is assigned only in the constructor,
     * so every call made through one presenter goes through the same API object.
     */
    private TaskAPI mTaskAPI;

    /**
     * Creates its own TaskAPI instead of receiving one, so each presenter owns an independent API
     * object and no other implementation can be supplied from outside.
     */
    public TaskPresenter() {
        mTaskAPI = new TaskAPI();
    }

    /**
     * Asks TaskAPI.checkApplicationTaskNumber for a Task bean without any input. The bean reaches
     * onSuccess unchanged, and onHideing follows whichever outcome the listener reports.
     */
    public void getCheckApplicationTaskNum(final IHttpBeanCallback<Task> callback) {
        // Runs synchronously before the request is issued, so the caller always gets onShowing
        // first, even if TaskAPI reports a failure straight away.
        callback.onShowing();
        mTaskAPI.checkApplicationTaskNumber(new OnHttpBeanListener<Task>() {
            @Override
            public void onSuccess(Task bean) {
                // The result is delivered before onHideing, so a caller reacting to onHideing has
                // already received the data.
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                // code and msg pass through untouched; onHideing still follows, so the progress
                // state is cleared on failure as well as on success.
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Loads the portfolio client list without filters and hands the List<IPortfolioClient> to the
     * callback exactly as received; nothing is sorted, copied or null-checked here.
     */
    public void getPortfolioClientInfoList(final IHttpListCallback<IPortfolioClient> callback) {
        callback.onShowing();
        mTaskAPI.getPortfolioClientInfoList(new OnHttpListListener<IPortfolioClient>() {
            @Override
            public void onSuccess(List<IPortfolioClient> list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Returns the same kind of list as getPortfolioClientInfoList, narrowed by searchKey and a
     * fromDate/toDate range. The three strings go to TaskAPI as given, so any date format or
     * empty-value handling is decided there.
     */
    public void searchPortfolioClientInfoList(String searchKey, String fromDate, String toDate, final IHttpListCallback<IPortfolioClient> callback) {
        callback.onShowing();
        mTaskAPI.searchPortfolioClientInfoList(searchKey, fromDate, toDate, new OnHttpListListener<IPortfolioClient>() {
            @Override
            public void onSuccess(List<IPortfolioClient> list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Fetches a PortfolioContact keyed by clientID and alertDataId, in that order. Neither id is
     * checked, so a null or empty id reaches TaskAPI unchanged.
     */
    public void getContractList(String clientID, String alertDataId, final IHttpBeanCallback<PortfolioContact> callback) {
        callback.onShowing();
        mTaskAPI.getContractList(clientID, alertDataId, new OnHttpBeanListener<PortfolioContact>() {
            @Override
            public void onSuccess(PortfolioContact contact) {
                callback.onSuccess(contact);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Fetches the VisitDetail for one visitId and relays the bean as is; on failure the caller
     * gets TaskAPI's code and message, followed by onHideing.
     */
    public void getVisitRecordDetail(String visitId, final IHttpBeanCallback<VisitDetail> callback) {
        callback.onShowing();
        mTaskAPI.getVisitRecordDetail(visitId, new OnHttpBeanListener<VisitDetail>() {
            @Override
            public void onSuccess(VisitDetail detail) {
                callback.onSuccess(detail);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Loads the institution options as a plain list with no parameters and relays them unchanged.
     */
    public void getInstitutionList(final IHttpListCallback<InstitutionListItem> callback) {
        callback.onShowing();
        mTaskAPI.getInstitutionList(new OnHttpListListener<InstitutionListItem>() {
            @Override
            public void onSuccess(List<InstitutionListItem> list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Loads the category options as a plain list with no parameters, with the same relay order as
     * the other list reads.
     */
    public void getCategoryList(final IHttpListCallback<CategoryListItem> callback) {
        callback.onShowing();
        mTaskAPI.getCategoryList(new OnHttpListListener<CategoryListItem>() {
            @Override
            public void onSuccess(List<CategoryListItem> list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Updates the visit record identified by visitID. imageListStr and categorys are already text
     * when they arrive, so the caller does the serialising. Unlike the submit methods further
     * down, success is reported before onHideing.
     */
    public void postVisitDataChanged(String visitID, String alertID, String alertDataID, String institutionID,
                                     String reason, String remark, String state, String visitDate,
                                     String imageListStr, String categorys, final IHttpEmptyCallback callback) {
        callback.onShowing();
        mTaskAPI.postVisitDataChanged(visitID, alertID, alertDataID, institutionID, reason, remark, state, visitDate,
                imageListStr, categorys, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                        callback.onHideing();
                    }
                });
    }

    /**
     * Creates a visit record from the same fields as postVisitDataChanged minus visitID; the
     * missing id is the only argument-level difference between creating and updating.
     */
    public void addVisitDataChanged(String alertID, String alertDataID, String institutionID, String reason,
                                    String remark, String state, String visitDate, String imageListStr, String categorys,
                                    final IHttpEmptyCallback callback) {
        callback.onShowing();
        mTaskAPI.addVisitDataChanged(alertID, alertDataID, institutionID, reason, remark, state, visitDate, imageListStr, categorys,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                        callback.onHideing();
                    }
                });
    }

    /**
     * 获取催收应收Checking列表
     */
    public void getWriteOffCheckingList(int page, int countPerPage, String coNameID, String username, String telNumber, String contractNumber, String branchID, String cidNumber, final IHttpBeanCallback<WriteOffListWrapper> callback) {
        // page and countPerPage are converted with String.valueOf, so page 3 with countPerPage 20
        // goes out as "3" and "20".
        callback.onShowing();
        // The literal "checking" comes first and selects the list kind, with coNameID second. Each
        // "" + prefix turns the filter into a String; a null argument becomes the text "null"
        // rather than staying null, and an empty string stays empty. cidNumber is passed ahead of
        // contractNumber, which is not this method's own parameter order.
        mTaskAPI.getWriteOffList("checking", coNameID, String.valueOf(page), String.valueOf(countPerPage), "" + username, "" + telNumber, "" + cidNumber, "" + contractNumber, "" + branchID, new OnHttpBeanListener<WriteOffListWrapper>() {
            @Override
            public void onSuccess(WriteOffListWrapper list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取催收Fail承诺列表
     */
    public void getWriteOffPromiseList(int page, int countPerPage, String coNameID, String fromDate, String toDate, String username, String telNumber, String contractNumber, String branchID, String cidNumber, final IHttpBeanCallback<WriteOffListWrapper> callback) {
        // Adds a fromDate/toDate range to the filters that the checking and done lists take; both
        // dates are forwarded without conversion.
        callback.onShowing();
        // This call has a different argument layout from the checking list: coNameID and the date
        // range come first and the literal "promise" follows them, so it uses a getWriteOffList
        // signature with more parameters. The "" + prefixes behave as in the checking list and
        // turn a null filter into "null".
        mTaskAPI.getWriteOffList(coNameID, fromDate, toDate, "promise", String.valueOf(page), String.valueOf(countPerPage), "" + username, "" + telNumber, "" + cidNumber, "" + contractNumber, "" + branchID, new OnHttpBeanListener<WriteOffListWrapper>() {
            @Override
            public void onSuccess(WriteOffListWrapper list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取催收已触关闭列表
     */
    public void getWriteOffDoneList(int page, int countPerPage, String coNameID, String username, String telNumber, String contractNumber, String branchID, String cidNumber, final IHttpBeanCallback<WriteOffListWrapper> callback) {
        // Uses the same conversions as the checking list: page and countPerPage become decimal
        // strings via String.valueOf.
        callback.onShowing();
        // Identical to the checking call except for the leading literal "done", so the checking
        // and done tabs go through one TaskAPI method and differ only in that first argument.
        mTaskAPI.getWriteOffList("done", coNameID, String.valueOf(page), String.valueOf(countPerPage), "" + username, "" + telNumber, "" + cidNumber, "" + contractNumber, "" + branchID, new OnHttpBeanListener<WriteOffListWrapper>() {
            @Override
            public void onSuccess(WriteOffListWrapper list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取催收合同详情
     */
    public void getWriteOffDetail(String contractID, final IHttpBeanCallback<WriteOffDetailBean> callback) {
        // Loads the detail of one contract by contractID and passes the WriteOffDetailBean on
        // unchanged.
        callback.onShowing();
        mTaskAPI.getWriteOffDetail(contractID, new OnHttpBeanListener<WriteOffDetailBean>() {
            @Override
            public void onSuccess(WriteOffDetailBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 提交催收订单不成单
     */
    public void submitWriteOffDetailInfo(String contractID, String stateID, String remark, List<ImageListBean> imageListBeans, List<UploadFileBean> fileBeans, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The image and file lists are handed to TaskAPI as list objects; any serialising or
        // uploading of them happens inside TaskAPI, not in this presenter.
        mTaskAPI.submitWriteOffDetailInfo(contractID, stateID, remark, imageListBeans, fileBeans, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // On success onHideing runs before onSuccess, the reverse of the read methods, so
                // a caller that leaves the screen in onSuccess has already cleared its progress
                // state. On failure the order is onFailed and then onHideing.
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 提交催收log
     */
    public void addWriteOffLog(String contractId, String reason, String promise, String amount, String date,
                               String remark, String lat, String lng, String possibility,
                               List<ImageListBean> imageListBean, final IHttpEmptyCallback callback) {
        // Submits one write-off log. lat and lng arrive as strings here, whereas
        // submitFallingDueLog and the vehicle submits take coordinates as doubles.
        callback.onShowing();
        // TaskAPI.addWriteOffLog expects the image list before possibility, even though this
        // signature declares possibility first. Both neighbours of the list are Strings, so a
        // reordering mistake would not fail to compile.
        mTaskAPI.addWriteOffLog(contractId, reason, promise, amount, date, remark, lat, lng, imageListBean, possibility, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // Progress is hidden before success is reported, as in submitWriteOffDetailInfo; a
                // failure is still reported before hiding.
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取被催收人LOG列表
     */
    public void getWriteOffLogHistoryList(String contractID, int currentPage, int pageSize, final IHttpBeanCallback<WriteOffLogHistoryWrapper> callback) {
        // Pages through the log history of one contract. currentPage and pageSize stay ints in
        // this call, while the write-off list methods above convert their page numbers to text
        // first.
        callback.onShowing();
        mTaskAPI.getWriteOffLogHistory(contractID, currentPage, pageSize, new OnHttpBeanListener<WriteOffLogHistoryWrapper>() {
            @Override
            public void onSuccess(WriteOffLogHistoryWrapper list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 获取被催收人LOG详情
     */
    public void getWriteOffLogHistoryDetail(String logID, final IHttpBeanCallback<WriteOffLogDetailBean> callback) {
        // Loads one log entry by logID and relays the WriteOffLogDetailBean unchanged.
        callback.onShowing();
        mTaskAPI.getWriteOffLogDetail(logID, new OnHttpBeanListener<WriteOffLogDetailBean>() {
            @Override
            public void onSuccess(WriteOffLogDetailBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 旧贷款-获取催收应收Checking列表
     */
    public void getOldWriteOffCheckingList(int page, int countPerPage, String coNameID, String username, String telNumber, String contractNumber, String branchID, String cidNumber, final IHttpBeanCallback<WriteOffListWrapper> callback) {
        // page and countPerPage are converted with String.valueOf, just as in the new-loan lists.
        callback.onShowing();
        // In the old-loan call the literal "checking" comes first, then the page number and page
        // size, and only then coNameID; the new-loan call puts coNameID second. The "" + prefixes
        // turn a null filter into the text "null".
        mTaskAPI.getOldWriteOffList("checking", String.valueOf(page), String.valueOf(countPerPage), coNameID, "" + username, "" + telNumber, "" + cidNumber, "" + contractNumber, "" + branchID, new OnHttpBeanListener<WriteOffListWrapper>() {
            @Override
            public void onSuccess(WriteOffListWrapper list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 旧贷款-获取催收Fail承诺列表
     */
    public void getOldWriteOffPromiseList(int page, int countPerPage, String coNameID, String fromDate, String toDate, String username, String telNumber, String contractNumber, String branchID, String cidNumber, final IHttpBeanCallback<WriteOffListWrapper> callback) {
        // Old-loan promise list; it adds a fromDate/toDate range to the old-loan checking filters.
        callback.onShowing();
        // "promise" stays first here, as in the other old-loan lists, and fromDate and toDate are
        // inserted right after coNameID; the new-loan promise call starts with coNameID instead.
        mTaskAPI.getOldWriteOffList("promise", String.valueOf(page), String.valueOf(countPerPage), coNameID, fromDate, toDate, "" + username, "" + telNumber, "" + cidNumber, "" + contractNumber, "" + branchID, new OnHttpBeanListener<WriteOffListWrapper>() {
            @Override
            public void onSuccess(WriteOffListWrapper list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 旧贷款-获取催收已触关闭列表
     */
    public void getOldWriteOffDoneList(int page, int countPerPage, String coNameID, String username, String telNumber, String contractNumber, String branchID, String cidNumber, final IHttpBeanCallback<WriteOffListWrapper> callback) {
        // Same conversions as the other old-loan lists: page numbers become decimal strings.
        callback.onShowing();
        // Differs from the old-loan checking call only in the literal "done", so the old-loan
        // checking and done tabs also share one TaskAPI method.
        mTaskAPI.getOldWriteOffList("done", String.valueOf(page), String.valueOf(countPerPage), coNameID, "" + username, "" + telNumber, "" + cidNumber, "" + contractNumber, "" + branchID, new OnHttpBeanListener<WriteOffListWrapper>() {
            @Override
            public void onSuccess(WriteOffListWrapper list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 旧贷款-获取催收合同详情
     */
    public void getOldWriteOffDetail(String contractID, final IHttpBeanCallback<WriteOffDetailBean> callback) {
        // Old-loan version of getWriteOffDetail; contractID goes to getOldWriteOffDetail and the
        // bean comes back through the same type, WriteOffDetailBean.
        callback.onShowing();
        mTaskAPI.getOldWriteOffDetail(contractID, new OnHttpBeanListener<WriteOffDetailBean>() {
            @Override
            public void onSuccess(WriteOffDetailBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 旧贷款-提交催收订单不成单
     */
    public void submitOldWriteOffDetailInfo(String contractID, String stateID, String remark, List<ImageListBean> imageListBeans, List<UploadFileBean> fileBeans, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The image and file lists are forwarded as objects, as in the new-loan submit.
        mTaskAPI.submitOldWriteOffDetailInfo(contractID, stateID, remark, imageListBeans, fileBeans, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // Hiding comes before success here too, while a failure is reported first and
                // hidden after.
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 旧贷款-提交催收log
     */
    public void addOldWriteOffLog(String contractId, String reason, String promise, String amount, String date,
                                  String remark, String lat, String lng, String possibility,
                                  List<ImageListBean> imageListBean, final IHttpEmptyCallback callback) {
        // Submits an old-loan log with exactly the same parameter set as addWriteOffLog, including
        // coordinates as strings.
        callback.onShowing();
        // Same ordering rule as the new-loan log: the image list goes ahead of possibility in the
        // TaskAPI call.
        mTaskAPI.addOldWriteOffLog(contractId, reason, promise, amount, date, remark, lat, lng, imageListBean, possibility, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // onHideing is called before onSuccess, matching the new-loan log submit.
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 旧贷款-获取被催收人LOG列表
     */
    public void getOldWriteOffLogHistoryList(String contractID, int currentPage, int pageSize, final IHttpBeanCallback<WriteOffLogHistoryWrapper> callback) {
        // Old-loan log history for one contract; currentPage and pageSize are forwarded as ints.
        callback.onShowing();
        mTaskAPI.getOldWriteOffLogHistory(contractID, currentPage, pageSize, new OnHttpBeanListener<WriteOffLogHistoryWrapper>() {
            @Override
            public void onSuccess(WriteOffLogHistoryWrapper list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 旧贷款-获取被催收人LOG详情
     */
    public void getOldWriteOffLogHistoryDetail(String logID, final IHttpBeanCallback<WriteOffLogDetailBean> callback) {
        // Loads one old-loan log entry by logID through getOldWriteOffLogDetail.
        callback.onShowing();
        mTaskAPI.getOldWriteOffLogDetail(logID, new OnHttpBeanListener<WriteOffLogDetailBean>() {
            @Override
            public void onSuccess(WriteOffLogDetailBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Queries the falling-due list with nineteen filter strings, forwarded in their declared order
     * with no defaults applied, so a null or empty filter reaches TaskAPI as given.
     */
    public void getFallingDueList(String type, String preLogDue, String dateType, String dueDay, String startDate,
                                  String endDate, String scoreType, String scoreStartDate, String scoreEndDate,
                                  String lastRepaymentBehavior, String availeSettlement, String branchID, String customerName,
                                  String coId, String tel, String customerCid, String contractNumber, String searchkey,
                                  String taskState, int page, int pageSize, final IHttpBeanCallback<FallingDueListWrapper> callback) {
        callback.onShowing();
        // page + "" and pageSize + "" render the ints as decimal text, so page 1 with pageSize 10
        // becomes "1" and "10", appended after taskState.
        mTaskAPI.getFallingDueList(type, preLogDue, dateType, dueDay, startDate, endDate, scoreType, scoreStartDate,
                scoreEndDate, lastRepaymentBehavior, availeSettlement, branchID, customerName, coId, tel, customerCid, contractNumber,
                searchkey, taskState,page + "", pageSize + "", new OnHttpBeanListener<FallingDueListWrapper>() {
                    @Override
                    public void onSuccess(FallingDueListWrapper list) {
                        callback.onSuccess(list);
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                        callback.onHideing();
                    }
                });
    }

    /**
     * Loads one falling-due record by schemeId and relays the FallingDueBean unchanged.
     */
    public void getFallingDueDetail(String schemeId, final IHttpBeanCallback<FallingDueBean> callback) {
        callback.onShowing();
        mTaskAPI.getFallingDueDetail(schemeId, new OnHttpBeanListener<FallingDueBean>() {
            @Override
            public void onSuccess(FallingDueBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 协办人员列表
     */
    public void getSearchOfficerList(String key, final IHttpListCallback<OfficerBean> callback) {
        // Searches officers by key through TaskAPI.getFallingDueOfficerList and relays the
        // OfficerBean list as received; key is not trimmed or checked for empty.
        callback.onShowing();
        mTaskAPI.getFallingDueOfficerList(key, new OnHttpListListener<OfficerBean>() {
            @Override
            public void onSuccess(List<OfficerBean> list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Loads a single falling-due log, which needs logId, memberId and schemeId together.
     */
    public void getFallingDueLogDetail(String logId, String memberId, String schemeId,
                                       final IHttpBeanCallback<FallingDueLogBean> callback) {
        callback.onShowing();
        // All three ids are forwarded unchanged, in the order logId, memberId, schemeId.
        mTaskAPI.getFallingDueLogDetail(logId, memberId, schemeId, new OnHttpBeanListener<FallingDueLogBean>() {
            @Override
            public void onSuccess(FallingDueLogBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 提交 LOG
     */
    public void submitFallingDueLog(String taskState, String schemeId, String logId, String relationId,
                                    String relationType, String relationName, String tel, String reason, String promise,
                                    String amount, String paidDate, String remark,
                                    double lat, double lng, String possibility, String statusID, String resultID, String additionalField,
                                    List<ImageListBean> imageListBeans, List<UploadFileBean> fileListBeans,
                                    List<String> officerIdList, final IHttpEmptyCallback callback) {
        // Submits a falling-due log. lat and lng are doubles, the remaining scalars are strings,
        // and the image, file and officer-id lists are passed as list objects in that order.
        callback.onShowing();
        // All twenty-one values go to TaskAPI in the same order as this method's parameters.
        mTaskAPI.submitFallingDueLog(taskState, schemeId, logId, relationId, relationType, relationName, tel, reason,
                promise, amount, paidDate, remark, lat, lng, possibility, statusID, resultID, additionalField,
                imageListBeans, fileListBeans, officerIdList, new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        // onHideing comes before onSuccess, as in the other submit methods.
                        callback.onHideing();
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Unlike most methods in this class, a failure also calls onHideing before
                        // onFailed, so an error dialog raised in onFailed appears after the
                        // progress state is already cleared.
                        callback.onHideing();
                        callback.onFailed(code, msg);
                    }
                });
    }

    /**
     * 获取LOG列表
     */
    public void getFallingDueLogHistoryList(String schemeId, String type, int page, int pageSize,
                                            final IHttpBeanCallback<FallingDueLogHistoryWrapper> callback) {
        // Pages the falling-due log history for one scheme. type is forwarded as given, and page
        // and pageSize become decimal strings such as "2" and "15".
        callback.onShowing();
        mTaskAPI.getFallingDueLogHistoryList(schemeId, type, page + "", pageSize + "", new OnHttpBeanListener<FallingDueLogHistoryWrapper>() {
            @Override
            public void onSuccess(FallingDueLogHistoryWrapper wrapper) {
                callback.onSuccess(wrapper);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Queries the vehicle tracking list with nineteen string filters plus paging. Flags such as
     * isToDo and isPlan are strings here, whereas getAuditSpotCheckLogList takes the same kind of
     * flags as ints.
     */
    public void getVehicleTrackingList(String isToDo, String isPlan, String searchType, String cidOrContractNo, String businessName,
                                       String businessId, String visitResult, String vehicleResult, String timeCycle, String assetType,
                                       String branchId, String clientCid, String contractNo, String clientName,
                                       String phone, String searchCoName, String assetSn,
                                       String assetName, String frameNo, int currentPage, int pageSize,
                                       final IHttpBeanCallback<VehicleTrackingListWrapper> callback) {
        callback.onShowing();
        // currentPage and pageSize are sent as decimal strings. Every other filter, including
        // branchId, is forwarded unchanged in the declared order.
        mTaskAPI.getVehicleTrackingList(isToDo, isPlan, searchType, cidOrContractNo, businessName, businessId, visitResult, vehicleResult,
                timeCycle, assetType, branchId, clientCid, contractNo, clientName,
                phone, searchCoName, assetSn, assetName, frameNo,
                currentPage + "", pageSize + "", new OnHttpBeanListener<VehicleTrackingListWrapper>() {
                    @Override
                    public void onSuccess(VehicleTrackingListWrapper wrapper) {
                        callback.onSuccess(wrapper);
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                        callback.onHideing();
                    }
                });
    }

    /**
     * Loads one tracked vehicle keyed by assetId and then contractId.
     */
    public void getVehicleTrackingDetail(String assetId, String contractId, final IHttpBeanCallback<VehicleTrackingBean> callback) {
        callback.onShowing();
        mTaskAPI.getVehicleTrackingDetail(assetId, contractId, new OnHttpBeanListener<VehicleTrackingBean>() {
            @Override
            public void onSuccess(VehicleTrackingBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Fetches a VehicleTrackingConfigBean for the same assetId/contractId pair, in the same order
     * as getVehicleTrackingDetail.
     */
    public void getVehicleTrackingAddLogConfig(String assetId, String contractId, final IHttpBeanCallback<VehicleTrackingConfigBean> callback) {
        callback.onShowing();
        mTaskAPI.getVehicleTrackingAddLogConfig(assetId, contractId, new OnHttpBeanListener<VehicleTrackingConfigBean>() {
            @Override
            public void onSuccess(VehicleTrackingConfigBean config) {
                callback.onSuccess(config);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Submits a vehicle tracking log. coord_x and coord_y are doubles; every other scalar,
     * including currentMileage and totalVehicle, is a string, and imageList and officerList are
     * forwarded as lists.
     */
    public void submitVehicleTrackingLog(String uid, String memberId, String contractId, String assetId, String business_id,
                                         String currentMileage, String vehicleResult, String nextVisitDate, double coord_x, double coord_y, String log_address_detail,
                                         String takeInDate, String takeOutDate, String totalVehicle,
                                         String additionalField, List<ImageListBean> imageList, List<String> officerList,
                                         final IHttpEmptyCallback callback) {
        callback.onShowing();
        mTaskAPI.submitVehicleTrackingLog(uid, memberId, contractId, assetId, business_id, currentMileage, vehicleResult, nextVisitDate, coord_x, coord_y, log_address_detail,
                takeInDate, takeOutDate, totalVehicle, additionalField, imageList, officerList,
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        // Progress is cleared before success is reported.
                        callback.onHideing();
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failure is also hidden before it is reported, matching
                        // submitFallingDueLog.
                        callback.onHideing();
                        callback.onFailed(code, msg);
                    }
                });
    }

    /**
     * Pages the tracking log history for one contract and asset, with contractId first and isPlan
     * as a string flag; currentPage and pageSize become decimal strings.
     */
    public void getVehicleTrackingLogHistoryList(String contractId, String assetId, String isPlan, int currentPage, int pageSize,
                                                 final IHttpBeanCallback<VehicleTrackingLogHistoryWrapper> callback) {
        callback.onShowing();
        mTaskAPI.getVehicleTrackingLogHistoryList(contractId, assetId, isPlan, currentPage + "", pageSize + "",
                new OnHttpBeanListener<VehicleTrackingLogHistoryWrapper>() {
                    @Override
                    public void onSuccess(VehicleTrackingLogHistoryWrapper wrapper) {
                        callback.onSuccess(wrapper);
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                        callback.onHideing();
                    }
                });
    }

    /**
     * Loads one tracking log entry by logId.
     */
    public void getVehicleTrackingLogDetail(String logId, final IHttpBeanCallback<VehicleTrackingLogDetailBean> callback) {
        callback.onShowing();
        mTaskAPI.getVehicleTrackingLogDetail(logId, new OnHttpBeanListener<VehicleTrackingLogDetailBean>() {
            @Override
            public void onSuccess(VehicleTrackingLogDetailBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Loads the audit spot-check index bean with no parameters.
     */
    public void getAuditSpotCheckLogIndex(final IHttpBeanCallback<AuditPostCheckIndexBean> callback) {
        callback.onShowing();
        mTaskAPI.getAuditSpotCheckLogIndex(new OnHttpBeanListener<AuditPostCheckIndexBean>() {
            @Override
            public void onSuccess(AuditPostCheckIndexBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Lists audit spot-check entries filtered by asset type, integer flags, branch and officer id
     * lists, a search type with text, and visit and vehicle results.
     */
    public void getAuditSpotCheckLogList(String assetType, int isPlan, int isToDo, int isOwn,
                                         List<String> branchIdList, String searchType,
                                         String searchText, String visitResult, String vehicleResult, List<String> searchCoIdList,int currentPage,int pageSize,
                                         final IHttpBeanCallback<AuditPostCheckListWrapper> callback) {
        callback.onShowing();
        // isPlan, isToDo, isOwn, currentPage and pageSize go to TaskAPI as ints. The branch and
        // searchCoIdList lists are passed as lists. Nothing is converted to text here, unlike the lists
        // that stringify page numbers.
        mTaskAPI.getAuditSpotCheckLogList(assetType, isPlan, isToDo, isOwn, branchIdList, searchType,
                searchText, visitResult, vehicleResult, searchCoIdList,currentPage,pageSize,new OnHttpBeanListener<AuditPostCheckListWrapper>() {
                    @Override
                    public void onSuccess(AuditPostCheckListWrapper wrapper) {
                        callback.onSuccess(wrapper);
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                        callback.onHideing();
                    }
                });
    }

    /**
     * Loads one audit spot-check entry keyed by assetId and then contractId, the same order as
     * getVehicleTrackingDetail.
     */
    public void getAuditSpotCheckLogDetail(String assetId, String contractId, final IHttpBeanCallback<AuditPostCheckDetailBean> callback) {
        callback.onShowing();
        mTaskAPI.getAuditSpotCheckLogDetail(assetId, contractId, new OnHttpBeanListener<AuditPostCheckDetailBean>() {
            @Override
            public void onSuccess(AuditPostCheckDetailBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Sends the selected AuditPostCheckBean list to obtain an AuditPostCheckAddPageBean. The list
     * is not checked here, so an empty or null selection still starts a request.
     */
    public void getAuditSpotCheckLogAddPageDataByList(List<AuditPostCheckBean> selectList,
                                                      final IHttpBeanCallback<AuditPostCheckAddPageBean> callback) {
        callback.onShowing();
        mTaskAPI.getAuditSpotCheckLogAddPageDataByList(selectList, new OnHttpBeanListener<AuditPostCheckAddPageBean>() {
            @Override
            public void onSuccess(AuditPostCheckAddPageBean config) {
                callback.onSuccess(config);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Submits one log for a batch of AuditPostCheckBean entries. Unlike the other submit methods
     * it uses a bean callback and returns a SubmitBatchDataBean instead of an empty callback.
     */
    public void submitAuditSpotCheckLog(String uid, List<AuditPostCheckBean> auditList, String businessId,
                                        String vehicleResult, String nextVisitDay, String takeInDate, String takeOutDate,
                                        double latitude, double longitude, String addressDetail, String additionalField,
                                        List<ImageListBean> imageListBeans, List<String> officerIdList,
                                        final IHttpBeanCallback<SubmitBatchDataBean> callback) {
        callback.onShowing();
        // latitude and longitude are doubles; auditList, imageListBeans and officerIdList are
        // forwarded as lists, in parameter order.
        mTaskAPI.submitAuditSpotCheckLog(uid, auditList, businessId, vehicleResult, nextVisitDay, takeInDate, takeOutDate,
                latitude, longitude, addressDetail, additionalField, imageListBeans, officerIdList,
                new OnHttpBeanListener<SubmitBatchDataBean>() {
                    @Override
                    public void onSuccess(SubmitBatchDataBean stringListWrapper) {
                        // onHideing runs before the SubmitBatchDataBean is handed to onSuccess.
                        callback.onHideing();
                        callback.onSuccess(stringListWrapper);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failure is also hidden before onFailed, as in the other batch-style
                        // submits.
                        callback.onHideing();
                        callback.onFailed(code, msg);
                    }
                });
    }

    /**
     * Pages the audit history for one contract and asset.
     */
    public void getAuditTrackingHistoryLogList(String contractId, String assetId, int currentPage, int pageSize,
                                               final IHttpBeanCallback<AuditPostCheckHistoryWrapper> callback) {
        callback.onShowing();
        // currentPage and pageSize are stringified. Note that contractId precedes assetId here,
        // while getVehicleTrackingDetail and getAuditSpotCheckLogDetail put the asset id first.
        mTaskAPI.getAuditTrackingHistoryLogList(contractId, assetId, currentPage + "", pageSize + "",
                new OnHttpBeanListener<AuditPostCheckHistoryWrapper>() {
                    @Override
                    public void onSuccess(AuditPostCheckHistoryWrapper wrapper) {
                        callback.onSuccess(wrapper);
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                        callback.onHideing();
                    }
                });
    }

    /**
     * Loads one audit history log by logId through getAuditTrackingHistoryLogDetail.
     */
    public void getAuditTrackingHistoryLogDetail(String logId, final IHttpBeanCallback<AuditPostCheckLogDetailBean> callback) {
        callback.onShowing();
        // The single logId is the only key for the history detail.
        mTaskAPI.getAuditTrackingHistoryLogDetail(logId, new OnHttpBeanListener<AuditPostCheckLogDetailBean>() {
            @Override
            public void onSuccess(AuditPostCheckLogDetailBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Loads branches as a plain list; isFilter is a string flag forwarded as given.
     */
    public void getBranchList(String isFilter, final IHttpListCallback<Branch> callback) {
        callback.onShowing();
        mTaskAPI.getBranchList(isFilter, new OnHttpListListener<Branch>() {
            @Override
            public void onSuccess(List<Branch> list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 支援任務-查詢條件API
     */
    public void getSupportingTaskSearchItem(final IHttpBeanCallback<SupportingTaskSearchItemBean> callback) {
        // Loads the search options for supporting tasks with no parameters.
        callback.onShowing();
        mTaskAPI.getSupportingTaskSearchItem(new OnHttpBeanListener<SupportingTaskSearchItemBean>() {
            @Override
            public void onSuccess(SupportingTaskSearchItemBean itemBean) {
                callback.onSuccess(itemBean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * 支援任務-列表API
     */
    public void getSupportingTaskList(int pageSize, int currentPage, List<String> mainBranch, List<String> branchID,
                                      List<String> state, List<String> supportTaskType, String searchText,
                                      final IHttpBeanCallback<SupportingTaskListBean> callback) {
        // pageSize comes before currentPage here, the reverse of most paged methods in this class,
        // and both stay ints; the four filter lists go through as List<String> without conversion.
        callback.onShowing();
        mTaskAPI.getSupportingTaskList(pageSize, currentPage, mainBranch, branchID, state, supportTaskType,
                searchText, new OnHttpBeanListener<SupportingTaskListBean>() {
                    @Override
                    public void onSuccess(SupportingTaskListBean listBean) {
                        callback.onSuccess(listBean);
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                        callback.onHideing();
                    }
                });
    }

    /**
     * 支援任务-查询合同/资产详情
     */
    public void getSupportingTaskDetailParams(String supportID, final IHttpBeanCallback<SupportingTaskDetailParamsBean> callback) {
        callback.onShowing();
        // supportID alone identifies the contract or asset whose detail is fetched.
        mTaskAPI.getSupportingTaskDetailParams(supportID, new OnHttpBeanListener<SupportingTaskDetailParamsBean>() {
            @Override
            public void onSuccess(SupportingTaskDetailParamsBean paramsBean) {
                callback.onSuccess(paramsBean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Loads location details for a memberID and requestID pair.
     */
    public void getLocationDetailList(String memberID, String requestID, final IHttpListCallback<LocationDetailBean> callback) {
        callback.onShowing();
        // memberID and requestID are forwarded unchanged; the result is a plain list, not a paged
        // wrapper.
        mTaskAPI.getLocationDetailList(memberID, requestID, new OnHttpListListener<LocationDetailBean>() {
            @Override
            public void onSuccess(List<LocationDetailBean> list) {
                callback.onSuccess(list);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Loads the advance tracking index bean with no parameters.
     */
    public void getAdvanceTrackingIndex(final IHttpBeanCallback<AdvanceTrackingIndexBean> callback) {
        callback.onShowing();
        mTaskAPI.getAdvanceTrackingIndex(new OnHttpBeanListener<AdvanceTrackingIndexBean>() {
            @Override
            public void onSuccess(AdvanceTrackingIndexBean bean) {
                callback.onSuccess(bean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Builds the advance tracking query. The five multi-select values (branchIdList, userIdList,
     * maxLoanCycleList, paramState, paramStep) arrive as comma-separated strings, each encoded by
     * encodeMultiSelectParam. currency, startTime, endTime and keyWord only have null changed to
     * "". orderByType gets a default.
     */
    public void getAdvanceTrackingList(String branchIdList, String userIdList, String currency,
                                       String startTime, String endTime, String maxLoanCycleList,
                                       String paramState, String paramStep, String orderByType, String keyWord,
                                       int pageSize, int currentPage, final IHttpBeanCallback<AdvanceTrackingListWrapper> callback) {
        callback.onShowing();
        // For example, branchIdList "3,7" is sent as %5B%223%22%2C%227%22%5D while a null currency
        // is sent as "". orderByType falls back to the literal "lc_desc" when it is null or empty,
        // and pageSize precedes currentPage as ints.
        mTaskAPI.getAdvanceTrackingList(
                encodeMultiSelectParam(branchIdList),
                encodeMultiSelectParam(userIdList),
                TextUtils.isEmpty(currency) ? "" : currency,
                TextUtils.isEmpty(startTime) ? "" : startTime,
                TextUtils.isEmpty(endTime) ? "" : endTime,
                encodeMultiSelectParam(maxLoanCycleList),
                encodeMultiSelectParam(paramState),
                encodeMultiSelectParam(paramStep),
                TextUtils.isEmpty(orderByType) ? "lc_desc" : orderByType,
                TextUtils.isEmpty(keyWord) ? "" : keyWord,
                pageSize, currentPage,
                new OnHttpBeanListener<AdvanceTrackingListWrapper>() {
                    @Override
                    public void onSuccess(AdvanceTrackingListWrapper listWrapper) {
                        callback.onSuccess(listWrapper);
                        callback.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                        callback.onHideing();
                    }
                });
    }

    /**
     * Loads one advance tracking detail by requestId.
     */
    public void getAdvanceTrackingDetail(String requestId,
                                         final IHttpBeanCallback<AdvanceTrackingDetailBean> callback) {
        callback.onShowing();
        mTaskAPI.getAdvanceTrackingDetail(requestId, new OnHttpBeanListener<AdvanceTrackingDetailBean>() {
            @Override
            public void onSuccess(AdvanceTrackingDetailBean detailBean) {
                callback.onSuccess(detailBean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Loads attachments for a requestId as one wrapper bean through a bean callback, not as a
     * plain list.
     */
    public void getAdvanceTrackingAttachmentList(String requestId,
                                                 final IHttpBeanCallback<AdvanceTrackingAttachmentWrapperBean> callback) {
        callback.onShowing();
        mTaskAPI.getAdvanceTrackingAttachmentList(requestId, new OnHttpBeanListener<AdvanceTrackingAttachmentWrapperBean>() {
            @Override
            public void onSuccess(AdvanceTrackingAttachmentWrapperBean wrapperBean) {
                callback.onSuccess(wrapperBean);
                callback.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                callback.onHideing();
            }
        });
    }

    /**
     * Turns a comma-separated value into a URL-encoded JSON array; falls back to the raw value on error.
     */
    private String encodeMultiSelectParam(String value) {
        // TextUtils.isEmpty covers both null and "", so neither reaches split, and the request
        // gets "" rather than an encoded empty array.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            // Splits on commas without trimming, and Java drops trailing empty pieces: "a,b,"
            // gives ["a","b"], " a, b" keeps the leading spaces, and "," alone gives an empty
            // array.
            String[] values = value.split(",");
            // JsonUtils.getGson().toJson turns the array into JSON text such as ["3","7"], which
            // URLEncoder escapes using UTF-8 form encoding to %5B%223%22%2C%227%22%5D; a space
            // inside a value becomes "+", and an empty array becomes %5B%5D.
            return URLEncoder.encode(JsonUtils.getGson().toJson(values), "UTF-8");
        } catch (Exception ignored) {
            // Any exception during serialising or encoding returns the raw comma-separated text,
            // so callers can receive either the encoded form or the original string from this
            // method.
            return value;
        }
    }
}
