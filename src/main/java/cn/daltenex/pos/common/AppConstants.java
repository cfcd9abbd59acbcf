/*
 * Gathers the app-wide constants into one interface so any class can read them: string keys, event
 * names, route paths, two HTTP media types, a shared Gson instance, MIME patterns, permission
 * arrays, numeric codes, field-name lists and an Rx filter. The plain string and int literals are
 * compile-time constants, so the compiler copies their values into every class that uses them, and
 * a change here only reaches classes that are recompiled. The fields built by a method call,
 * constructor or lambda (PACKAGE_NAME, the media types, GSON, the arrays and the filter) are set
 * once, when the interface is first initialized. No other initialization step or call order is
 * needed.
 */
package cn.daltenex.pos.common;

import android.Manifest;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import okhttp3.MediaType;

import rx.functions.Func1;

/**
 * Every field of an interface is implicitly public, static and final. Classes can reach them as
 * AppConstants.NAME, or unqualified if they implement the interface.
 */
public interface AppConstants {

    /**
     * The initializer is a method call, so this is not a compile-time constant, unlike the literal
     * fields below. Its value is not inlined into callers, and it cannot serve as a switch case
     * label or an annotation value. The first read of it runs the interface's initialization. The
     * value it gets is "cn.daltenex.pos", the same text as this file's package declaration.
     */
    String PACKAGE_NAME = packageName();

    /**
     * A static interface method is not inherited by implementing classes. It can only be called as
     * AppConstants.packageName(), never unqualified through an implementor.
     */
    static String packageName() {
        return "cn.daltenex.pos";
    }

