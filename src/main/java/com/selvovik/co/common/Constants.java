/*
 * Gathers the app's shared constants in one class whose fields are all static: language and
 * request/result codes, the preference file name, backend endpoint strings, local storage paths,
 * image size suffixes and two enums. Each endpoint string is built by appending a path to one of
 * two base strings. Most values are compile-time constants that the compiler copies into calling
 * classes. A set of non-final statics act as global settings and flags that any code can
 * overwrite. Loading the class runs the Environment calls in the save-path initializers and then
 * the static block, which picks cache and crash directories from the storage state at that moment
 * and derives the image cache path from them.
 */
package com.selvovik.co.common;

import android.os.Environment;

/**
 * Holds no instance state, so all access goes through the class name. Reading a compile-time
 * constant such as PAGE_SIZE does not load the class, because the value is inlined at the call
 * site. Touching a non-constant field such as CACHE_DIR or PHOTO_SAVE_PATH does load it, and that
 * load runs the Environment calls and the static block.
 */
public class Constants {
    //语言
    public static final int LANGUAGE_ENGLISH = 101;
    /**
     * The three language codes run consecutively, from LANGUAGE_ENGLISH at 101 to
     * LANGUAGE_SIMPLE_CHINESE at 103. Being static final ints with constant initializers, they can
     * serve as switch case labels. They are also copied into calling classes at compile time, so
     * changing a value requires rebuilding every class that uses it.
     */
    public static final int LANGUAGE_KHMER = 102;
    public static final int LANGUAGE_SIMPLE_CHINESE = 103;

    //SP
    public static final String PREFERENCE_NAME = "com.khbuy.operator_file_dev";
    //资产地址引入类型
    public static final String ASSET_ADDRESS_REF_TYPE_FOUR_LEVEL_ADDRESS="four_level_address";
    /**
     * These are the two address reference types defined here. A String produced at runtime is
     * generally a different object from these literals even when its text matches, so comparisons
     * against them need equals rather than ==.
     */
    public static final String ASSET_ADDRESS_REF_TYPE_BUSINESS_LOCATION="business_location";
    //缓存位置
    public static String CACHE_DIR;
    /**
     * Set in the same static block as CACHE_DIR, from the same storage check, and ends with a
     * slash in both branches. Like CACHE_DIR it stays reassignable, so readers see whatever value
     * was last written.
     */
    public static String CACHE_CRASH;
    /**
     * A blank final: Java requires the static block to assign it exactly once before class
     * initialization completes, which that block does on its last line. The resulting value is
     * fixed for the life of the process.
     */
    public static final String CACHE_IMAGE;

    /**
     * Both refresh codes are compile-time ints with different values, 1001 and 10008, so a handler
     * can tell them apart when either arrives as a request or result code.
     */
    public static final int REQUEST_CODE_REFRESH = 1001;
    public static final int ASK_FOR_REFRESH = 10008;

    /**
     * Base for every URL_ endpoint below except those built on the webview base. It ends with a
     * slash, so each appended path starts without one. All the concatenations here are constant
     * expressions, so the compiler folds them into single literals in every using class. Changing
     * this base therefore requires recompiling the callers, not just this class.
     */
    public static final String API_MEMBER_HEAD = "https://demo.lender.example/microbank/api/v3/";
    /**
     * Ends with a question mark, so each derived constant appends its act and op pair straight
     * after it. Any further parameter added to a derived string has to start with an ampersand,
     * because the query has already begun.
     */
    public static final String API_OPERATOR_HEAD_WEBVIEW = "https://demo.lender.example/microbank/wap_operator/index.php?";
    /**
     * For example, this constant is the webview base followed by act=home&op=index, giving a query
     * with two parameters, act set to home and op set to index. A caller adding a page number
     * would write an ampersand and then the new key.
     */
    public static final String API_WEB_MAIN_HOME = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=index";
    public static final String API_WEB_MAIN_TASK = API_OPERATOR_HEAD_WEBVIEW + "act=request&op=index";
    public static final String API_CLIENT_INFOMATION = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=information";
    public static final String API_WEB_MAIN_CLIENT = API_OPERATOR_HEAD_WEBVIEW + "act=client&op=index";
    public static final String API_WEB_CHECK_OVERDUE = API_OPERATOR_HEAD_WEBVIEW + "act=request&op=checkOverdue";
    public static final String API_WEB_SEARCH = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=search";
    public static final String API_CLIENT_VERFICATION = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=verify";
    public static final String API_CLIENT_REPORT = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=clientReport";
    public static final String API_CLIENT_CONTRACT_INFO = API_OPERATOR_HEAD_WEBVIEW + "act=report&op=getReportContractDetail";
    public static final String API_CLIENT_CLIENT_INFO = API_OPERATOR_HEAD_WEBVIEW + "act=redirect&op=getBackOfficeCreditClientPage";
    public static final String API_CLIENT_ASSETS_EVALUATE = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=assetsEvaluate";
    public static final String API_WEB_CHECK_APPLICATION = API_OPERATOR_HEAD_WEBVIEW + "act=request&op=checkApplication";
    public static final String API_CLIENT_LOAN_INSTALLMENTSCHEMA = API_OPERATOR_HEAD_WEBVIEW + "act=report&op=loanInstallmentSchema";
    public static final String API_CLIENT_ADD_CREDIT_REQUEST = API_OPERATOR_HEAD_WEBVIEW + "act=home&op=addCreditRequest";
    /**
     * Most member-base endpoints end with a question mark, so a caller can append key=value pairs
     * joined by ampersands without adding the separator. Appending nothing leaves a trailing
     * question mark, which the request then carries as an empty query.
     */
    public static final String URL_EDIT_ASSET_STAR = API_MEMBER_HEAD + "co/edit.asset.grade.star.php?";
    public static final String URL_EDIT_MEMBER_INCOME_SALARY = API_MEMBER_HEAD + "co/edit.member.income.salary.v2.php?";
    public static final String URL_EDIT_MEMBER_INCOME_BUSINESS_INFO = API_MEMBER_HEAD + "co/get.member.income.business.research.detail.php?";
    public static final String URL_EDIT_MEMBER_INCOME_SALARY_ADDRESS = API_MEMBER_HEAD + "co/edit.member.income.salary.address.php?";
    public static final String URL_EDIT_MEMBER_INCOME_BUSINESS_ADDRESS = API_MEMBER_HEAD + "co/edit.member.business.address.php?";
    public static final String URL_ADD_MEMBER_INCOME_BUSINESS_INFO = API_MEMBER_HEAD + "co/get.member.income.business.add.data.php?";
    /**
     * Paths under the member base differ in their leading directory: some have none, others start
     * with co/, member_co/, credit_request/, cbc_pms/, trace_log/, schedule_task/ or common/. The
     * directory is part of the string, so two constants with the same file name in different
     * directories reach different endpoints.
     */
    public static final String URL_GET_MEMBER_BASE_INFO = API_MEMBER_HEAD + "officer.get.member.detail.info.php?";
    public static final String URL_GET_CLIENT_REQUEST = API_MEMBER_HEAD + "co/get.member.credit.request.setting.info.php?";
    public static final String URL_GET_MEMBER_ASSET_LIST_PAGE = API_MEMBER_HEAD + "officer.get.member.asset.list.page.php?";
    public static final String URL_BASE_INFO = API_MEMBER_HEAD + "officer.base.info.php?";
    public static final String URL_ALL_ASSETS_LIST = API_MEMBER_HEAD + "officer.get.member.assets.list.php?";
    public static final String URL_COPY_MEMBER_ASSETS = API_MEMBER_HEAD + "co/member.asset.copy.php?";
    public static final String URL_VERIFY_LOGIN_PASSWORD = API_MEMBER_HEAD + "officer.verify.login.password.php?";
    public static final String URL_EDIT_PROMOTION = API_MEMBER_HEAD + "co/client.promotion.edit.info.php?";
    public static final String URL_ADD_NEW_PROMOTION = API_MEMBER_HEAD + "co/client.promotion.add.new.php?";
    public static final String URL_GET_PROMOTION_DETAIL = API_MEMBER_HEAD + "co/client.promotion.get.detail.info.php?";
    /**
     * Unlike its neighbours, this string already carries one query parameter after the question
     * mark. Any extra parameter must therefore be joined with an ampersand, or the query would
     * contain a second question mark.
     */
    public static final String URL_VERSION_UPDATE = API_MEMBER_HEAD + "app.version.php?app_name=credit_officer";
    public static final String URL_FORGOT_GESTURE_PASSWORD = API_MEMBER_HEAD + "officer.forgot.gesture.password.php?";
    public static final String URL_TEST_NET = API_MEMBER_HEAD + "test.network.php?";
    public static final String URL_USER_LOGOUT = API_MEMBER_HEAD + "officer.logout.php?";

