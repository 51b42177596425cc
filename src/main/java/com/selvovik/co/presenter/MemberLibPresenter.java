/*
 * Member document libraries are managed here: the list of libraries and their user details, plus
 * the videos, pictures and locations stored in each. Each method opens the callback's loading
 * state and passes its arguments unchanged to the matching MemberLibApi method. From the anonymous
 * listener it forwards the result and closes the loading state; addPictureLib alone closes it
 * before forwarding. Calls on an existing library take a libId alone, while content adds and lists
 * take memberId and libId together. Video and picture deletes take the item lists themselves, and
 * location deletes take a locationId.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.bean.MemberLib;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.PictureLibPageWrapper;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.http.api.MemberLibApi;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.List;

public class MemberLibPresenter {

    // 会员资料库业务对象
    private MemberLibApi mMemberLibApi = new MemberLibApi();

    /**
     * 资料库用户修改
     * @param libId             库ID
     * @param name              用户名称
     * @param countryCode       国家代码
     * @param mobile            手机号
     * @param isExistOfflineImg 是否存在离线图片
     * @param callback          回调
     */
    public void editDocumentLibUser(String libId, String name, String countryCode, String mobile, String isExistOfflineImg, final IHttpEmptyCallback callback) {
        // isExistOfflineImg is a String, not a boolean, and goes out as given, so its accepted
        // values are set outside this class.
        callback.onShowing();
        mMemberLibApi.editDocumentLibUser(libId, name, countryCode, mobile, isExistOfflineImg, new OnHttpEmptyListener() {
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
     * 删除资料库
     *
     * @param libId    库ID
     * @param callback 回调
     */
    public void deleteDocumentLibList(String libId, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The library is deleted by libId alone. This class does not separately remove the videos,
        // pictures or locations stored under it.
        mMemberLibApi.deleteDocumentLibList(libId, new OnHttpEmptyListener() {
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
     * 新增资料库
     *
     * @param clientName       客户名称
     * @param countryCode      国家代码
     * @param phoneNum         手机号
     * @param callback         回调
     */
    public void creditDocumentLib(String clientName, String countryCode, String phoneNum, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The client name, country code and phone number are forwarded as they are, unchecked.
        mMemberLibApi.creditDocumentLib(clientName, countryCode, phoneNum, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // Success carries no data, so the new library's libId is not returned. Within this
                // class, only getDocumentLibList yields library entries.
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
     * 资料库列表
     *
     * @param callback 回调
     */
    public void getDocumentLibList(final IHttpListCallback<MemberLib> callback) {
        callback.onShowing();
        // No paging parameters are sent, so the whole library list arrives in a single onSuccess.
        mMemberLibApi.getDocumentLibList(new OnHttpListListener<MemberLib>() {
            @Override
            public void onSuccess(List<MemberLib> beanList) {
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
     * 添加视频库
     *
     * @param memberId  会员编号
     * @param libId     资料库ID
     * @param videoList 视频集合
     * @param callback  回调
     */
    public void addVideoLib(String memberId, String libId, List<VideoLib> videoList, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // Videos are added under both memberId and libId; the list is passed as given, with no
        // null or empty check here.
        mMemberLibApi.addVideoLib(memberId, libId, videoList, new OnHttpEmptyListener() {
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
     * 视频库列表
     *
     * @param memberId 会员编号
     * @param libId    资料库ID
     * @param callback 回调
     */
    public void getVideoLibList(String memberId, String libId, final IHttpListCallback<VideoLib> callback) {
        callback.onShowing();
        mMemberLibApi.getVideoLibList(memberId, libId, new OnHttpListListener<VideoLib>() {
            @Override
            public void onSuccess(List<VideoLib> beanList) {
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
     * 删除视频库
     *
     * @param videoList 删除视频列表
     * @param callback  回调
     */
    public void deleteVideoLib(List<VideoLib> videoList, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The delete takes only the VideoLib list, with no memberId or libId, so the items
        // themselves identify what is removed.
        mMemberLibApi.deleteVideoLib(videoList, new OnHttpEmptyListener() {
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
     * 添加图库
     *
     * @param memberId  会员编号
     * @param libId     资料库ID
     * @param imageList 图片列表
     * @param callback  回调
     */
    public void addPictureLib(String memberId, String libId, List<ImageListBean> imageList, final IHttpEmptyCallback callback) {
        callback.onShowing();
        mMemberLibApi.addPictureLib(memberId,libId, imageList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // Here onHideing runs before onSuccess and before onFailed, the reverse of the
                // other methods. If the callback keeps one loading flag and starts a new request
                // from onSuccess, that request's onShowing comes after this hide, so its loading
                // state stays open. In the usual order, the later onHideing would close it.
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
     * 图库分页列表
     *
     * @param memberId   会员编号
     * @param libId      资料库ID
     * @param refType    关联类型
     * @param refId      关联ID
     * @param pageNumber 当前页
     * @param pageSize   每页记录数
     * @param callback   回调
     */
    public void getPictureLibPageList(String memberId, String libId, String refType, String refId,
                                      int pageNumber, int pageSize, final IHttpBeanCallback<PictureLibPageWrapper> callback) {
        callback.onShowing();
        // pageNumber, pageSize, refType and refId are passed along as given. The page arrives as a
        // PictureLibPageWrapper through IHttpBeanCallback rather than IHttpListPageCallback, so
        // any paging fields are read from that wrapper.
        mMemberLibApi.getPictureLibPageList(memberId,libId, refType, refId,
                pageNumber, pageSize, new OnHttpBeanListener<PictureLibPageWrapper>() {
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
     * 图片资料库删除
     * @param callback 回调
     */
    public void deletePictureLib(List<PictureLib> imageList, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // Deletion takes PictureLib items, while addPictureLib takes ImageListBean, and the
        // presenter does no mapping between the two types.
        mMemberLibApi.deletePictureLib(imageList, new OnHttpEmptyListener() {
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
     * 地址库列表
     *
     * @param memberId 会员编号
     * @param libId    资料库ID
     * @param callback 回调
     */
    public void getLocationLibList(String memberId, String libId, final IHttpListCallback<LocationLib> callback) {
        callback.onShowing();
        // Locations are listed by memberId and libId in one response, with no paging parameters.
        mMemberLibApi.getLocationLibList(memberId, libId, new OnHttpListListener<LocationLib>() {
            @Override
            public void onSuccess(List<LocationLib> beanList) {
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
     * 添加新地址
     *
     * @param memberId    会员编号
     * @param libId       资料库ID
     * @param coordinateX X坐标
     * @param coordinateY Y坐标
     * @param location    地理信息
     * @param remark      备注
     * @param callback    回调
     */
    public void addLocationLib(String memberId, String libId, double coordinateX, double coordinateY,
                               String location, String remark, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The coordinates are doubles with no range check, so a coordinateX of 200.0 reaches the
        // API unchanged. location and remark are forwarded as text.
        mMemberLibApi.addLocationLib(memberId, libId, coordinateX,
                coordinateY, location, remark, new OnHttpEmptyListener() {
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
     * 删除地址库
     *
     * @param locationId 地址ID
     * @param callback   回调
     */
    public void deleteLocationLib(String locationId, final IHttpEmptyCallback callback) {
        callback.onShowing();
        // The location is deleted by locationId alone, with no memberId or libId, so the caller
        // must already hold that ID from getLocationLibList or elsewhere.
        mMemberLibApi.deleteLocationLib(locationId, new OnHttpEmptyListener() {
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
}