    /**
     * Each KEY_ value is the constant's name without the KEY_ prefix, in lowercase.
     * KEY_MSG_ID_TYPE and KEY_PUSH_MESSAGE are the two exceptions. All key values here are
     * distinct. Keys compare by exact characters, so changing a value means the old string and the
     * new one no longer match.
     */
    String KEY_GESTURE_PWD = "gesture_pwd";
    String KEY_FIRST_SHOW_GUIDE = "first_show_guide";
    String KEY_GESTURE_LOGIN = "gesture_login";
    String KEY_LAST_LOGIN_NAME = "last_login_name";
    String KEY_LAST_LOGIN_PWD = "last_login_pwd";
    String KEY_LAST_LOGIN_TIME = "last_login_time";
    String KEY_LAST_LOGIN_TENANT = "last_login_tenant";
    String KEY_SHOW_SHOP_ORDER = "show_shop_order";
    String KEY_USER_ACCOUNT2 = "user_account2";
    String KEY_UM_DEVICE_TOKEN = "um_device_token";
    String KEY_UM_TAGS = "um_tags";
    String KEY_POS_CHANNEL = "pos_channel";
    String KEY_CRM_SOURCE_TYPE_APP = "crm_source_type_app";
    String KEY_CRM_CONTACT_PERIOD = "crm_contact_period";
    String KEY_CRM_HOBBIES = "crm_hobbies";
    String KEY_CRM_READ_HOBBY = "crm_read_hobby";
    String KEY_CRM_FOLLOW_MODE = "crm_follow_mode";
    String KEY_CRM_LEVEL = "crm_level";
    String KEY_DATA_SOURCE = "data_source";
    String KEY_SEX = "sex";
    String KEY_CARD_TYPE_APP = "card_type_app";
    String KEY_SIGN_TYPE = "sign_type";
    String KEY_DELAY_TERM_TYPE = "delay_term_type";
    String KEY_FUND_PAYMENT_TYPE_APP = "fund_payment_type_app";
    String KEY_BANK_CHANGE_REASON = "bank_change_reason";
    String KEY_CUS_RISK_TYPE = "cus_risk_type";
    String KEY_ACT_INVITE_RESULT = "act_invite_result";
    String KEY_ACT_VISIT_TARGET = "act_visit_target";
    String KEY_ACT_VISIT_TYPE = "act_visit_type";
    String KEY_ACT_VISIT_PLACE = "act_visit_place";
    String KEY_ACT_IS_SUCCESS = "act_is_success";
    String KEY_ACT_IS_INTRODUCER = "act_is_introducer";
    String KEY_QR_RESULT = "qr_result";
    String KEY_USE_SOFT_COMPRESS = "use_soft_compress";
    String KEY_TEST_MODE = "test_mode";
    String KEY_LOCAL_MODE = "local_mode";
    String KEY_SHARE_URL = "share_url";
    String KEY_VIDEO_FAV = "video_fav";
    String KEY_USER_TOKEN = "user_token";
    String KEY_FIRST_LAUNCH = "first_launch";
    /**
     * The three numbered keys and KEY_LAST_MSGS are four separate strings, so each names its own
     * entry.
     */
    String KEY_LAST_MSG_ID1 = "last_msg_id1";
    String KEY_LAST_MSG_ID2 = "last_msg_id2";
    String KEY_LAST_MSG_ID3 = "last_msg_id3";
    String KEY_LAST_MSGS = "last_msgs";
    /**
     * This is the only key that starts and ends with an underscore. As a whole string it matches
     * none of the other keys.
     */
    String KEY_MSG_ID_TYPE = "_msg_id_type_";
    String KEY_HAS_NEW_MESSAGE = "has_new_message";
    String KEY_COM1 = "com1";
    String KEY_ORDER_RECONSIDER_TYPE = "order_reconsider_type";
    /**
     * This is the only key whose value is uppercase. A lookup with "push_message" in lowercase
     * would not match it.
     */
    String KEY_PUSH_MESSAGE = "PUSH_MESSAGE";
    String KEY_SHOW_INDEX = "show_index";
    String KEY_PDF_TIP = "pdf_tip";
    String KEY_FONT_SIZE = "font_size";
    String KEY_LOGIN_DISPLAY = "login_display";
    // 事件key
    String EVENT_USER_MOBILE_UPDATE_SUCCESS = "user_mobile_update_success";
    /**
     * Each EVENT_ value is the constant's name without the EVENT_ prefix, in lowercase, apart from
     * the one noted below. All event values here are distinct, so an event string maps back to a
     * single constant. A sender and a receiver must use the same constant for their strings to be
     * equal.
     */
    String EVENT_CHANGE_CARD_SUCCESS = "change_card_success";
    String EVENT_SCAN_QR_SUCCESS = "scan_qr_success";
    String EVENT_BANK_SELECTED = "bank_selected";
    String EVENT_BANK_NAME_UPDATED = "bank_name_updated";
    String EVENT_SAVE_BANK_CARD_SUCCESS = "save_bank_card_success";
    String EVENT_CHANGE_BANK_CARD_SUCCESS = "change_bank_card_success";
    String EVENT_CHOOSE_RECOMMEND_SUCCESS = "choose_recommend_success";
    String EVENT_CHOOSE_BANK_SUCCESS = "choose_bank_success";
    String EVENT_CHOOSE_ID_CARD_IMAGE_SUCCESS = "choose_id_card_image_success";
    String EVENT_SAVE_ID_CARD_SUCCESS = "save_id_card_success";
    String EVENT_SAVE_ID_SUCCESS = "save_id_success";
    String EVENT_BANK_CARD_SELECTED = "bank_card_selected";
    String EVENT_BANK_CARD_DELETE = "bank_card_delete";
    String EVENT_UPDATE_CUSTOMER_INFO_SUCCESS = "update_customer_info_success";
    String EVENT_SAVE_CUSTOMER_INFO_SUCCESS = "save_customer_info_success";
    /**
     * The numbers in these two values are just characters of the string. Nothing here ties them to
     * an int.
     */
    String EVENT_BAD_REQUEST_400 = "bad_request_400";
    String EVENT_REFRESH_TOKEN_401 = "refresh_token_401";
    String EVENT_ORDER_EDIT_SUCCESS = "order_edit_success";
    String EVENT_ORDER_SAVE_SUCCESS = "order_save_success";
    String EVENT_ORDER_CANCEL_SUCCESS = "order_cancel_success";
    String EVENT_CLOSE_PREVIEW_PAGE = "close_preview_page";
    String EVENT_SIGN_SUCCESS = "sign_success";
    String EVENT_ADD_NEW_GROUP_SUCCESS = "add_new_group_success";
    String EVENT_REFRESH_UNREAD_MESSAGE = "refresh_unread_message";
    String EVENT_SAVE_NEWS_CATE_SUCCESS = "save_news_cate_success";
    String EVENT_DELETE_GROUP_CUSTOMER_SUCCESS = "delete_group_customer_success";
    String EVENT_ADD_GROUP_CUSTOMER_SUCCESS = "add_group_customer_success";
    String EVENT_ASSIGN_GROUP_CUSTOMER_SUCCESS = "assign_group_customer_success";
    String EVENT_SWITCH_TO_PRODUCT_TAB = "switch_to_product_tab";
    String EVENT_SAVE_CONTACTS_GROUP_SUCCESS = "save_contacts_group_success";
    String EVENT_SELECT_ITEM = "select_item";
    String EVENT_ADD_PERFORMANCE_SUCCESS = "add_performance_success";
    String EVENT_DELETE_PERFORMANCE_SUCCESS = "delete_performance_success";
    String EVENT_UPDATE_PERFORMANCE_SUCCESS = "update_performance_success";
    String EVENT_QUERY_PERFORMANCE_SUCCESS = "query_performance_success";
    String EVENT_CONFIRM_PERFORMANCE_SUCCESS = "confirm_performance_success";
    String EVENT_PROMISE_SIGNED_SUCCESS = "promise_signed_success";
    String EVENT_REFRESH_ACTIVITY_LIST = "refresh_activity_list";
    String EVENT_SUBMIT_TASK_SUCCESS = "submit_task_success";
    String EVENT_SUBMIT_RESERVATION_REPAYMENT_SUCCESS = "submit_reservation_repayment_success";
    String EVENT_TRANSFER_SUCCESS = "transfer_success";
    String EVENT_TERMINATE_SUCCESS = "terminate_success";
    String EVENT_UNBIND_CUSTOMER_SUCCESS = "unbind_customer_success";
    String EVENT_UPDATE_USER_SUCCESS = "update_user_success";
    /**
     * The value of this constant is "refresh_user_success", not its name in lowercase. Any code
     * that matches the event as a string sees that spelling.
     */
    String EVENT_RFRESH_USER_SUCCESS = "refresh_user_success";
    String EVENT_SAVE_MOBILE_SUCCESS = "save_mobile_success";
    String EVENT_DELETE_FOLLOW_UP_SUCCESS = "delete_follow_up_success";
    String EVENT_ADD_FOLLOW_UP_SUCCESS = "add_follow_up_success";
    String EVENT_PRO_STATE_CHANGED = "pro_state_changed";
    String EVENT_IMPORT_CONTACT_SUCCESS = "import_contact_success";
    String EVENT_SWITCH_TAB = "switch_tab";
    String EVENT_SELECT_ORDER_CUSTOMER = "select_order_customer";
    String EVENT_SELECT_ORDER_OLD_MULTIPLE = "select_order_old_multiple";
    String EVENT_FUND_REPORT_SAVE_SUCCESS = "fund_report_save_success";
    String EVENT_SELECT_PAYMENT_TYPE = "select_payment_type";
    String EVENT_UPLOAD_VIDEO_SUCCESS = "upload_video_success";
    String EVENT_UPLOAD_OTHER_FILES_SUCCESS = "upload_other_files_success";
    String EVENT_SELECT_SUB_BANK_RESULT = "select_sub_bank_result";
    String EVENT_SELECT_VISITOR_RESULT = "select_visitor_result";
    String EVENT_ADD_VISIT_SUCCESS = "add_visit_success";
    String EVENT_DELETE_VISIT_SUCCESS = "delete_visit_success";
    String EVENT_UPDATE_CONTACT_SUCCESS = "update_contact_success";
    String EVENT_SELECT_UNBIND_CUSTOMER = "select_unbind_customer";
    String EVENT_BIND_CUSTOMER_SUCCESS = "bind_customer_success";
    String EVENT_CONTACT_INFO_UPDATE = "contact_info_update";
    String EVENT_BANK_CARD_CHANGE_APPLY_SUCCESS = "bank_card_change_apply_success";
    String EVENT_CHOOSE_ID_SUCCESS = "choose_id_success";
    String EVENT_UPDATE_USER_CARD_SUCCESS = "update_user_card_success";
    String EVENT_PRO_FILES_APPLY_RECORD_AUDIT_SUCCESS = "pro_files_apply_record_audit_success";
    /**
     * The start and complete events are two distinct strings, so a receiver that needs both must
     * match each one on its own.
     */
    String EVENT_LOAD_TASK_LIST_START = "load_task_list_start";
    String EVENT_LOAD_TASK_LIST_COMPLETE = "load_task_list_complete";
    String EVENT_UPDATE_LABEL = "update_label";
    String EVENT_DELETE_LABEL = "delete_label";
    String EVENT_ADD_INVITE_SUCCESS = "add_invite_success";
    String EVENT_UPDATE_CONTACT_STAR = "update_contact_star";
    String EVENT_TRANS_ORDER_PRODUCT_SELECTED = "trans_order_product_selected";
    String EVENT_UPDATE_SHARE_STATUS = "update_share_status";
    String EVENT_REFRESH_BANKCARD_LIST_SUCCESS = "refresh_bankcard_list_success";
    String EVENT_CANCEL_BANK_NUMBER_SUCCESS = "cancel_bank_number_success";
    String EVENT_DELETE_INVITE_SUCCESS = "delete_invite_success";
    String EVENT_UPDATE_FOLLOW_UP_SUCCESS = "update_follow_up_success";
    String EVENT_SUBMIT_TRANS_ORDER_REVIEW_SUCCESS = "submit_trans_order_review_success";
    // 路由
    String ROUTE_NATIVE_BACK = "/native/back";
    /**
     * Each route is a path of the form /group/name, and the first segment selects the group. The
     * /native/ names mix camelCase segments (shareActivity2, contactDetail3) with snake_case ones
     * (error_page, sign_success), and they match only as written.
     */
    String ROUTE_NATIVE_SHARE_ACTIVITY2 = "/native/shareActivity2";
    String ROUTE_NATIVE_OPEN_SCAN = "/native/openScan";
    String ROUTE_NATIVE_SHARE_PIC = "/native/sharePic";
    String ROUTE_NATIVE_SHARE_URL = "/native/shareUrl";
    String ROUTE_NATIVE_SHARE_MEDIA = "/native/shareMedia";
    String ROUTE_NATIVE_CONTACT_DETAIL = "/native/contactDetail";
    String ROUTE_NATIVE_SHARE_CARD = "/native/shareCard";
    String ROUTE_NATIVE_SHARE_EGGS = "/native/shareEggs";
    String ROUTE_NATIVE_SHARE_MY_WD = "/native/shareMyWD";
    String ROUTE_NATIVE_ERROR_PAGE = "/native/error_page";
    String ROUTE_NATIVE_SHARE_PRODUCT = "/native/shareProduct";
    String ROUTE_NATIVE_SHARE_ARTICLE = "/native/shareArticle";
    String ROUTE_NATIVE_SIGN_SUCCESS = "/native/sign_success";
    String ROUTE_NATIVE_CUSTOMER_DETAIL = "/native/customerDetail";
    String ROUTE_NATIVE_ADD_TAG = "/native/addTag";
    String ROUTE_NATIVE_CONTACT_DETAIL3 = "/native/contactDetail3";
    String ROUTE_NATIVE_WD_PRO_MANAGE = "/native/wdProManage";
    String ROUTE_NATIVE_COIN_NOTICE = "/native/coinNotice";