    /**
     * Constants in this block are independent literals. Even where two names look related, each
     * holds its own path, and changing one does not affect another.
     */
    public static final String URL_GET_OFFICER_FLOW = API_MEMBER_HEAD + "officer.get.passbook.flow.by.type.php?";
    public static final String URL_RESET_LOGIN_PASSWORD = API_MEMBER_HEAD + "officer.edit.login.password.php?";
    public static final String URL_GET_TELLER_LIST = API_MEMBER_HEAD + "officer.get.transfer.to.teller.list.php?";
    public static final String URL_TRANSFER_TO_TELLER = API_MEMBER_HEAD + "officer.transfer.to.teller.submit.php?";
    public static final String URL_GET_RECEIVE_HISTORY_LIST = API_MEMBER_HEAD + "officer.get.receive.from.client.list.php?";
    public static final String URL_GET_RELATIVE_LIST = API_MEMBER_HEAD + "officer.get.member.relative.list.php?";
    public static final String URL_RECEIVE_LOAN_FROM_CLIENT = API_MEMBER_HEAD + "officer.receive.loan.from.member.php?";
    public static final String URL_UPLOAD_ERROR = API_MEMBER_HEAD + "co/upload.error.log.php?";
    public static final String URL_GET_DOCUMENT_LIST = API_MEMBER_HEAD + "co/get.client.document.required.help.php?";
    public static final String URL_UPLOAD_MEMBER_REDIDENCE_ADDRESS = API_MEMBER_HEAD + "officer.edit.member.residence.place.php?";
    public static final String URL_MEMBER_ASSETS_DETAIL = API_MEMBER_HEAD + "officer.get.member.asset.detail.info.php?";
    public static final String URL_UPDATE_MEMBER_ASSETS_STATE = API_MEMBER_HEAD + "officer.update.member.asset.state.php?";
    public static final String URL_DELETE_MEMBER_ASSETS_FILE = API_MEMBER_HEAD + "officer.delete.member.asset.php?";
    public static final String URL_TASK_NUMBER = API_MEMBER_HEAD + "officer.get.task.summary.php?";
    public static final String URL_TASK_REQUEST_REGISTER_LIST = API_MEMBER_HEAD + "co/co.get.loan.request.register.list.php?";
    public static final String URL_TASK_REQUEST_REGISTER_DETAIL = API_MEMBER_HEAD + "co/co.get.loan.request.register.detail.php?";
    public static final String URL_TASK_ADD_REQUEST_REGISTER = API_MEMBER_HEAD + "co/co.add.loan.request.register.php?";
    public static final String URL_TASK_EDIT_REQUEST_REGISTER = API_MEMBER_HEAD + "co/co.edit.loan.request.register.info.php?";
    public static final String URL_TASK_EDIT_REQUEST_REGISTER_IMAGE = API_MEMBER_HEAD + "co/co.edit.loan.request.register.image.php?";
    public static final String URL_TASK_EDIT_REQUEST_REGISTER_OCCUPATION = API_MEMBER_HEAD + "co/co.edit.loan.request.register.business.php?";
    public static final String URL_TASK_DELETE_REQUEST_REGISTER = API_MEMBER_HEAD + "co/co.delete.request.register.php?";
    public static final String URL_TASK_SUBMIT_NEW_REQUEST_REGISTER = API_MEMBER_HEAD + "co/co.submit.request.register.php?";
    public static final String URL_USER_LOGIN = API_MEMBER_HEAD + "officer.login.php?";
    public static final String URL_IS_ACE_MEMBRE = API_MEMBER_HEAD + "ace.verify.client.account.php?";
    public static final String URL_PHONE_IS_REGISTERED = API_MEMBER_HEAD + "phone.is.registered.php?";
    /**
     * Resolves to the same path as URL_GET_INCOME_SALARY_LIST on the next line. The two are
     * separate constants, so editing one leaves the other pointing at the old path.
     */
    public static final String URL_GET_MEMBER_INCOME_SALARY_LIST = API_MEMBER_HEAD + "officer.get.last.member.income.salary.php?";
    public static final String URL_GET_INCOME_SALARY_LIST = API_MEMBER_HEAD + "officer.get.last.member.income.salary.php?";
    public static final String URL_SUB_MEMBER_INCOME_SALARY = API_MEMBER_HEAD + "co/submit.member.income.salary.v2.php?";
    public static final String URL_GET_INTEREST_FEE_TYPE = API_MEMBER_HEAD + "co/credit.request.ifc.list.php?";
    /**
     * Sits in the credit_request directory, whereas the similarly named URL_GET_INTEREST_FEE_TYPE
     * above sits under co/. The two strings therefore differ even though their file names share a
     * prefix.
     */
    public static final String URL_GET_INTEREST_FEE_TYPE_CUSTOM_CODE = API_MEMBER_HEAD + "credit_request/credit.request.ifc.custom.code.list.php?";
    public static final String URL_ADD_INTEREST_FEE = API_MEMBER_HEAD + "co/credit.request.add.ifc.php?";
    public static final String URL_GET_MEMBER_EVALUATE_LIST = API_MEMBER_HEAD + "officer.get.member.assets.evaluate.php?";
    public static final String URL_GET_CUSTOM_CONTRACT_LIST = API_MEMBER_HEAD + "co/officer.get.member.credit.request.contract.code.list.php?";
    public static final String URL_EDIT_CUSTOM_CODE_INFO = API_MEMBER_HEAD + "co/officer.submit.member.custom.code.php?";
    public static final String URL_GET_CUSTOM_CODE_INFO = API_MEMBER_HEAD + "co/officer.get.member.custom.code.info.php?";
    public static final String URL_CUSTOM_CONTRACT_DETAIL = API_MEMBER_HEAD + "co/officer.get.member.credit.request.contract.code.info.php?";
    public static final String URL_SUBMIT_CUSTOM_CONTRACT_EDIT = API_MEMBER_HEAD + "co/officer.submit.credit.request.contract.code.php?";
    public static final String URL_SIGN_UP_JUDGE_CODE = API_MEMBER_HEAD + "phone.code.verify.php?";
    public static final String URL_SIGN_UP_GET_CODE = API_MEMBER_HEAD + "phone.code.send.php?";
    public static final String URL_SIGN_UP_MEMBER = API_MEMBER_HEAD + "officer.member.phone.register.php?";
    public static final String URL_SIGN_IN_LOCATION = API_MEMBER_HEAD + "co.sign.in.php?";
    public static final String URL_SIGN_IN_LIST = API_MEMBER_HEAD + "co.get.footprint.list.php?";
    public static final String URL_SIGN_IN_DETAIL = API_MEMBER_HEAD + "co.sign.in.footprint.php?";
    public static final String URL_SET_TRADING_PASSWORD = API_MEMBER_HEAD + "officer.set.trading.password.php?";
    public static final String URL_SET_GESTURE_PASSWORD = API_MEMBER_HEAD + "officer.set.gesture.password.php?";
    public static final String URL_GET_GUARANTEE_LIST = API_MEMBER_HEAD + "co/member.relative.get.list.v3.php?";
    public static final String URL_CANCEL_CLIENT_REQUEST_TO_AUDIT = API_MEMBER_HEAD + "co/member.credit.request.cancel.submit.to.audit.php?";
    public static final String URL_SUBMIT_CLIENT_REQUEST_TO_AUDIT = API_MEMBER_HEAD + "co/member.credit.request.submit.to.audit.php?";
    public static final String URL_GET_CLIENT_REQUEST_PAGE_LIST = API_MEMBER_HEAD + "co/get.member.credit.request.page.list.php?";
    public static final String URL_GET_CLIENT_REQUEST_DETAIL = API_MEMBER_HEAD + "co/get.member.credit.request.detail.v2.php?";
    public static final String URL_GET_EXTEND_ATTACHMENT_LIST = API_MEMBER_HEAD + "officer.get.member.attachment.list.php?";
    public static final String URL_SUB_EXTEND_ATTACHMENT_LIST = API_MEMBER_HEAD + "co/submit.member.attachment.research.v2.php?";
    public static final String URL_EDIT_EXTEND_ATTACHMENT_LIST = API_MEMBER_HEAD + "co/edit.member.attachment.research.v2.php?";
    public static final String URL_DELETE_EXTEND_ATTACHMENT = API_MEMBER_HEAD + "officer.delete.member.attachment.php?";
    public static final String URL_UPDATE_GUARANTEE_RELATIVE_LIST = API_MEMBER_HEAD + "co/member.credit.request.add.relative.v3.php?";
    /**
     * Holds the same path as URL_RELATIVE_ADD_GUARANTEE_V2 further down. Either name yields an
     * identical string, and each must be edited on its own if the path changes.
     */
    public static final String URL_RELATIVR_ADD_GUARANTEE = API_MEMBER_HEAD + "co/member.relative.add.v3.php?";
    public static final String URL_REMOVE_GUARANTEE_RELATIVE = API_MEMBER_HEAD + "co/member.credit.request.remove.relative.v3.php?";
    public static final String URL_DELETE_GUARANTEE = API_MEMBER_HEAD + "co/member.relative.delete.php?";
    public static final String URL_GET_CLIENT_ASSETS_RENTAL = API_MEMBER_HEAD + "officer.get.last.member.asset.rental.research.php?";
    public static final String URL_SUB_CLIENT_ASSETS_RENTAL = API_MEMBER_HEAD + "co/submit.asset.rental.research.v2.php?";
    public static final String URL_EDIT_CLIENT_ASSETS_RENTAL = API_MEMBER_HEAD + "co/edit.asset.rental.research.v2.php?";
    public static final String URL_DELETE_CLIENT_ASSETS_RENTAL = API_MEMBER_HEAD + "officer.delete.member.asset.rental.research.php?";
    public static final String URL_SUBMIT_COLLECT_FINGERPRINT = API_MEMBER_HEAD + "co/submit.member.collect.fingerprint.by.co.php?";
    public static final String URL_COLLECT_FINGERPRINT_LIST = API_MEMBER_HEAD + "co/get.member.collect.fingerprint.by.co.php?";
    public static final String URL_GET_CLIENT_HOME_LIST = API_MEMBER_HEAD + "officer.followed.member.php?";
    public static final String URL_SEARCH_MEMBER = API_MEMBER_HEAD + "officer.search.member.php?";
    public static final String URL_GET_FALLING_DUE_LIST = API_MEMBER_HEAD + "co/get.check.falling.due.list.php?";
    public static final String URL_GET_FALLING_DUE_DETAIL = API_MEMBER_HEAD + "co/get.check.falling.due.detail.php?";
    public static final String URL_SUBMIT_FALLING_DUE_LOG = API_MEMBER_HEAD + "co/submit.falling.due.trace.log.php?";
    public static final String URL_GET_FALLING_DUE_LOG_LIST = API_MEMBER_HEAD + "co/get.check.falling.due.trace.log.list.php?";
    public static final String URL_GET_FALLING_DUE_LOG_DETAIL = API_MEMBER_HEAD + "co/get.check.falling.due.trace.log.detail.php?";
    public static final String URL_GET_CONTRACT_OVERDUE_LIST = API_MEMBER_HEAD + "officer.get.overdue.contract.list.info.php?";
    public static final String URL_GET_SEARCH_OFFICER_LIST = API_MEMBER_HEAD + "co/search.officer.php?";
    /**
     * Same path as URL_GET_STAFF_LIST further down. Both names produce an identical string;
     * neither is derived from the other, so they must be kept in step by hand.
     */
    public static final String URL_GET_CO_LIST = API_MEMBER_HEAD + "co/get.co.list.php?";
    public static final String URL_CHANGE_CLIENT_REQUEST = API_MEMBER_HEAD + "officer.edit.member.credit.request.php?";
    public static final String URL_CHANGE_CLIENT_GET_LOAN_CATEGORY_LIST = API_MEMBER_HEAD + "co/get.member.loan.category.list.php?";
    public static final String URL_CHANGE_PASSWORD = API_MEMBER_HEAD + "co/change.login.password.by.account.php?";
    public static final String URL_GET_MEMBER_IMCOME_BUSSINESS_INFO = API_MEMBER_HEAD + "officer.get.last.member.income.business.research.php?";
    public static final String URL_GET_MEMBER_INCOME_BUSINESS_LIST = API_MEMBER_HEAD + "officer.get.member.industry.list.php?";
    public static final String URL_SUB_MEMBER_IMCOME_BUSSINESS_INFO = API_MEMBER_HEAD + "co/submit.member.income.business.v2.php?";
    public static final String URL_GET_MEMBER_BUSINESS_SCENE = API_MEMBER_HEAD + "officer.get.member.business.scene.php?";
    public static final String URL_UPLOAD_BUSINESS = API_MEMBER_HEAD + "officer.submit.member.business.scene.php?";
    /**
     * Same path as URL_DELETE_BUSINESS_PIC a few lines below. The two are separate literals built
     * on the same base, so a path change needs both edited.
     */
    public static final String URL_DELETE_MEMBER_BUSINESS_SCENE = API_MEMBER_HEAD + "officer.delete.business.scene.php?";
    public static final String URL_VIDEO_INFO_UPLOAD = API_MEMBER_HEAD + "co/co.videos.add.php?";//上传视频
    public static final String URL_VIDEO_INFO_LIST = API_MEMBER_HEAD + "co/co.video.list.php?";//视频列表
    public static final String URL_VIDEO_INFO_DELETE = API_MEMBER_HEAD + "co/co.video.delete.php?";//删除视频
    public static final String URL_DELETE_BUSINESS_PIC = API_MEMBER_HEAD + "officer.delete.business.scene.php?";
    public static final String URL_LIB_LOCATION_DELETE = API_MEMBER_HEAD + "co/user.location.lib.delete.php?";
    /**
     * Same path as URL_LIB_PICTURE_DELETE further down. Each is a separate constant with its own
     * inlined copy in callers.
     */
    public static final String URL_DELETE_ASSETS_LIB_IMAGE = API_MEMBER_HEAD + "co/user.picture.lib.delete.image.php?";
    public static final String URL_DELETE_ASSETS_LIB_GROUP_IMAGE = API_MEMBER_HEAD + "co/user.picture.lib.delete.group.image.php?";
    public static final String URL_ADD_ASSETS_LIB_IMAGE = API_MEMBER_HEAD + "co/user.picture.lib.add.image.asset.php?";
    public static final String URL_INIT = API_MEMBER_HEAD + "system.config.init.php?";
    public static final String URL_ADDRESS = API_MEMBER_HEAD + "system.address.list.php?";
    public static final String URL_EDIT_CO_HEAD = API_MEMBER_HEAD + "co/user.edit.avator.php?";
    public static final String URL_EDIT_CO_EMAIL = API_MEMBER_HEAD + "co/user.edit.email.php?";
    public static final String URL_EDIT_CO_PHONE = API_MEMBER_HEAD + "co/user.edit.phone.php?";
    public static final String URL_EDIT_CO_LOGIN_ACCOUNT = API_MEMBER_HEAD + "co/user.edit.login.account.php?";
    public static final String URL_LIB_VIDEO_DELETE = API_MEMBER_HEAD + "co/user.video.lib.delete.php?";
    public static final String URL_LIB_LOCATION_LIST = API_MEMBER_HEAD + "co/user.location.lib.get.list.php?";
    public static final String URL_LIB_PICTURE_LIST = API_MEMBER_HEAD + "co/user.picture.lib.get.images.php?";
    public static final String URL_LIB_PICTURE_PAGE_LIST = API_MEMBER_HEAD + "co/user.picture.lib.get.images.page.list.php?";
    public static final String URL_LIB_VIDEO_LIST = API_MEMBER_HEAD + "co/user.video.lib.get.list.php?";
    public static final String URL_LIB_PICTURE_ADD = API_MEMBER_HEAD + "co/user.picture.lib.add.image.v2.php?";
    public static final String URL_LIB_PICTURE_DELETE = API_MEMBER_HEAD + "co/user.picture.lib.delete.image.php?";
    public static final String URL_LIB_GET_DOCUMENT_LIB_LIST = API_MEMBER_HEAD + "co/user.get.document.lib.list.php?";
    public static final String URL_LIB_CREDIT_DOCUMENT_LIB = API_MEMBER_HEAD + "co/user.document.lib.create.php?";
    public static final String URL_LIB_DELETE_DOCUMENT_LIB = API_MEMBER_HEAD + "co/user.document.lib.delete.php?";
    public static final String URL_USER_DOCUMENT_LIB_EDIT = API_MEMBER_HEAD + "co/user.document.lib.edit.php?";
    public static final String URL_LIB_LOCATION_ADD = API_MEMBER_HEAD + "co/user.location.lib.add.php?";
    public static final String URL_ASSETS_LIST_PAGE = API_MEMBER_HEAD + "member_co/get.member.assets.page.list.php?";
    /**
     * Has no trailing question mark, so a caller appending parameters must supply the separator
     * itself. Otherwise the first parameter would be glued onto the file name.
     */
    public static final String URL_MEMBER_ASSET_SIMPLE_INFO = API_MEMBER_HEAD + "officer.get.member.asset.simple.info.php";
    public static final String URL_SUBMIT_ASSET_TO_REAL_ESTATE = API_MEMBER_HEAD + "co/member.credit.request.submit.real.estate.php?";
    /**
     * Also lacks a trailing question mark; like URL_MEMBER_ASSET_SIMPLE_INFO, it needs the
     * separator added before any query parameters.
     */
    public static final String URL_TENCENT_VIDEO_UPLOAD_SIGN = API_MEMBER_HEAD + "common/get.tencent.video.client.upload.sign.php";
    public static final String URL_ASSETS_ADD = API_MEMBER_HEAD + "co/submit.member.asset.cert.v2.php?";
    public static final String URL_SUB_ASSETS_RESEARCH = API_MEMBER_HEAD + "co/member.asset.add.survey.info.php?";
    /**
     * Same path as URL_GET_MEMBER_REDIDENCE further down. Both names resolve to one string, held
     * as two independent constants.
     */
    public static final String URL_GET_MEMBER_REDIDENCE_ADDRESS = API_MEMBER_HEAD + "officer.get.member.residence.place.php?";
    public static final String URL_EDIT_ASSETS_ADDRESS = API_MEMBER_HEAD + "co/edit.member.asset.address.php?";
    public static final String URL_LIB_VIDEO_ADD = API_MEMBER_HEAD + "co/user.video.lib.add.php?";
    public static final String URL_GET_PROMOTION_LIST = API_MEMBER_HEAD + "co/client.promotion.get.list.php?";
    public static final String URL_MEMBER_LOGIN_ACCOUNT_IS_EXIST = API_MEMBER_HEAD + "member.login_account.is.exist.php?";
    public static final String URL_GET_BRANCH_LIST = API_MEMBER_HEAD + "co/get.branch.list.php?";
    public static final String URL_GET_ASSET_ADDRESS_EXTEND_LIST = API_MEMBER_HEAD + "co/co.get.asset.address.extend.list.php?";
    public static final String URL_GET_ASSET_BUSINESS_ADDRESS_LIST = API_MEMBER_HEAD + "co/co.get.asset.address.detail.by.business.php?";
    public static final String URL_SUBMIT_ASSET_BUSINESS_ADDRESS = API_MEMBER_HEAD + "co/co.edit.asset.address.by.business.php?";
    public static final String URL_GET_MEMBER_REDIDENCE_ADDRESS_HISTOEY = API_MEMBER_HEAD + "co/get.client.residence.address.history.php?";
    public static final String URL_UPLOAD_MEMBER_REDIDENCE_ADDRESS_LOCATION = API_MEMBER_HEAD + "co/edit.client.address.map.info.php?";
    public static final String URL_BIND_ACE_CODE = API_MEMBER_HEAD + "ace.bind.account.start.php?";
    public static final String URL_GET_BRANCH_TELL_LIST = API_MEMBER_HEAD + "officer.get.branch.teller.list.php?";
    public static final String URL_GET_FOLLOW_UP_LIST = API_MEMBER_HEAD + "co/get.loan.follow.up.log.list.php?";
    public static final String URL_GET_FOLLOW_UP_DETAIL = API_MEMBER_HEAD + "co/get.loan.follow.up.log.detail.php?";
    public static final String URL_DELETE_FOLLOW_UP_PIC = API_MEMBER_HEAD + "co/loan.follow.up.log.image.delete.php?";
    public static final String URL_ADD_FOLLOW_UP = API_MEMBER_HEAD + "co/loan.follow.up.log.add.php?";
    public static final String URL_SUBMIT_FOLLOW_UP = API_MEMBER_HEAD + "co/loan.follow.up.log.submit.audit.php?";
    public static final String URL_CREDIT_DEFAULT_FEE = API_MEMBER_HEAD + "co/get.member.credit.request.fee.default.php?";
    public static final String URL_SUBMIT_OVERDUE_LOG = API_MEMBER_HEAD + "co/submit.overdue.contract.dun.info.php?";
    public static final String URL_SUBMIT_REQUEST_ASSET_SELECT = API_MEMBER_HEAD + "co/edit.credit.request.mortgage.asset.php?";
    public static final String URL_GET_REQUEST_MORTGAGE_ASSET = API_MEMBER_HEAD + "co/get.credit.request.mortgage.asset.php?";
    public static final String URL_GET_ASSET_SURVEY_LIST = API_MEMBER_HEAD + "co/member.asset.social.survey.list.php?";
    public static final String URL_DELETE_ASSET_SURVEY = API_MEMBER_HEAD + "co/member.asset.social.survey.delete.php?";
    public static final String URL_GET_MEMBER_SOCIAL_SURVEY_LIST = API_MEMBER_HEAD + "co/get.member.social.survey.list.php?";
    /**
     * Same path as URL_UPDATE_ASSET_SURVEY further down. Either constant produces that path, and
     * each needs its own edit if the path changes.
     */
    public static final String URL_MEMBER_ADD_SOCIAL_SURVEY = API_MEMBER_HEAD + "co/member.social.survey.add.php?";
    public static final String URL_ADD_CLIENT_REQUEST_ASSETS = API_MEMBER_HEAD + "co/member.credit.request.add.asset.php?";
    public static final String URL_DELELT_CLIENT_REQUEST_IAMGE = API_MEMBER_HEAD + "co/member.credit.request.delete.image.php?";
    public static final String URL_ADD_CLIENT_REQUEST_IMAGE = API_MEMBER_HEAD + "co/member.credit.request.add.image.php?";
    public static final String URL_EDIT_MEMBER_ASSETS_RELATIVE = API_MEMBER_HEAD + "co/edit.member.asset.relative.php?";
    public static final String URL_EDIT_ASSET_ADDRESS = API_MEMBER_HEAD + "co/co.edit.asset.address.php?";
    public static final String URL_GET_ASSET_SURVEY_DETAIL = API_MEMBER_HEAD + "co/get.credit.request.asset.research.data.php?";
    public static final String URL_DELETE_ASSET_SURVEY_IMAGE = API_MEMBER_HEAD + "co/delete.credit.request.asset.research.image.php?";
    public static final String URL_ADD_ASSET_SURVEY_IMAGE = API_MEMBER_HEAD + "co/add.credit.request.asset.research.image.php?";
    public static final String URL_UPDATE_ASSET_SURVEY = API_MEMBER_HEAD + "co/member.asset.social.survey.add.php?";
    public static final String URL_GET_MEMBER_ADD_REQUEST_RELATIVE_PAGE_DATA = API_MEMBER_HEAD + "credit_request/get.member.add.request.relative.page.data.php?";
    public static final String URL_ACTIVATE_STATE = API_MEMBER_HEAD + "co/get.member.activate.list.state.php?";
    public static final String URL_GET_STAFF_LIST = API_MEMBER_HEAD + "co/get.co.list.php?";
    public static final String URL_MEMBER_CRWDIT_LIST = API_MEMBER_HEAD + "officer.get.member.cert.result.php?";
    public static final String URL_PERSONAL_FILE_LIST = API_MEMBER_HEAD + "co/get.member.personal.cert.result.php?";
    public static final String URL_PERSONAL_FILE_ADD = API_MEMBER_HEAD + "co/submit.member.profile.cert.v2.php?";
    public static final String URL_PERSONAL_FILE_HISTORY = API_MEMBER_HEAD + "co/get.member.cert.history.php?";//获取成员资质历史
    public static final String URL_GUARANTEE_FILE = API_MEMBER_HEAD + "co/get.member.relative.profile.cert.type.php?";
    public static final String URL_SUB_GUARANTEE_FILE = API_MEMBER_HEAD + "co/member.relative.profile.cert.submit.php?";
    /**
     * Has no trailing question mark, unlike the guarantee endpoints around it, so any query
     * parameters need an explicit separator in front of them.
     */
    public static final String URL_GUARANTEE_CERT_FILE = API_MEMBER_HEAD + "co/member.relative.get.profile.result.by.type.php";
    public static final String URL_GUARANTEE_FILE_DETAIL = API_MEMBER_HEAD + "co/member.relative.detail.info.php?";
    public static final String URL_GUARANTEE_SUBMIT_COLLECT_FINGERPRINT = API_MEMBER_HEAD + "co/submit.member.relative.collect.fingerprint.by.co.php?";
    public static final String URL_GUARANTEE_COLLECT_FINGERPRINT_LIST = API_MEMBER_HEAD + "co/get.member.relative.collect.fingerprint.by.co.php?";
    public static final String URL_RELATIVE_ADD_GUARANTEE_V2 = API_MEMBER_HEAD + "co/member.relative.add.v3.php?";
    public static final String URL_EDIT_GUARANTEE_V2 = API_MEMBER_HEAD + "co/member.relative.edit.info.php?";
    public static final String URL_DELETE_ASSETS_IMG = API_MEMBER_HEAD + "co/member.asset.image.delete.php?";
    public static final String URL_GET_MEMBER_EVALUATE_HISTORY_LIST = API_MEMBER_HEAD + "officer.get.member.asset.evaluate.history.php?";
    public static final String URL_DELETE_INCOME_SALARY = API_MEMBER_HEAD + "officer.delete.member.income.salary.php?";
    public static final String URL_DELETE_MEMBER_INCOME_BUSINESS = API_MEMBER_HEAD + "co/member.income.business.delete.php?";
    public static final String URL_ADD_FAMILY_MEMBERS = API_MEMBER_HEAD + "co/member.family.members.add.php?";
    public static final String URL_GET_FAMILY_SURVEY = API_MEMBER_HEAD + "co/get.member.family.summary.data.php?";
    public static final String URL_DELETE_FAMILY_MEMBERS = API_MEMBER_HEAD + "co/delete.member.family.member.php?";
    public static final String URL_GET_FAMILY_MEMBER_DETAIL = API_MEMBER_HEAD + "co/get.family.member.detail.info.php?";
    public static final String URL_EDIT_FAMILY_MEMBERS_BASIC_INFO = API_MEMBER_HEAD + "co/edit.member.family.member.info.php?";
    public static final String URL_DELETE_FAMILY_MEMBERS_IMAGE = API_MEMBER_HEAD + "co/delete.family.member.image.php?";
    public static final String URL_ADD_FAMILY_MEMBERS_IMAGE = API_MEMBER_HEAD + "co/add.family.member.image.php?";
    public static final String URL_ADD_FAMILY_MEMBERS_EDUCATION = API_MEMBER_HEAD + "co/add.family.member.education.php?";
    public static final String URL_EDIT_FAMILY_MEMBERS_EDUCATION = API_MEMBER_HEAD + "co/edit.family.member.education.php?";
    public static final String URL_DELETE_FAMILY_MEMBERS_EDUCATION = API_MEMBER_HEAD + "co/delete.family.member.education.php?";
    public static final String URL_ADD_FAMILY_MEMBERS_WORK_EXPERIENCE = API_MEMBER_HEAD + "co/add.family.member.work.php?";
    public static final String URL_EDIT_FAMILY_MEMBERS_WORK_EXPERIENCE = API_MEMBER_HEAD + "co/edit.family.member.work.php?";
    public static final String URL_DELETE_FAMILY_MEMBERS_WORK_EXPERIENCE = API_MEMBER_HEAD + "co/delete.family.member.work.php?";
    public static final String URL_ADD_FAMILY_INDOOR_IMAGE = API_MEMBER_HEAD + "co/member.family.image.add.php?";
    public static final String URL_DELETE_FAMILY_INDOOR_IMAGE = API_MEMBER_HEAD + "co/delete.member.family.image.php?";
    public static final String URL_ADD_FAMILY_TRANSPORT = API_MEMBER_HEAD + "co/member.family.transport.add.php?";
    public static final String URL_EDIT_FAMILY_TRANSPORT = API_MEMBER_HEAD + "co/edit.member.family.transport.info.php?";
    public static final String URL_DELETE_FAMILY_TRANSPORT = API_MEMBER_HEAD + "co/delete.member.family.transport.php?";
    public static final String URL_ADD_MEMBER_SIGN_UP_MEMBER = API_MEMBER_HEAD + "member.edit.register.info.php?";
    public static final String URL_GET_MEMBER_REDIDENCE = API_MEMBER_HEAD + "officer.get.member.residence.place.php?";
    /**
     * Named without the URL_ prefix and ending without a question mark, it points to a different
     * path from URL_UPLOAD_ERROR earlier. Parameters appended to it need the separator added
     * first.
     */
    public static final String UPLOAD_ERROR_LOG = API_MEMBER_HEAD + "co/add.co.app.log.php";
    public static final String URL_GET_MAIN_MENU_ITEM_NUMBER = API_MEMBER_HEAD + "co/get.main.menu.item.number.php?";
    public static final String URL_EDIT_MEMBER_RESIDENCE_IMAGE = API_MEMBER_HEAD + "co/edit.member.residence.place.image.php?";
    public static final String URL_MEMBER_INDUSTRY_LIST = API_MEMBER_HEAD + "system.industry.list.php?";
    public static final String URL_GET_VISIT_RECORD_DETAIL = API_MEMBER_HEAD + "cbc_pms/get.visit.record.detail.php?";//获取visit记录详情
    public static final String URL_POST_VISIT_DATA = API_MEMBER_HEAD + "cbc_pms/post.visit.record.php?";//添加visit记录

