/*
 * Links the view's callback interfaces to UpLoadFileAPI's network calls for assets, personal
 * files, library images, videos and guarantor relatives. Each public method follows one sequence.
 * It first tells the callback to show a loading state. It then gives the API an anonymous listener
 * that passes the outcome to the callback and then hides the loading state. Plain requests use
 * onShowing and onHideing, while uploads that report bytes use onShowProgressLoading,
 * onUploadProgress and onHideProgressLoading. All methods share the single UpLoadFileAPI built in
 * the constructor, and the presenter keeps no other state between calls.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.AllAssInputFieldBean;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AssetsAddOther;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.GuaranteeDetailBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.bean.PictureLibPageWrapper;
import com.selvovik.co.bean.RelativeDetail;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.bean.VideoListBean;
import com.selvovik.co.bean.asset.AssetListWrapper;
import com.selvovik.co.http.api.UpLoadFileAPI;
import com.selvovik.co.http.listener.OnAddFramilyMemberListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impupload.IAddFramilyMemberCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;

import java.util.List;

public class UpLoadFilePresenter {

    /**
     * Set once in the constructor and never reassigned, so every request made through one
     * presenter goes through the same API object.
     */
    private UpLoadFileAPI mUpLoadFileAPI;

    /**
     * Takes no arguments because the presenter builds its own API object; each new presenter gets
     * a fresh UpLoadFileAPI rather than sharing one.
     */
    public UpLoadFilePresenter() {
        mUpLoadFileAPI = new UpLoadFileAPI();
    }

    /**
     * requestId and both lists are passed on unchanged. Because of the throws clause, callers must
     * catch or declare Exception even though the body only delegates.
     */
    public void clientRequestAddAssetsAndImage(String requestId, final List<AssetsAddRequset> assetList,
                                               List<ImageListBean> imageList,
                                               final IHttpEmptyCallback callback)
            throws Exception {
        // Runs before the request is handed off, so a null callback fails here with a
        // NullPointerException and no request is sent; the same holds for every method below.
        callback.onShowing();
        mUpLoadFileAPI.clientRequestAddAssetsAndImage(requestId, assetList, imageList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // The result is delivered before the indicator is hidden, so code in onSuccess
                // runs while the loading state is still showing. Every method here keeps this
                // order except addAssetSurveyImage, which reverses it.
                callback.onSuccess();
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // errorCode and errorMsg are passed through untouched, with no mapping or logging.
                // onHideing follows on both paths, so the loading state is cleared whatever the
                // outcome.
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

    /**
     * The single assetId goes to deleteClientRequestAssetsList; requestId and assetId keep the
     * same order in the API call as in this signature.
     */
    public void deleteClientRequestAsset(String requestId, String assetId,
                                         final IHttpEmptyCallback callback) {

        // Each call builds its own listener bound to this callback, so two deletes in flight
        // report separately. The presenter keeps no handle to either listener, so it offers no way
        // to cancel a request.
        callback.onShowing();
        mUpLoadFileAPI.deleteClientRequestAssetsList(requestId, assetId, new OnHttpEmptyListener() {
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
     * Sends the assets list for requestId without any image list, and unlike
     * clientRequestAddAssetsAndImage it declares no checked exception.
     */
    public void subClientRequestAssetsList(String requestId, List<AssetsAddRequset> assetsList,
                                           final IHttpEmptyCallback callback) {
        callback.onShowing();
        mUpLoadFileAPI.subClientRequestAssetsList(requestId, assetsList, new OnHttpEmptyListener() {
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
     * Whatever list the API gives to onSuccess, an empty one included, reaches the callback as a
     * success; only onFailed takes the failure path.
     */
    public void getPersonalFileList(String memberId, final IHttpListCallback<PersonalFile> callback) {

        callback.onShowing();
        mUpLoadFileAPI.getPersonalFileList(memberId, new OnHttpListListener<PersonalFile>() {
            @Override
            public void onSuccess(List<PersonalFile> bean) {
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
     * type and personal_id are passed as given. The field list and the image list go to the API in
     * the same order as the parameters.
     */
    public void upLoadPersonalFile(String member_id, String type, String personal_id,
                                   List<PersonalFile.InputFieldListBean> inputFieldListBeen,
                                   List<PersonalFile.UploadImageListBean> uploadImageListBeen,
                                   final IUpLoadFileCallback callback) {
        // Uploads use the progress form of the loading state instead of onShowing, so the view
        // must handle the IUpLoadFileCallback show, progress and hide calls.
        callback.onShowProgressLoading();
        mUpLoadFileAPI.upLoadPersonalFile(member_id, type, personal_id, inputFieldListBeen,
                uploadImageListBeen, new OnUpLoadFileListener() {
            @Override
            public void onLoadSuccess() {
                callback.onLoadSuccess();
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadFailed(int errorCode, String errorMsg) {
                // onLoadFailed is renamed to onUploadFailed on its way to the view. The hide call
                // after it clears the progress state even if the upload got partway.
                callback.onUploadFailed(errorCode, errorMsg);
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadProgress(long bytesWritten, long totalSize) {
                // Nothing is derived here: both longs reach the view as received. Progress calls
                // never hide the indicator, so only the success or failure path ends the progress
                // state.
                callback.onUploadProgress(bytesWritten, totalSize);
            }
        });
    }

    /**
     * type is an int here, while upLoadPersonalFile takes it as a String. The history list is
     * passed through the same way as in getPersonalFileList.
     */
    public void getPersonalFileHistory(String memberId, int type, final IHttpListCallback<PersonalFileHistory> callback) {
        callback.onShowing();
        mUpLoadFileAPI.getPersonalFileHistory(memberId, type, new OnHttpListListener<PersonalFileHistory>() {
            @Override
            public void onSuccess(List<PersonalFileHistory> bean) {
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
     * The page number and page size go to the API as strings, exactly as the caller formats them,
     * e.g. "1" and "20". getAssetsListPage takes this pair as Strings, while getAssetsLibImagePage
     * takes it as ints. The search text is passed through with no trimming.
     */
    public void getAssetsListPage(String mMemberId, String mSearchText, String currentPageNumber, String cunrrentPageSize, final IHttpBeanCallback<AssetListWrapper> callback) {
        callback.onShowing();
        mUpLoadFileAPI.getAssetsListPage(mMemberId, mSearchText, currentPageNumber, cunrrentPageSize, new OnHttpBeanListener<AssetListWrapper>() {
            @Override
            public void onSuccess(AssetListWrapper wrapper) {
                // The whole wrapper is handed over; any unpacking of its page content is left to
                // the callback.
                callback.onSuccess(wrapper);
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
     * x and y are doubles here, while addGuaranteeRelativeWithoutLoanRequest takes its coordinates
     * as strings. relative_id_list is a single String even though the address ids and names arrive
     * as lists. Many parameters are Strings, so swapping two of them in a call still compiles and
     * silently sends the wrong values.
     */
    public void upLoadAssets(double x, double y, String address_detail, String member_id, String type,
                             String certificate_id, String relative_id_list,
                             List<String> address_id_list,
                             List<String> address_name_list, String group,
                             String street, String house_number,
                             List<AllAssInputFieldBean> inputFieldListBeen,
                             List<AllAssUploadImageBean> uploadImageListBeen,
                             List<AssetsAddOther> otherDataList, String grade_id,
                             final IUpLoadFileCallback callback) {
        // Progress is reported through the callback given to this call. A view running two uploads
        // through one callback receives both sets of progress calls mixed together.
        callback.onShowProgressLoading();
        // All sixteen values are passed in the declared order, followed by the listener. If either
        // signature is reordered, the other has to be matched by hand.
        mUpLoadFileAPI.upLoadAssets(x, y, address_detail, member_id, type, certificate_id, relative_id_list,
                address_id_list, address_name_list, group, street, house_number,
                inputFieldListBeen, uploadImageListBeen, otherDataList, grade_id, new OnUpLoadFileListener() {
            @Override
            public void onLoadSuccess() {
                callback.onLoadSuccess();
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadFailed(int errorCode, String errorMsg) {
                // Failure handling matches the other uploads: the error is reported first, then
                // the progress state is hidden.
                callback.onUploadFailed(errorCode, errorMsg);
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadProgress(long bytesWritten, long totalSize) {
                callback.onUploadProgress(bytesWritten, totalSize);
            }
        });
    }

    /**
     * Here the page arguments are ints, unlike getAssetsListPage. They are passed through without
     * bounds checks, so zero or negative values reach the API as given.
     */
    public void getAssetsLibImagePage(String mMemberId, String certId, int currentPageNumber, int mLoadMorePageSize, final IHttpBeanCallback<PictureLibPageWrapper> callback) {
        callback.onShowing();
        mUpLoadFileAPI.getAssetsLibImagePage(mMemberId, certId, currentPageNumber, mLoadMorePageSize,
                new OnHttpBeanListener<PictureLibPageWrapper>() {
                    @Override
                    public void onSuccess(PictureLibPageWrapper bean) {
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
     * Works without pages: the same member and cert ids produce a plain list instead of a page
     * wrapper, and the whole list goes to the callback at once.
     */
    public void getAssetsLibImage(String mMemberId, String certId, final IHttpListCallback<ImageListBean> callback) {
        callback.onShowing();
        mUpLoadFileAPI.getAssetsLibImage(mMemberId, certId, new OnHttpListListener<ImageListBean>() {
            @Override
            public void onSuccess(List<ImageListBean> bean) {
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
     * imageIds is one String, so a caller deleting several images must join their ids before
     * calling. The presenter neither splits nor checks the value.
     */
    public void deleteAssetsLibImg(String imageIds, String refType, String refId,
                                   final IHttpEmptyCallback callback){
        callback.onShowing();
        mUpLoadFileAPI.deleteAssetsLibImg(imageIds, refType, refId, new OnHttpEmptyListener() {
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
     * researchInfo is sent as a single string. assetsId comes before requestId here and in the API
     * call, so the order must stay matched when editing.
     */
    public void subAssetsResearch(String assetsId, String researchInfo, String requestId,
                                  final IHttpEmptyCallback callback){
        callback.onShowing();
        mUpLoadFileAPI.subAssetsResearch(assetsId, researchInfo, requestId , new OnHttpEmptyListener() {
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
     * callback is not declared final, yet the anonymous listener can use it because it is never
     * reassigned. Assigning to it anywhere in this method would stop it compiling.
     */
    public void testNet(IHttpEmptyCallback callback){
        callback.onShowing();
        mUpLoadFileAPI.testNet(new OnHttpEmptyListener() {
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
     * videoType and relativeId pick the list. addVideoInfo takes the same pair followed by a
     * VideoListBean list.
     */
    public void getVideoInfoList(String videoType, String relativeId,final IHttpListCallback<VideoListBean> callback){
        callback.onShowing();
        mUpLoadFileAPI.getVideoInfoList(videoType, relativeId ,new OnHttpListListener<VideoListBean>() {
            @Override
            public void onSuccess(List<VideoListBean> videoListBeanList) {
                callback.onSuccess(videoListBeanList);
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
     * The video list is handed over whole, and the empty callback gets only success or failure
     * with no per-item result.
     */
    public void addVideoInfo(String videoType, String relativeId, List<VideoListBean> videoListBeans,
                             final IHttpEmptyCallback callback){
        callback.onShowing();
        mUpLoadFileAPI.addVideoInfo(videoType, relativeId, videoListBeans, new OnHttpEmptyListener() {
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
     * Deletes by a single uuId, while listing and adding videos are keyed by videoType and
     * relativeId.
     */
    public void deleteVideoInfo(String uuId, final IHttpEmptyCallback callback){
        callback.onShowing();
        mUpLoadFileAPI.deleteVideoInfo(uuId, new OnHttpEmptyListener() {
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
     * This presenter method calls the API's addAssetLibImage, with a singular Asset. A text search
     * for one name will not find the other.
     */
    public void addAssetsLibImage(String memberId, String certId,
                                  String libId,
                                  List<ImageListBean> imageListBeanList,
                                  final IUpLoadFileCallback callback){

        callback.onShowProgressLoading();

        mUpLoadFileAPI.addAssetLibImage(memberId, certId, libId, imageListBeanList, new OnUpLoadFileListener() {
            @Override
            public void onLoadSuccess() {
                callback.onLoadSuccess();
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadFailed(int errorCode, String errorMsg) {
                callback.onUploadFailed(errorCode, errorMsg);
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadProgress(long bytesWritten, long totalSize) {
                callback.onUploadProgress(bytesWritten, totalSize);
            }
        });
    }

    /**
     * Same upload pattern as addAssetsLibImage, with one id in place of the certId /
     * libId pair.
     */
    public void addAssetsOtherImage(String assetsId, String requestId,
                                    List<ImageListBean> listBeen,
                                    final IUpLoadFileCallback callback){

        callback.onShowProgressLoading();
        // assetsId precedes requestId in the API call, in the same order as the signature;
        // progress is forwarded raw as in the other uploads.
        mUpLoadFileAPI.addAssetsOtherImage(assetsId, requestId, listBeen, new OnUpLoadFileListener() {
            @Override
            public void onLoadSuccess() {
                callback.onLoadSuccess();
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadFailed(int errorCode, String errorMsg) {
                callback.onUploadFailed(errorCode, errorMsg);
                callback.onHideProgressLoading();
            }

            @Override
            public void onLoadProgress(long bytesWritten, long totalSize) {
                callback.onUploadProgress(bytesWritten, totalSize);
            }
        });

    }


    /**
     * Although it carries images, this method uses the plain empty callback, so the view gets no
     * byte progress for this upload.
     */
    public void addAssetSurveyImage(String mAssetsId, String requestId,
                                    List<ImageListBean> assetList, final IHttpEmptyCallback callback){
        callback.onShowing();
        mUpLoadFileAPI.addAssetSurveyImage(mAssetsId, requestId, assetList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // Here onHideing runs before the result, the reverse of the other methods. If
                // onSuccess or onFailed shows a new loading state, this request sends no hide call
                // after it.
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
     * Adds a relative under credit_request_id. The nine leading Strings share one type, so the
     * compiler won't catch two swapped arguments. isSubProfile and upLoadType are ints passed as
     * given.
     */
    public void addGuaranteeRelative(String credit_request_id, String relation_type, String relation_name,
                                     String relation_name_code, String name, String sort,
                                     String genderCode, String country_code,
                                     String phone_number,
                                     UploadBean headImage,
                                     int isSubProfile,
                                     int upLoadType,
                                     List<PersonalFile.InputFieldListBean> inputFieldList,
                                     List<PersonalFile.UploadImageListBean> uploadImageList,
                                     String civil_status,
                                     final IAddFramilyMemberCallback callback){

        callback.onShowProgressLoading();
        mUpLoadFileAPI.addGuaranteeRelative(credit_request_id, relation_type, relation_name, relation_name_code, name,
                sort, genderCode, country_code, phone_number, headImage, isSubProfile, upLoadType, inputFieldList,
                uploadImageList, civil_status, new OnAddFramilyMemberListener() {
            @Override
            public void onSuccess() {
                // Success is reported as onAddFramilySuccess rather than a generic onSuccess, and
                // failure as onUploadFailed, both followed by the progress hide.
                callback.onAddFramilySuccess();
                callback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onUploadFailed(errorCode, errorMsg);
                callback.onHideProgressLoading();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                callback.onUploadProgress(bytesWritten, totalSize);
            }
        });
    }

    /**
     * Takes member_id and no credit request id. It calls addGuaranteeRelativeV2 with address
     * parts, four id strings and coordinates given as strings.
     */
    public void addGuaranteeRelativeWithoutLoanRequest(String member_id, String relation_type,
                                                       String relation_name,
                                                       String relation_name_code,
                                                       String name,
                                                       String sort,
                                                       String gender,
                                                       String country_code,
                                                       String phone_number,
                                                       String id1,
                                                       String id2,
                                                       String id3,
                                                       String id4,
                                                       String address_group,
                                                       String street,
                                                       String house_number,
                                                       String cord_x,
                                                       String cord_y,
                                                       List<PersonalFile.InputFieldListBean> inputFieldList,
                                                       List<PersonalFile.UploadImageListBean> uploadImageList,
                                                       int isSubProfile,
                                                       UploadBean headImage,
                                                       String civil_status,
                                                       int upLoadType,
                                                       final IAddFramilyMemberCallback callback){

        callback.onShowProgressLoading();
        // The argument order differs from the parameter order. headImage moves up after
        // phone_number, upLoadType moves before the two lists, isSubProfile follows them and
        // civil_status comes last. When either signature changes, check this mapping by hand,
        // since most arguments are Strings and a swap still compiles.
        mUpLoadFileAPI.addGuaranteeRelativeV2(member_id, relation_type, relation_name, relation_name_code,
                name, sort, gender, country_code, phone_number, headImage,
                id1, id2, id3, id4, address_group, street, house_number,
                cord_x, cord_y ,upLoadType, inputFieldList, uploadImageList, isSubProfile, civil_status,
                new OnAddFramilyMemberListener() {
                    @Override
                    public void onSuccess() {
                        callback.onAddFramilySuccess();
                        callback.onHideProgressLoading();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        callback.onUploadFailed(errorCode, errorMsg);
                        callback.onHideProgressLoading();
                    }

                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                        // Progress is forwarded unchanged and does not end the loading state.
                        callback.onUploadProgress(bytesWritten, totalSize);
                    }
                });
    }

    /**
     * Sends the whole RelativeDetail plus the coordinates as strings. The presenter reads nothing
     * from detailBean itself.
     */
    public void editGuaranteeRelativeInformation(RelativeDetail detailBean,
                                                 String guarantor_cord_x, String guarantor_cord_y,
                                                 final IAddFramilyMemberCallback callback){
        callback.onShowProgressLoading();
        mUpLoadFileAPI.editGuaranteeRelativeInformation(detailBean, guarantor_cord_x, guarantor_cord_y,new OnAddFramilyMemberListener() {
            @Override
            public void onSuccess() {
                callback.onAddFramilySuccess();
                callback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onUploadFailed(errorCode, errorMsg);
                callback.onHideProgressLoading();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                callback.onUploadProgress(bytesWritten, totalSize);
            }
        });
    }

    /**
     * Edits by relation_id with fewer fields than addGuaranteeRelative: no sort, field or image
     * lists, or civil_status, and the picture comes as one UploadBean.
     */
    public void editGuaranteeRelative(String relation_id,
                                      String relation_type,
                                      String relation_name,
                                      String relation_name_code,
                                      String name,
                                      String gender,
                                      String country_code,
                                      String phone_number,
                                      UploadBean uploadBean,
                                      final IAddFramilyMemberCallback callback){
        callback.onShowProgressLoading();
        // Arguments are passed one per line in the same order as the parameters, so a new field
        // has to be added in both places at the same position.
        mUpLoadFileAPI.editGuaranteeRelative(
                relation_id,
                relation_type,
                relation_name,
                relation_name_code,
                name,
                gender,
                country_code,
                phone_number,
                uploadBean,
                new OnAddFramilyMemberListener() {
                    @Override
            public void onSuccess() {
                callback.onAddFramilySuccess();
                callback.onHideProgressLoading();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onUploadFailed(errorCode, errorMsg);
                callback.onHideProgressLoading();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                callback.onUploadProgress(bytesWritten, totalSize);
            }
        });
    }

    /**
     * Returns one GuaranteeDetailBean for web_use_relative_guarantor_id, delivered whole to the
     * callback.
     */
    public void getGuaranteeRelativeFileDetail(String web_use_relative_guarantor_id,
                                               final IHttpBeanCallback<GuaranteeDetailBean> callback){
        callback.onShowing();
        mUpLoadFileAPI.getGuaranteeRelativeFileDetail(web_use_relative_guarantor_id, new OnHttpBeanListener<GuaranteeDetailBean>() {
            @Override
            public void onSuccess(GuaranteeDetailBean guaranteeDetailBean) {
                callback.onSuccess(guaranteeDetailBean);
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
     * The listener is the upload type but the callback is the empty type. onLoadSuccess and
     * onLoadFailed are turned into onSuccess and onFailed, and the plain onShowing/onHideing pair
     * surrounds the request.
     */
    public void subGuaranteeFile(String guarantor_id, String type,
                                 List<PersonalFile.InputFieldListBean> input_field_list,
                                 List<PersonalFile.UploadImageListBean> uploadImageListBeen,
                                 final IHttpEmptyCallback callback){
        callback.onShowing();
        mUpLoadFileAPI.subGuaranteeFile(guarantor_id, type, input_field_list, uploadImageListBeen,
                new OnUpLoadFileListener() {
                    @Override
                    public void onLoadSuccess() {
                        callback.onSuccess();
                        callback.onHideing();
                    }

                    @Override
                    public void onLoadFailed(int errorCode, String errorMsg) {
                        callback.onFailed(errorCode, errorMsg);
                        callback.onHideing();
                    }

                    // Progress events stop here and none reach the callback, so the view sees only
                    // the loading state until success or failure.
                    @Override
                    public void onLoadProgress(long bytesWritten, long totalSize) {

                    }
                });
    }

    /**
     * Returns a list of PersonalFile for asset_guarantor_id, whereas getGuaranteeRelativeCertFile
     * below returns a single PersonalFile.
     */
    public void getGuaranteeRelativeFile(String asset_guarantor_id,
                                         final IHttpListCallback<PersonalFile> callback){
        callback.onShowing();
        mUpLoadFileAPI.getGuaranteeRelativeFile(asset_guarantor_id, new OnHttpListListener<PersonalFile>() {
            @Override
            public void onSuccess(List<PersonalFile> personalFileList) {
                callback.onSuccess(personalFileList);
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
     * guarantor_id and guarantee_type together produce a single PersonalFile bean, passed to the
     * callback as received.
     */
    public void getGuaranteeRelativeCertFile(String guarantor_id, String guarantee_type,
                                             final IHttpBeanCallback<PersonalFile> callback){
        callback.onShowing();
        mUpLoadFileAPI.getGuaranteeRelativeCertFile(guarantor_id, guarantee_type, new OnHttpBeanListener<PersonalFile>() {
            @Override
            public void onSuccess(PersonalFile file) {
                callback.onSuccess(file);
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
     * Deletes by asset_guarantor_id alone. removeGuaranteeRelative below needs credit_request_id
     * and relation_id, so the two take different ids and can't stand in for each other.
     */
    public void deleteGuaranteeRelative(String asset_guarantor_id,
                                        final IHttpEmptyCallback callback){
        callback.onShowing();
        mUpLoadFileAPI.deleteGuaranteeRelative(asset_guarantor_id, new OnHttpEmptyListener() {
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

    public void removeGuaranteeRelative(String credit_request_id,
                                        String relation_id,
                                        final IHttpEmptyCallback callback){
        // Both ids are passed in the signature's order; the empty callback reports only success or
        // failure.
        callback.onShowing();
        mUpLoadFileAPI.removeGuaranteeRelative(credit_request_id, relation_id, new OnHttpEmptyListener() {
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
     * Deletes by assetId only, with no request id, unlike deleteClientRequestAsset.
     */
    public void deleteMemberAssetsFile(String assetId, final IHttpEmptyCallback callback){
        callback.onShowing();
        mUpLoadFileAPI.deleteMemberAssetsFile(assetId, new OnHttpEmptyListener() {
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
     * member_guarantor_ids is a single String, so a caller with several ids must join them before
     * calling; the presenter doesn't split or check it.
     */
    public void editAssetsRelative(String member_guarantor_ids, String asset_id, final IHttpEmptyCallback callback){
        callback.onShowing();
        mUpLoadFileAPI.editAssetsRelative(member_guarantor_ids, asset_id, new OnHttpEmptyListener() {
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
     * Takes memberId and assetId and returns one VerAllAssetsFile bean, handed whole to the
     * callback before the loading state is hidden.
     */
    public void getAllAssetsDetail(String memberId, String assetId,final IHttpBeanCallback<VerAllAssetsFile> callback){
        callback.onShowing();
        mUpLoadFileAPI.getAllAssetsDetail(memberId, assetId, new OnHttpBeanListener<VerAllAssetsFile>() {
            @Override
            public void onSuccess(VerAllAssetsFile verAllAssetsFiles) {
                callback.onSuccess(verAllAssetsFiles);
                callback.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
                callback.onHideing();
            }
        });
    }

}