    /**
     * The /activity/ group ends every path in an Activity-style name. Several of these names also
     * appear under /activity2/: AddFollowUpActivity, MessageListActivity,
     * OrderSaveSignPageActivity, OrderListActivity, OrderDetailActivity and
     * BankCardChangeDetailActivity. Because the group differs, each pair gives two different
     * strings.
     */
    String ROUTE_ACTIVITY_ACTIVITY_MANAGE = "/activity/ActivityManageActivity";
    String ROUTE_ACTIVITY_ACTIVITY_ADD = "/activity/ActivityAddActivity";
    String ROUTE_ACTIVITY_ACTIVITY_APPLY_LIST = "/activity/ActivityApplyListActivity";
    String ROUTE_ACTIVITY_ACTIVITY_SEARCH = "/activity/ActivitySearchActivity";
    String ROUTE_ACTIVITY_SELECT_ADVISER = "/activity/SelectAdviserActivity";
    String ROUTE_ACTIVITY_MESSAGE_LIST = "/activity/MessageListActivity";
    String ROUTE_ACTIVITY_CHOOSE_ID_CARD = "/activity/ChooseIdCardActivity";
    String ROUTE_ACTIVITY_QA_SEARCH = "/activity/QASearchActivity";
    String ROUTE_ACTIVITY_QA_NEW = "/activity/QANewActivity";
    String ROUTE_ACTIVITY_POSTER_SHARE = "/activity/PosterShareActivity";
    String ROUTE_ACTIVITY_ADD_FOLLOW_UP = "/activity/AddFollowUpActivity";
    String ROUTE_ACTIVITY_FOLLOW_UP_DETAIL2 = "/activity/FollowUpDetail2Activity";
    String ROUTE_ACTIVITY_ACCESS_DETAIL = "/activity/AccessDetailActivity";
    String ROUTE_ACTIVITY_ACCESS_DETAIL2 = "/activity/AccessDetail2Activity";
    String ROUTE_ACTIVITY_ACCESS_LOG3 = "/activity/AccessLog3Activity";
    String ROUTE_ACTIVITY_ACCESS_ANALYZE2 = "/activity/AccessAnalyze2Activity";
    String ROUTE_ACTIVITY_SHARE_DETAIL = "/activity/ShareDetailActivity";
    String ROUTE_ACTIVITY_PERFORMANCE_DETAIL = "/activity/PerformanceDetailActivity";
    String ROUTE_ACTIVITY_SHARE_DETAIL2 = "/activity/ShareDetail2Activity";
    String ROUTE_ACTIVITY_MARKET_ACT = "/activity/MarketActActivity";
    String ROUTE_ACTIVITY_MARKET_ACT_NEW = "/activity/MarketActNewActivity";
    String ROUTE_ACTIVITY_MARKET_ACT_DETAIL = "/activity/MarketActDetailActivity";
    String ROUTE_ACTIVITY_MARKET_ACT_FEEDBACK = "/activity/MarketActFeedbackActivity";
    /**
     * The three numbered success pages and the unnumbered one are four distinct paths.
     */
    String ROUTE_ACTIVITY_ORDER_SAVE_SUCCESS_1 = "/activity/OrderSaveSuccess1Activity";
    String ROUTE_ACTIVITY_ORDER_SAVE_SUCCESS_2 = "/activity/OrderSaveSuccess2Activity";
    String ROUTE_ACTIVITY_ORDER_SAVE_SUCCESS_3 = "/activity/OrderSaveSuccess3Activity";
    String ROUTE_ACTIVITY_ORDER_SAVE_SUCCESS = "/activity/OrderSaveSuccessActivity";
    String ROUTE_ACTIVITY_ORDER_SAVE_SIGN_PAGE = "/activity/OrderSaveSignPageActivity";
    String ROUTE_ACTIVITY_VIDEO_INFO2 = "/activity/VideoInfo2Activity";
    String ROUTE_ACTIVITY_ACCESS_RADAR2 = "/activity/AccessRadar2Activity";
    String ROUTE_ACTIVITY_BANK_CARD_CHANGE_DETAIL = "/activity/BankCardChangeDetailActivity";
    String ROUTE_ACTIVITY_CHANGE_CARD = "/activity/ChangeCardActivity";
    String ROUTE_ACTIVITY_NEW_ORDER2 = "/activity/NewOrder2Activity";
    String ROUTE_ACTIVITY_PICKER_SINGLE_IMG = "/activity/PickerSingleImgActivity";
    String ROUTE_ACTIVITY_SCAN_BAR_CODE = "/activity/ScanBarCodeActivity";
    String ROUTE_ACTIVITY_PICKER_MULTI_IMAGE = "/activity/PickerMultiImageActivity";
    String ROUTE_ACTIVITY_ADD_PFC_PREVIEW = "/activity/AddPFCPreviewActivity";
    String ROUTE_ACTIVITY_ORDER_DETAIL = "/activity/OrderDetailActivity";
    String ROUTE_ACTIVITY_ORDER_LIST = "/activity/OrderListActivity";
    String ROUTE_ACTIVITY_PICKER_VIDEO = "/activity/PickerVideoActivity";
    String ROUTE_ACTIVITY_WEB_VIEW = "/activity/WebViewActivity";
    String ROUTE_ACTIVITY_WEB_VIEW_NATIVE2 = "/activity/WebViewNativeActivity2";