    public static final String URL_GET_PORTFOLIO_CLIENT_LIST = API_MEMBER_HEAD + "cbc_pms/get.cbc.enquiry.member.list.daily.php?";//获取员工Portfolio列表
    public static final String URL_GET_PORTFOLIO_INSTITUTION_LIST = API_MEMBER_HEAD + "cbc_pms/get.cbc.institution.list.php?";//获取机构列表
    public static final String URL_GET_PORTFOLIO_CATEGORY_LIST = API_MEMBER_HEAD + "cbc_pms/get.visit.category.list.php?";//获取产品类别
    public static final String URL_GET_PORTFOLIO_CLIENT_CONTRACT_LIST = API_MEMBER_HEAD + "cbc_pms/get.cbc.enquiry.member.detail.v1.php?";//获取客户合同详情

    /**
     * These four tracking endpoints end without a question mark. The support-task endpoints below
     * do end with one, so callers cannot treat the two groups the same way when appending
     * parameters.
     */
    public static final String URL_GET_ADVANCE_TRACKING_LIST = API_MEMBER_HEAD + "trace_log/get.advance.tracking.report.list.php";//高级追踪列表
    public static final String URL_GET_ADVANCE_TRACKING_INDEX = API_MEMBER_HEAD + "trace_log/get.advance.tracking.report.index.php";//高级追踪列表首页参数
    public static final String URL_GET_ADVANCE_TRACKING_DETAIL = API_MEMBER_HEAD + "trace_log/get.advance.tracking.report.detail.php";//高级追踪列表详情
    public static final String URL_GET_ADVANCE_TRACKING_CONTRACT_DETAIL = API_MEMBER_HEAD + "trace_log/get.advance.tracking.report.attachment.list.php";//高级追踪追款附件列表

    public static final String URL_GET_SUPPORT_TASK_ITEM = API_MEMBER_HEAD + "trace_log/get.support.task.list.php?";
    public static final String URL_GET_SUPPORT_TASK_SEARCH_ITEM = API_MEMBER_HEAD + "trace_log/get.support.task.search.item.php?";
    public static final String URL_GET_SUPPORT_TASK_DETAIL_PARAMS = API_MEMBER_HEAD + "trace_log/check.support.task.detail.params.php?";

    public static final String URL_GET_OVERDUE_LIST = API_MEMBER_HEAD + "co/get.check.overdue.list.php?";//获取逾期列表接口
    public static final String URL_GET_OVERDUE_DETAIL = API_MEMBER_HEAD + "co/get.check.overdue.detail.php?";//获取逾期详情
    public static final String URL_GET_OVERDUE_LOG_LIST_SEARCH = API_MEMBER_HEAD + "co/get.overdue.task.log.list.php?";
    public static final String URL_GET_OVERDUE_LOG_DETAIL = API_MEMBER_HEAD + "co/get.overdue.dun.log.detail.php?";
    public static final String URL_GET_OVERDUE_FALLING_DETAIL = API_MEMBER_HEAD + "trace_log/get.falling.and.overdue.search.item.php?";

    public static final String URL_GET_AUDIT_TRACKING_HISTORY_LOG_LIST = API_MEMBER_HEAD + "trace_log/get.audit.tracking.history.log.list.php";//获取历史跟踪列表
    public static final String URL_GET_AUDIT_TRACKING_HISTORY_LOG_DETAIL = API_MEMBER_HEAD + "trace_log/get.audit.tracking.history.log.detail.php";//获取历史跟踪详情