    /**
     * The /activity2/ group is by far the largest set of routes. Its paths still follow the
     * /activity2/NameActivity form.
     */
    String ROUTE_ACTIVITY2_ORDER_SEARCH = "/activity2/OrderSearchActivity";
    String ROUTE_ACTIVITY2_PERFORMANCE_QUERY = "/activity2/PerformanceQueryActivity";
    String ROUTE_ACTIVITY2_PERFORMANCE_QUERY2 = "/activity2/PerformanceQuery2Activity";
    String ROUTE_ACTIVITY2_TEAM_PERFORMANCE_QUERY = "/activity2/TeamPerformanceQueryActivity";
    /**
     * This constant holds exactly the same path as ROUTE_ACTIVITY2_TEAM_PERFORMANCE_QUERY, so the
     * two compare equal and name a single route. A switch on a String cannot use both as case
     * labels, because the compiler rejects duplicate constant labels.
     */
    String ROUTE_ACTIVITY2_TEAM_PERFORMANCE_QUERY_B = "/activity2/TeamPerformanceQueryActivity";
    String ROUTE_ACTIVITY2_TEAM_PERFORMANCE = "/activity2/TeamPerformanceActivity";
    /**
     * This path differs from ROUTE_ACTIVITY_ADD_FOLLOW_UP only in its group segment, activity2
     * instead of activity.
     */
    String ROUTE_ACTIVITY2_ADD_FOLLOW_UP = "/activity2/AddFollowUpActivity";
    String ROUTE_ACTIVITY2_FOLLOW_UP_DETAIL = "/activity2/FollowUpDetailActivity";
    String ROUTE_ACTIVITY2_CHOOSE_ID_TYPE = "/activity2/ChooseIdTypeActivity";
    String ROUTE_ACTIVITY2_EDIT_ID_CARD = "/activity2/EditIdCardActivity";
    String ROUTE_ACTIVITY2_ADD_OTHER_ID = "/activity2/AddOtherIdActivity";
    String ROUTE_ACTIVITY2_OCR_ID_CARD = "/activity2/OcrIdCardActivity";
    String ROUTE_ACTIVITY2_PERSONAL_INFO = "/activity2/PersonalInfoActivity";
    String ROUTE_ACTIVITY2_SHARE_NEWS = "/activity2/ShareNewsActivity";
    String ROUTE_ACTIVITY2_SHARE_NEWS2 = "/activity2/ShareNews2Activity";
    String ROUTE_ACTIVITY2_NEWS_SEARCH = "/activity2/NewsSearchActivity";
    String ROUTE_ACTIVITY2_SHARE_MEDIA = "/activity2/ShareMediaActivity";
    String ROUTE_ACTIVITY2_SHARE_MAGAZINE = "/activity2/ShareMagazineActivity";
    String ROUTE_ACTIVITY2_TERMINATE_ORDER = "/activity2/TerminateOrderActivity";
    String ROUTE_ACTIVITY2_TERMINATE_ORDER_DETAIL = "/activity2/TerminateOrderDetailActivity";
    String ROUTE_ACTIVITY2_MY_TASK = "/activity2/MyTaskActivity";
    String ROUTE_ACTIVITY2_MY_TASK_COMPLETE_LIST = "/activity2/MyTaskCompleteListActivity";
    String ROUTE_ACTIVITY2_TASK_CONTENT_SHARE_DETAIL = "/activity2/TaskContentShareDetailActivity";
    String ROUTE_ACTIVITY2_MY_TASK2 = "/activity2/MyTask2Activity";
    String ROUTE_ACTIVITY2_TASK_CONTENT_SHARE = "/activity2/TaskContentShareActivity";
    String ROUTE_ACTIVITY2_TASK_CONTENT2_SHARE = "/activity2/TaskContent2ShareActivity";
    String ROUTE_ACTIVITY2_GRID_PAINT = "/activity2/GridPaintActivity";
    String ROUTE_ACTIVITY2_COMPLETE_ORDER = "/activity2/CompleteOrderActivity";
    String ROUTE_ACTIVITY2_COMPLETE_ORDER2 = "/activity2/CompleteOrder2Activity";
    String ROUTE_ACTIVITY2_COMPLETE_ORDER_CONFIRM = "/activity2/CompleteOrderConfirmActivity";
    String ROUTE_ACTIVITY2_COMPLETE_ORDER2_CONFIRM = "/activity2/CompleteOrder2ConfirmActivity";
    String ROUTE_ACTIVITY2_PDF = "/activity2/PDFActivity";
    String ROUTE_ACTIVITY2_USER_GUIDE = "/activity2/UserGuideActivity";
    String ROUTE_ACTIVITY2_NEW_ORDER_CONFIRM = "/activity2/NewOrderConfirmActivity";
    String ROUTE_ACTIVITY2_ADD_CUSTOMER = "/activity2/AddCustomerActivity";
    String ROUTE_ACTIVITY2_PREVIEW_IMAGE = "/activity2/PreviewImageActivity";
    String ROUTE_ACTIVITY2_CUSTOMER_GROUP = "/activity2/CustomerGroupActivity";
    String ROUTE_ACTIVITY2_MANAGE_SUBSCRIPTION = "/activity2/ManageSubscriptionActivity";
    String ROUTE_ACTIVITY2_EDIT_CUSTOMER_GROUP = "/activity2/EditCustomerGroupActivity";
    String ROUTE_ACTIVITY2_POSTER = "/activity2/PosterActivity";
    String ROUTE_ACTIVITY2_SHOW_BIND_MOBILE = "/activity2/ShowBindMobileActivity";
    String ROUTE_ACTIVITY2_UPDATE_MOBILE = "/activity2/UpdateMobileActivity";
    String ROUTE_ACTIVITY2_UPDATE_PWD = "/activity2/UpdatePwdActivity";
    String ROUTE_ACTIVITY2_MESSAGE = "/activity2/MessageActivity";
    String ROUTE_ACTIVITY2_MESSAGE_LIST = "/activity2/MessageListActivity";
    String ROUTE_ACTIVITY2_CUSTOMER_MOVE_GROUP = "/activity2/CustomerMoveGroupActivity";
    String ROUTE_ACTIVITY2_SELECT_REC_CUSTOMER = "/activity2/SelectRecCustomerActivity";
    String ROUTE_ACTIVITY2_ADD_CUSTOMER_PHONE = "/activity2/AddCustomerPhoneActivity";
    String ROUTE_ACTIVITY2_EDIT_CUSTOMER = "/activity2/EditCustomerActivity";
    String ROUTE_ACTIVITY2_CUSTOMER_GROUP_LIST = "/activity2/CustomerGroupListActivity";
    String ROUTE_ACTIVITY2_NEW_ORDER = "/activity2/NewOrderActivity";
    String ROUTE_ACTIVITY2_ORDER_LIST = "/activity2/OrderListActivity";
    String ROUTE_ACTIVITY2_ORDER_LIST2 = "/activity2/OrderList2Activity";
    String ROUTE_ACTIVITY2_ORDER_LIST_AT = "/activity2/OrderListATActivity";
    String ROUTE_ACTIVITY2_ORDER_DETAIL = "/activity2/OrderDetailActivity";
    String ROUTE_ACTIVITY2_EDIT_ORDER = "/activity2/EditOrderActivity";
    String ROUTE_ACTIVITY2_EDIT_ORDER2 = "/activity2/EditOrder2Activity";
    String ROUTE_ACTIVITY2_MULTIPLE_ORDER = "/activity2/MultipleOrderActivity";
    String ROUTE_ACTIVITY2_ORDER_ATTACH = "/activity2/OrderAttachActivity";
    String ROUTE_ACTIVITY2_ASSIGN_ORDER = "/activity2/AssignOrderActivity";
    String ROUTE_ACTIVITY2_ASSIGN_ORDER_DETAIL = "/activity2/AssignOrderDetailActivity";
    String ROUTE_ACTIVITY2_PERFORMANCE_CONFIRM = "/activity2/PerformanceConfirmActivity";
    String ROUTE_ACTIVITY2_PERFORMANCE_CONFIRM_NEW = "/activity2/PerformanceConfirmNewActivity";
    String ROUTE_ACTIVITY2_TRANS_ORDER = "/activity2/TransOrderActivity";
    String ROUTE_ACTIVITY2_TRANS_ORDER_LIST = "/activity2/TransOrderListActivity";
    String ROUTE_ACTIVITY2_TRANS_ORDER_LIST2 = "/activity2/TransOrderList2Activity";
    String ROUTE_ACTIVITY2_TRANS_ORDER_SEARCH = "/activity2/TransOrderSearchActivity";
    String ROUTE_ACTIVITY2_TRANS_ORDER_REVIEW = "/activity2/TransOrderReviewActivity";
    String ROUTE_ACTIVITY2_TRANS_ORDER_CONFIRM = "/activity2/TransOrderConfirmActivity";
    String ROUTE_ACTIVITY2_ORDER_SAVE_SIGN_PAGE = "/activity2/OrderSaveSignPageActivity";
    String ROUTE_ACTIVITY2_BANK_CARD_APPLY_LIST = "/activity2/BankCardApplyListActivity";
    String ROUTE_ACTIVITY2_BANK_CARD_LIST = "/activity2/BankCardListActivity";
    String ROUTE_ACTIVITY2_BANK_CARD_EDIT = "/activity2/BankCardEditActivity";
    String ROUTE_ACTIVITY2_BANK_CARD_CHANGE_APPLY = "/activity2/BankCardChangeApplyActivity";
    String ROUTE_ACTIVITY2_BANK_CARD_CHANGE_SIGN = "/activity2/BankCardChangeSignActivity";
    String ROUTE_ACTIVITY2_BANK_CARD_CHANGE_SAVE_SUCCESS = "/activity2/BankCardChangeSaveSuccessActivity";
    String ROUTE_ACTIVITY2_BANK_CARD_CHANGE_PAPER_SUCCESS = "/activity2/BankCardChangePaperSuccessActivity";
    String ROUTE_ACTIVITY2_BANK_CARD_CHANGE_DETAIL = "/activity2/BankCardChangeDetailActivity";
    String ROUTE_ACTIVITY2_ADD_BANK_CARD = "/activity2/AddBankCardActivity";
    String ROUTE_ACTIVITY2_MAIN_PAGE = "/activity2/MainPageActivity";
    String ROUTE_ACTIVITY2_CUSTOMER_LIST = "/activity2/CustomerListActivity";
    String ROUTE_ACTIVITY2_PRODUCT_LIST = "/activity2/ProductListActivity";
    String ROUTE_ACTIVITY2_SETTING = "/activity2/SettingActivity";
    String ROUTE_ACTIVITY2_LOGIN = "/activity2/LoginActivity";