    public static final String URL_GET_AUDIT_SPOT_CHECK_LOG_INDEX = API_MEMBER_HEAD + "trace_log/get.audit.spot.check.log.index.php?";//快速跟踪-获取查询配置项
    public static final String URL_GET_AUDIT_SPOT_CHECK_LOG_LIST = API_MEMBER_HEAD + "trace_log/get.audit.spot.check.log.list.php?";//快速跟踪-获取列表
    public static final String URL_GET_AUDIT_SPOT_CHECK_LOG_DETAIL = API_MEMBER_HEAD + "trace_log/get.audit.spot.check.log.detail.php?";//快速跟踪-获取详情
    public static final String URL_GET_AUDIT_SPOT_CHECK_LOG_ADD_PAGE_DATA_BY_LIST = API_MEMBER_HEAD + "trace_log/get.audit.spot.check.log.add.page.data.by.list.php?";//快速跟踪-获取添加日志配置项接口
    public static final String URL_SUBMIT_AUDIT_SPOT_CHECK_LOG_BY_LIST = API_MEMBER_HEAD + "trace_log/submit.audit.spot.check.log.by.list.php?";//快速跟踪-添加追踪日志

    public static final String URL_CLIENT_GET_ASSET_SELECT_LIST = API_MEMBER_HEAD + "co/get.member.asset.list.v3.php?";
    /**
     * Built on the webview base rather than the member base, so it already holds an act and op
     * pair. Further parameters must be joined with an ampersand.
     */
    public static final String URL_ASSETS_OTHER_SAME = API_OPERATOR_HEAD_WEBVIEW + "act=report&op=showSameAssetSnList";
    public static final String URL_RECEIVE_ACCOUNTS = API_MEMBER_HEAD + "system.company.receive.account.php?";//获取公司接收账户列表
    public static final String URL_GET_BASE_INFO_LIST = API_MEMBER_HEAD + "member_co/get.member.address.all.base.info.list.php?";//获取四级地址信息
    public static final String URL_CLIENT_REQUEST_ADD_ASSETS_AND_IMAGE = API_MEMBER_HEAD + "co/member.credit.request.add.asset.or.image.php?";
    public static final String URL_CLIENT_REQUEST_DELETE_ASSET = API_MEMBER_HEAD + "co/member.credit.request.delete.asset.php?";
    public static final String URL_DELETE_MOU_MEMBER = API_MEMBER_HEAD + "member_co/delete.mou.member.php?";
    public static final String URL_DELETE_MOU_FEE = API_MEMBER_HEAD + "member_co/delete.mou.fee.php?";

    public static final String URL_GET_OLD_WRITE_OFF_LOG_DETAIL = API_MEMBER_HEAD + "co/get.write.off.old.log.detail.php?";
    public static final String URL_GET_OLD_WRITE_OFF_LOG_HISTORY = API_MEMBER_HEAD + "co/get.write.off.old.log.list.php?";//获取旧坏账历史数据
    public static final String URL_GET_OLD_WRITE_OFF_LIST = API_MEMBER_HEAD + "co/get.check.write.off.old.list.php?";//获取旧坏账列表
    public static final String URL_GET_OLD_WRITE_OFF_DETAIL = API_MEMBER_HEAD + "co/get.check.write.off.old.detail.php?";//获取旧坏账详情
    public static final String URL_ADD_OLD_WRITE_OFF_LOG = API_MEMBER_HEAD + "co/submit.write.off.old.trace.log.php?";
    public static final String URL_SUBMIT_OLD_WRITE_OFF_DETAIL_INFO = API_MEMBER_HEAD + "co/submit.write.off.old.info.php?";

    public static final String URL_GET_OLD_LOAN_PAGE_DATA = API_MEMBER_HEAD + "credit_request/get.member.add.request.old.loan.page.data.php?";
    public static final String URL_GET_WRITE_OFF_LOG_DETAIL = API_MEMBER_HEAD + "co/get.write.off.contract.log.detail.php?";
    public static final String URL_GET_WRITE_OFF_LOG_HISTORY = API_MEMBER_HEAD + "co/get.write.off.contract.log.list.php?";//获取新坏账历史数据
    public static final String URL_GET_WRITE_OFF_LIST = API_MEMBER_HEAD + "co/get.check.write.off.list.php?";//获取新坏账列表
    public static final String URL_GET_WRITE_OFF_DETAIL = API_MEMBER_HEAD + "co/get.check.write.off.detail.php?";//获取新坏账详情
    public static final String URL_ADD_WRITE_OFF_LOG = API_MEMBER_HEAD + "co/submit.write.off.contract.trace.log.php?";
    public static final String URL_SUBMIT_WRITE_OFF_DETAIL_INFO = API_MEMBER_HEAD + "co/submit.write.off.contract.info.php?";