    /**
     * The routes after this blank line still belong to the /activity2/ group; only their placement
     * in the file changes.
     */
    String ROUTE_ACTIVITY2_MONTH_ALARM = "/activity2/MonthAlarmActivity";
    String ROUTE_ACTIVITY2_HAND_WRITE_PREVIEW = "/activity2/HandWritePreviewActivity";
    String ROUTE_ACTIVITY2_SELECT_VISITOR = "/activity2/SelectVisitorActivity";
    String ROUTE_ACTIVITY2_SELECT_TAG = "/activity2/SelectTagActivity";
    String ROUTE_ACTIVITY2_TAG_DELETE = "/activity2/TagDeleteActivity";
    String ROUTE_ACTIVITY2_SELECT_SHARE_FILE_CUSTOMER = "/activity2/SelectShareFileCustomerActivity";
    String ROUTE_ACTIVITY2_SHARE_FILE_USER_GUIDE = "/activity2/ShareFileUserGuideActivity";
    String ROUTE_ACTIVITY2_ADD_LICENSE = "/activity2/AddLicenseActivity";
    String ROUTE_ACTIVITY2_PRO_FILE_BATCH_HANDLE = "/activity2/ProFileBatchHandleActivity";
    String ROUTE_ACTIVITY2_NEW_ORDER_REPORT = "/activity2/NewOrderReportActivity";
    String ROUTE_ACTIVITY2_MAGIC_BOX = "/activity2/MagicBoxActivity";
    String ROUTE_ACTIVITY2_FUND_REPORT = "/activity2/FundReportActivity";
    String ROUTE_ACTIVITY2_FUND_ORDER_LIST = "/activity2/FundOrderListActivity";
    String ROUTE_ACTIVITY2_FUND_ORDER_SEARCH = "/activity2/FundOrderSearchActivity";
    String ROUTE_ACTIVITY2_FUND_SUBMIT_SUCCESS = "/activity2/FundSubmitSuccessActivity";
    String ROUTE_ACTIVITY2_FUND_IMPROVE_ORDERS = "/activity2/FundImproveOrdersActivity";
    String ROUTE_ACTIVITY2_FUND_ORDER_DETAIL = "/activity2/FundOrderDetailActivity";
    String ROUTE_ACTIVITY2_POSTER2 = "/activity2/Poster2Activity";
    String ROUTE_ACTIVITY2_POSTER_SHARE2 = "/activity2/PosterShare2Activity";
    String ROUTE_ACTIVITY2_POSTER_SHARE3 = "/activity2/PosterShare3Activity";
    String ROUTE_ACTIVITY2_EDIT_URL_SHARE_CARD = "/activity2/EditURLShareCardActivity";
    String ROUTE_ACTIVITY2_EDIT_PIC_SHARE_CARD = "/activity2/EditPICShareCardActivity";
    String ROUTE_ACTIVITY2_PRODUCT_DETAIL = "/activity2/ProductDetailActivity";
    String ROUTE_ACTIVITY2_PRODUCT_DETAIL2 = "/activity2/ProductDetail2Activity";
    String ROUTE_ACTIVITY2_PREVIEW_PRODUCT_CONTRACT = "/activity2/PreviewProductContractActivity";
    String ROUTE_ACTIVITY2_HISTORY_FORWARD = "/activity2/HistoryForwardActivity";
    String ROUTE_ACTIVITY2_FORWARD_HELPER = "/activity2/ForwardHelperActivity";
    String ROUTE_ACTIVITY2_TASK_SHARE = "/activity2/TaskShareActivity";
    String ROUTE_ACTIVITY2_TASK_SHARE2 = "/activity2/TaskShare2Activity";
    String ROUTE_ACTIVITY2_TASK_SHARE_LIST = "/activity2/TaskShareListActivity";
    String ROUTE_ACTIVITY2_TASK_TK = "/activity2/TaskTKActivity";
    String ROUTE_ACTIVITY2_TASK_TK2 = "/activity2/TaskTK2Activity";
    String ROUTE_ACTIVITY2_TASK_TK_LIST = "/activity2/TaskTKListActivity";
    String ROUTE_ACTIVITY2_MY_QR_CODE = "/activity2/MyQRCodeActivity";
    String ROUTE_ACTIVITY2_MY_QR_CODE_UG = "/activity2/MyQRCodeUGActivity";
    String ROUTE_ACTIVITY2_MY_CUSTOMER_CARD = "/activity2/MyCustomerCardActivity";
    String ROUTE_ACTIVITY2_MAGIC_BOX2 = "/activity2/MagicBox2Activity";
    String ROUTE_ACTIVITY2_RENEWAL_ORDER = "/activity2/RenewalOrderActivity";
    String ROUTE_ACTIVITY2_RENEWAL_LIST = "/activity2/RenewalListActivity";
    String ROUTE_ACTIVITY2_RENEWAL_DETAILS = "/activity2/RenewalDetailsActivity";
    String ROUTE_ACTIVITY2_RENEWAL_SEARCH = "/activity2/RenewalSearchActivity";
    /**
     * The literal is on the next line, but the value is still one compile-time constant string
     * with no concatenation.
     */
    String ROUTE_ACTIVITY2_RESERVATION_ORDER_LIST =
            "/activity2/ReservationOrderListActivity";
    String ROUTE_ACTIVITY2_RESERVATION_ORDER_SEARCH =
            "/activity2/ReservationOrderSearchActivity";
    String ROUTE_ACTIVITY2_PAYMENT_RESERVATION = "/activity2/PaymentReservationActivity";
    String ROUTE_ACTIVITY2_ADD_CUSTOMER_TAG = "/activity2/AddCustomerTagActivity";
    String ROUTE_ACTIVITY2_ADD_TRANS_TYPE = "/activity2/AddTransTypeActivity";
    String ROUTE_ACTIVITY2_SELECT_TRANSFER_ORDER = "/activity2/SelectTransferOrderActivity";
    String ROUTE_ACTIVITY2_QR_SIGN_RENEWAL = "/activity2/QrSignRenewalActivity";
    String ROUTE_ACTIVITY2_INVITE_ADD = "/activity2/InviteAddActivity";
    String ROUTE_ACTIVITY2_VISIT_ADD = "/activity2/VisitAddActivity";
    String ROUTE_ACTIVITY2_INVITE_DETAIL = "/activity2/InviteDetailActivity";
    String ROUTE_ACTIVITY2_ID_DETAIL = "/activity2/IdDetailActivity";
    String ROUTE_ACTIVITY2_CONTACT_LIST = "/activity2/ContactListActivity";
    String ROUTE_ACTIVITY2_VISIT_DETAIL = "/activity2/VisitDetailActivity";
    String ROUTE_ACTIVITY2_EDIT_OTHER_ID = "/activity2/EditOtherIdActivity";
    String ROUTE_ACTIVITY2_ADD_ID = "/activity2/AddIdActivity";
    String ROUTE_ACTIVITY2_EDIT_ID = "/activity2/EditIdActivity";
    String ROUTE_ACTIVITY2_UPDATE_BANK_CARD = "/activity2/UpdateBankCardActivity";
    String ROUTE_ACTIVITY2_BANK_LIST = "/activity2/BankListActivity";
    String ROUTE_ACTIVITY2_SELECT_SUB_BANK = "/activity2/SelectSubBankActivity";
    String ROUTE_ACTIVITY2_UPLOAD_VIDEO = "/activity2/UploadVideoActivity";
    String ROUTE_ACTIVITY2_UPLOAD_OTHER_FILES = "/activity2/UploadOtherFilesActivity";
    String ROUTE_ACTIVITY2_SAVE_SUCCESS = "/activity2/SaveSuccessActivity";
    /**
     * These two routes use their own groups, /video and /performance, and end in lowercase words
     * rather than an Activity name.
     */
    String ROUTE_VIDEO_DETAIL = "/video/detail";
    String ROUTE_PERFORMANCE_ADD = "/performance/add";
    /**
     * This route is declared after the /video and /performance entries, but its path is in the
     * /activity2/ group.
     */
    String ROUTE_ACTIVITY2_TAB_BAR = "/activity2/TabBarActivity";