    public static final String URL_SUBMIT_MOU_LOCATION_ADDRESS = API_MEMBER_HEAD + "member_co/submit.mou.location.address.php?";
    public static final String URL_GET_MOU_MEMBER_EDIT_DATA = API_MEMBER_HEAD + "member_co/get.mou.member.edit.data.php?";
    public static final String URL_SUBMIT_MOU_MEMBER = API_MEMBER_HEAD + "member_co/submit.mou.member.php?";
    public static final String URL_GET_MOU_FEE_LIST = API_MEMBER_HEAD + "member_co/get.mou.fee.list.php?";
    public static final String URL_GET_MOU_FEE_EDIT_DATA = API_MEMBER_HEAD + "member_co/get.mou.fee.edit.data.php?";
    public static final String URL_SUBMIT_MOU_FEE_EDIT = API_MEMBER_HEAD + "member_co/submit.mou.fee.edit.php?";
    public static final String URL_SUBMIT_MOU_FEE_ADD = API_MEMBER_HEAD + "member_co/submit.mou.fee.add.php?";
    public static final String URL_GET_MOU_LOCATION_ADDRESS_EDIT_DATA = API_MEMBER_HEAD + "member_co/get.mou.location.address.edit.data.php?";
    public static final String URL_SUBMIT_MOU_LOCATION = API_MEMBER_HEAD + "member_co/submit.mou.location.php?";
    public static final String URL_GET_MOU_LOCATION_EDIT_DATA = API_MEMBER_HEAD + "member_co/get.mou.location.edit.data.php?";
    public static final String URL_GET_MOU_LOCATION_LIST = API_MEMBER_HEAD + "member_co/get.mou.location.list.php?";
    public static final String URL_SUBMIT_MOU_BUSINESS = API_MEMBER_HEAD + "member_co/submit.mou.business.php?";
    public static final String URL_GET_MOU_BUSINESS_LIST = API_MEMBER_HEAD + "member_co/get.mou.business.list.php?";
    public static final String URL_GET_MOU_BUSINESS_EDIT_DATA = API_MEMBER_HEAD + "member_co/get.mou.business.edit.data.php?";
    public static final String URL_SUBMIT_MOU_ATTACHMENT = API_MEMBER_HEAD + "member_co/submit.mou.attachment.php?";
    public static final String URL_GET_MOU_ATTACHMENT_EDIT_DATA = API_MEMBER_HEAD + "member_co/get.mou.attachment.edit.data.php?";
    public static final String URL_DELETE_MOU_ATTACHMENT = API_MEMBER_HEAD + "member_co/delete.mou.attachment.php?";
    public static final String URL_SUBMIT_MOU_CONTRACT_INFO = API_MEMBER_HEAD + "member_co/submit.mou.contract.info.php?";
    public static final String URL_GET_MOU_CONTRACT_LIST = API_MEMBER_HEAD + "member_co/get.mou.contract.list.php?";
    public static final String URL_GET_MOU_CONTRACT_EDIT_DATA = API_MEMBER_HEAD + "member_co/get.mou.contract.edit.data.php?";
    public static final String URL_SUBMIT_MOU_MAIN_INFO = API_MEMBER_HEAD + "member_co/submit.mou.main.info.php?";
    public static final String URL_GET_MOU_MAIN_EDIT_DATA = API_MEMBER_HEAD + "member_co/get.mou.main.edit.data.php?";
    public static final String URL_GET_MOU_DETAIL = API_MEMBER_HEAD + "member_co/get.mou.detail.php?";
    public static final String URL_GET_MOU_HISTORY_INDEX_DATA = API_MEMBER_HEAD + "member_co/get.mou.history.index.data.php?";
    public static final String URL_GET_MOU_HISTORY_LIST = API_MEMBER_HEAD + "member_co/get.mou.history.list.php?";
    public static final String URL_GET_MOU_LIST_TOTAL = API_MEMBER_HEAD + "member_co/get.mou.list.total.php?";
    public static final String URL_GET_MOU_INDEX_DATA = API_MEMBER_HEAD + "member_co/get.mou.index.data.php?";
    public static final String URL_GET_MOU_LIST = API_MEMBER_HEAD + "member_co/get.mou.list.php?";
    public static final String URL_SEARCH_MEMBER_PAGE = API_MEMBER_HEAD + "member_co/search.member.page.php?";
    /**
     * Plain string keys rather than URLs. As compile-time String constants they can appear as case
     * labels in a switch on a String, which compares with equals. A value that differs only in
     * case does not match any label.
     */
    public static final String VEHICLE = "vehicle";//车辆跟踪
    public static final String FALLING_DUE = "falling_due";
    public static final String OVERDUE = "overdue";
    public static final String WRITE_OFF = "write_off";
    public static final String WRITE_OFF_OLD = "write_off_old";
    public static final String PMS = "pms";
    /**
     * The vehicle tracking group lives under the schedule_task directory. Every member of the
     * group ends with a question mark except the list endpoint URL_GET_VEHICLE_TRACKING_LIST,
     * which needs an explicit separator before parameters.
     */
    public static final String URL_GET_VEHICLE_TRACKING_ADD_LOG_CONFIG = API_MEMBER_HEAD + "schedule_task/get.vehicle.log.detail.php?";//获取车辆跟踪日志配置项
    public static final String URL_SUBMIT_VEHICLE_TRACKING_LOG = API_MEMBER_HEAD + "schedule_task/add.vehicle.tracking.log.php?";//添加车辆跟踪历史日志
    public static final String URL_GET_VEHICLE_TRACKING_LOG_HISTORY_LIST = API_MEMBER_HEAD + "schedule_task/get.vehicle.tracking.history.log.list.php?";//获取车辆跟踪历史日志
    public static final String URL_GET_VEHICLE_TRACKING_LOG_DETAIL = API_MEMBER_HEAD + "schedule_task/get.vehicle.tracking.history.log.detail.php?";//获取车辆跟踪历史日志详情
    public static final String URL_GET_VEHICLE_TRACKING_DETAIL = API_MEMBER_HEAD + "schedule_task/get.schedule.task.asset.detail.php?";//获取车辆跟踪详情
    public static final String URL_GET_VEHICLE_TRACKING_LIST = API_MEMBER_HEAD + "schedule_task/get.schedule.task.asset.list.php";//获取车辆跟踪列表
    /**
     * Points to the v2 path, while URL_UPDATE_GUARANTEE_RELATIVE_LIST earlier points to a v3 path
     * of similar name. The two strings differ and reach different endpoints.
     */
    public static final String URL_ADD_GUARANTEE = API_MEMBER_HEAD + "co/member.credit.request.add.relative.v2.php?";

    public static final String URL_ADD_ASSETS_OTHRT_IMAGE = API_MEMBER_HEAD + "co/member.asset.add.extend.image.php?";//添加资产扩展图片
    public static final String URL_DELETE_INTEREST_FEE = API_MEMBER_HEAD + "co/credit.request.delete.ifc.php?";//删除利息信息
    public static final String URL_EDIT_INTEREST_FEE = API_MEMBER_HEAD + "co/credit.request.edit.ifc.php?";//编辑利息信息
    public static final String URL_EDIT_GUARANTEE = API_MEMBER_HEAD + "co/member.credit.request.edit.relative.v2.php?";

    public static final String URL_SUB_ASSETS_EVALUATE = API_MEMBER_HEAD + "officer.submit.member.assets.evaluate.php?";//评估

    public static final String URL_GET_MEMBER_ADD_REQUEST_ASSET_PAGE_DATA = API_MEMBER_HEAD + "officer.get.member.add.request.asset.page.data.php?";

    /**
     * A compile-time constant, unlike the non-final PHOTO_MAX_UPLOAD_NUM further down. Its value
     * is fixed into callers at build time and cannot be changed at runtime.
     */
    public static final int MULTIPLE_IMG_NUM = 10;
    /**
     * Fixed at 20 and inlined into every caller. A caller that pages by offset would, for example,
     * reach the third page at offset 40.
     */
    public static final int PAGE_SIZE = 20;


    /**
     * Not a compile-time constant, because it calls Environment, so it is computed once when the
     * class loads. It always uses the external storage directory, without the mount-state check
     * used for the cache paths. It has no trailing slash, so a file name needs a separator in
     * front of it.
     */
    public static final String PHOTO_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.khbuy.operator/CO_Pictures";
    /**
     * Built the same way as PHOTO_SAVE_PATH, at class load from the external storage directory and
     * without a trailing slash. Its last folder differs from the photo folder.
     */
    public static final String VIDEO_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.khbuy.operator/CO_Video";

    /**
     * The request and result codes are distinct values, 10001 and 10002, so a result handler can
     * tell which constant it received.
     */
    public static final int ACTIVITY_REQUEST_CODE = 10001;
    public static final int ACTIVITY_RESULT_CODE = 10002;


    /**
     * All ten picture-mode types are non-final and start with the same value. A reader therefore
     * cannot tell them apart by value alone, and any code may reassign one at runtime. Because
     * they are not constant variables, they cannot be used as switch case labels.
     */
    public static int CHOOSE_PICTURE_MODE_TYPE_COMMON = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_RESIDENCE = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_PERSONALfILE = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_DOCUMENT_LIB = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_ASSET = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_INCOME_SALARY = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_INCOME_BUSINESS = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_TRACELOG = 3;

    /**
     * Fixed at 60000, apart from the other result codes in this file. It is a compile-time
     * constant, so it can be compared in a switch.
     */
    public static final int SELECT_PICTURE_LIB_RESULT_CODE = 60000;
    /**
     * The request code and the result code for the location map share the value 3000. A check on
     * that number alone does not reveal which of the two was meant.
     */
    public static final int START_LOCATION_MAP_AC_REQUEST_CODE = 3000;
    public static final int START_LOCATION_MAP_AC_RESULT_CODE = 3000;
    /**
     * The address selection pair uses 10003 and 10004, and RESELECT_ADDRESS below uses 10005. The
     * three values stay distinct from one another.
     */
    public static final int SELECT_ADDRESS_REQUEST_CODE = 10003;
    public static final int SELECT_ADDRESS_RESULT_CODE = 10004;
    /**
     * BACK_TO_ASSET_DETAIL is 20000 and sits outside the 10000-range codes around it. No other
     * constant in this file shares that value.
     */
    public static final int BACK_TO_ASSET_DETAIL = 20000;
    public static final int RESELECT_ADDRESS = 10005;
    public static final int SHOW_BIG_IMAGE_REQUEST_CODE = 10010;
    public static final int WEB_LOAD_RESIDENCT_REQUEST_REFRESH = 10100;

    /**
     * The three asset type values are not consecutive. They cannot index an array of asset types,
     * and they can only be compared to stored values one by one.
     */
    public static final int ASSET_TYPE_IDENTITY_CARD = 1;
    public static final int ASSET_TYPE_CAR = 5;
    public static final int ASSET_TYPE_MOTORBIKE = 11;

    /**
     * Worked out with long multiplication: 1000 times 60 is 60000, and times 2 gives 120000, two
     * minutes if read as milliseconds. The field is non-final, so any code can lengthen or shorten
     * it for every later reader.
     */
    public static long COUNT_DOWN = 1000L * 60L * 2L;

    /**
     * FINISH_ACTIVITY is a compile-time int like the other codes above. At 200 its value differs
     * from every other request or result code defined in this file.
     */
    public static final int FINISH_ACTIVITY = 200;

    //刷新头像
    public static final int RELOAD_HEAD = 0x1000;

    /**
     * The two duration limits are non-final ints, so any code can change them at runtime. A caller
     * treating them as a range relies on MIN staying below MAX, which holds for the starting
     * values 10 and 30.
     */
    public static int RECORD_CONFIG_MIN_DURATION = 10;
    public static int RECORD_CONFIG_MAX_DURATION = 30;

    /**
     * A mutable global flag that starts false. It is not volatile, so a write on one thread is not
     * guaranteed to become visible to another thread without some other synchronization.
     */
    public static boolean IS_debug = false;

    /**
     * Starts at 20 but is non-final, so its effective limit is whatever value was last assigned.
     * That differs from the fixed MULTIPLE_IMG_NUM above.
     */
    public static int PHOTO_MAX_UPLOAD_NUM = 20;
    /**
     * A global flag that starts false and is not volatile, so readers on other threads may not see
     * an update at once. Its value is lost when the process ends, because nothing here stores it.
     */
    public static boolean IS_VALID_TOKEN = false;

    /**
     * Six non-final suffix strings, each beginning with an exclamation mark and none holding a
     * base of its own. Any code may reassign them, and later readers then get the new suffix.
     */
    public static String PHOTO_SIZE_F120 = "!f120x120";
    public static String PHOTO_SIZE_60 = "!60";
    public static String PHOTO_SIZE_90 = "!90";
    public static String PHOTO_SIZE_w300 = "!w300";
    public static String PHOTO_SIZE_120 = "!120";
    public static String PHOTO_SIZE_240 = "!240";

    //用户岗位类型
    public enum userPosition {
        /**
         * Constant names are lowercase with underscores, so name() returns them exactly, for
         * example credit_officer. valueOf matches only that exact spelling; any other string
         * throws IllegalArgumentException. Reordering the entries changes their ordinal values.
         */
        credit_officer,
        branch_manager,
        chief_credit_officer,
        credit_controller,
        risk_controller
    }

    /**
     * DELETE_IMAGE_RESULT_CODE is 13000. No other request or result code in this file uses that
     * value.
     */
    public static final int DELETE_IMAGE_RESULT_CODE = 13000;

    /**
     * As with userPosition, name() returns the entry exactly as written, such as residence_place.
     * valueOf throws IllegalArgumentException for any string that does not match an entry exactly,
     * including case.
     */
    public enum videoType {
        asset,
        business,
        residence_place
    }


    static {
        // Runs once, when the class is initialized, and compares the current storage state with
        // MEDIA_MOUNTED using equals. If storage is mounted or unmounted later, the chosen cache
        // and crash paths do not change.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // With mounted storage the cache and crash folders sit under the external directory.
            // If that directory were /sdcard, for example, CACHE_DIR would end in /Cache/ and
            // CACHE_CRASH in /Crash/.
            CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.khbuy.operator/Cache/";
            CACHE_CRASH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.khbuy.operator/Crash/";
            //可以进行读写操作
        } else {
            //可以只进行读操作
            CACHE_DIR = Environment.getRootDirectory().getAbsolutePath() + "/com.khbuy.operator/Cache/";
            // In the unmounted branch both paths are built from the system root directory instead.
            // Both branches assign both fields, so CACHE_DIR is never null when the line below
            // reads it.
            CACHE_CRASH = Environment.getRootDirectory().getAbsolutePath() + "/com.khbuy.operator/Crash/";

        }
        // Joins CACHE_DIR directly to "image" without adding a slash, which works because both
        // branches end CACHE_DIR with one. For example, a directory ending in /Cache/ gives a path
        // ending in /Cache/image.
        CACHE_IMAGE = CACHE_DIR + "image";
    }

    //最大尝试次数
    public static final int mastTryTime = 5;

    /**
     * A non-final int that starts at 6, so any code can change it at runtime, and every later
     * reader in the process sees the new value.
     */
    public static int VERIFICATION_CODE = 6;
}