    // 其他常量
    MediaType FORM_MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    /**
     * This and the form type above are both built with OkHttp's MediaType.parse. Both strings are
     * well-formed type/subtype values with a charset parameter of utf-8. When OkHttp's
     * RequestBody.create gets one of these types and a String, it encodes the string with the
     * charset taken from the type.
     */
    MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * All callers share this one Gson instance, created with default settings. Gson instances can
     * be shared across threads. With the defaults, null fields are left out when serializing and
     * the output is not pretty-printed.
     */
    Gson GSON = new Gson();
    /**
     * This is a charset name, not a Charset object. Charset.forName matches names without regard
     * to case. String.getBytes(String) with this name declares the checked
     * UnsupportedEncodingException, which the caller must handle.
     */
    String UTF8_CHARSET = "utf-8";
    String VIDEO_MIME_TYPE = "video/*";
    String AUDIO_MIME_TYPE = "audio/*";
    String IMAGE_MIME_TYPE = "image/*";
    String ANY_MIME_TYPE = "*/*";
    /**
     * Like every literal int here, this is a compile-time constant whose value is copied into
     * callers at compile time. Its value matches the digits in its name.
     */
    int ACTION_CODE_10010 = 10010;
    /**
     * Each of the three arrays holds one Android Manifest.permission string. The final modifier
     * fixes only the array reference: its element can still be overwritten, and the same array
     * object is shared by every reader.
     */
    String[] CALL_PHONE_PERMISSIONS = new String[] { Manifest.permission.CALL_PHONE };
    String[] SEND_SMS_PERMISSIONS = new String[] { Manifest.permission.SEND_SMS };
    String[] CAMERA_PERMISSIONS = new String[] { Manifest.permission.CAMERA };
    /**
     * These codes fall into three runs that match the digits in their names: 100 to 102, 201 to
     * 212, and 301.
     */
    int ACTION_CODE_100 = 100;
    int ACTION_CODE_101 = 101;
    int ACTION_CODE_102 = 102;
    int ACTION_CODE_201 = 201;
    int ACTION_CODE_202 = 202;
    int ACTION_CODE_203 = 203;
    int ACTION_CODE_204 = 204;
    int ACTION_CODE_205 = 205;
    int ACTION_CODE_206 = 206;
    int ACTION_CODE_207 = 207;
    int ACTION_CODE_208 = 208;
    int ACTION_CODE_209 = 209;
    int ACTION_CODE_210 = 210;
    int ACTION_CODE_211 = 211;
    int ACTION_CODE_212 = 212;
    int ACTION_CODE_301 = 301;
    /**
     * The codes ACTION_CODE_1 through ACTION_CODE_8 hold the values 1 to 8.
     */
    int ACTION_CODE_1 = 1;
    int ACTION_CODE_2 = 2;
    int ACTION_CODE_3 = 3;
    int ACTION_CODE_4 = 4;
    int ACTION_CODE_5 = 5;
    int ACTION_CODE_6 = 6;
    int ACTION_CODE_7 = 7;
    int ACTION_CODE_8 = 8;
    /**
     * ACTION_CODE_1B equals ACTION_CODE_1 (1), and ACTION_CODE_2B equals ACTION_CODE_2 (2). An
     * equality check cannot tell these pairs apart, and one switch cannot list both members of a
     * pair as case labels.
     */
    int ACTION_CODE_1B = 1;
    int ACTION_CODE_2B = 2;
    /**
     * These six-digit codes are kept as Strings so that their leading zeros survive. As ints,
     * "000000" would become 0 and "009012" would become 9012. A code read at runtime must be
     * compared with equals, since it is not necessarily the same object as the literal.
     */
    String DEFAULT_CODE_ZEROS = "000000";
    String DEFAULT_CODE_009012 = "009012";
    String DEFAULT_CODE_555159 = "555159";

    /**
     * The three lists hold 3, 4 and 5 names, in declaration order. "application" appears in both
     * this list and the surrender list. As with the permission arrays, the elements are writable
     * and every reader shares the same array.
     */
    String[] APPLICATION_FIELD_NAMES_LIST = new String[] {
            "application", "bankCard", "idCard"
    };
    /**
     * The surrender list has four names, and its last one, "application", is the same string as
     * the first name in the application list.
     */
    String[] SURRENDER_FIELD_NAMES_LIST = new String[] {
            "surrenderCardid", "surrenderBank", "statement", "application"
    };
    /**
     * The transfer list has five names: two with the transfer prefix, a transferAgreement entry,
     * then two with the assignee prefix.
     */
    String[] TRANSFER_FIELD_NAMES_LIST = new String[] {
            "transferCardId", "transferBank", "transferAgreement", "assigneeCardId", "assigneeBank"
    };
    /**
     * This is an RxJava 1 predicate for use with filter() on a stream of RxBinding text-change
     * events. It returns true only when both the event and its text() are non-null, so later
     * operators can call text() without a null check. Empty text still passes: an event whose text
     * is "" (length 0) gives true. Because the && stops at the first false, text() is never called
     * on a null event.
     */
    Func1<TextViewTextChangeEvent, Boolean> TEXT_CHANGE_FILTER = event -> event != null && event.text() != null;

}
