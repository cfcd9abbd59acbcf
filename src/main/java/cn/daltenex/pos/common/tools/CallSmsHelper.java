/*
 * Starts phone calls and SMS screens through Android intents, and opens this app's system settings
 * page. call checks the CALL_PHONE runtime permission on API 23 and later; if it is missing, call
 * requests it and returns without dialing. dial and composeSms both go through startIntent, which
 * builds the intent's URI from its action. sendSmsIfAble launches from the application context,
 * and only when some activity resolves the intent.
 */
package cn.daltenex.pos.common.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.daltenex.pos.common.App;

import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * 打电话功能与setting跳转功能
 */
public class CallSmsHelper {
    // 拨打电话权限的请求码
    public static final int REQUEST_CALL_PHONE = 123;

    // 发起拨打电话请求
    public static void call(Context context, String phone) {
        // Below API 23 the permission is granted at install time, so the else branch dials
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查是否有用户授权的相关权限
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // The context is cast to Activity, so call requires an Activity context whenever
                // the permission is still missing.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission
                        .CALL_PHONE}, REQUEST_CALL_PHONE);
                // Nothing here dials after the user grants. The answer arrives in the Activity's
                // onRequestPermissionsResult under REQUEST_CALL_PHONE.
                return;
            }
            dial(context, phone);
        } else {
            dial(context, phone);
        }
    }


    // 应用权限设置界面
    public static void openAppSettings(Activity fromActivity) {
        // 跳转到应用设置界面
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI comes from the application context, so the page opened is this app's
        // own, whichever activity starts it.
        Uri uri = Uri.fromParts("package", BaseApplication.getAppContext().getPackageName(), null);
        intent.setData(uri);
        // The result returns to fromActivity's onActivityResult with this request code.
        fromActivity.startActivityForResult(intent, 0x3EBD);
    }

    /**
     * True when at least one activity matches with MATCH_DEFAULT_ONLY, the set that an implicit
     * startActivity can launch.
     */
    private static boolean canHandle(Intent intent) {
        // can check the intent, see if have available application can handle
        return App.getInstance()
                .getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * 直接使用短信客服端
     */
    public static boolean sendSmsIfAble(String phone, String msg) {
        String uri = "smsto:" + phone;
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
        if (canHandle(sendIntent)) {
            sendIntent.putExtra("sms_body", msg);
            // FLAG_ACTIVITY_NEW_TASK is required because the application context is not an
            // Activity.
            App.getInstance().startActivity(sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }
        return false;
    }

    public static void sendSms(Context context, String phone, String msg) {
        Uri uri = Uri.parse("smsto:" + phone);
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
        sendIntent.putExtra("sms_body", msg);
        // There is no resolve check here, so startActivity throws ActivityNotFoundException when
        // no app handles smsto.
        context.startActivity(sendIntent);
    }

    private static void startIntent(Context context, String action, String phoneNumber, String content) {
        // 按 action 封装一个 intent，并且将电话号码包装成一个Uri对象传入
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(action);
        String data = "smsto:";
        // The URI is built per action: ACTION_CALL gives tel:number, ACTION_SENDTO gives
        // smsto:number plus a body, and ACTION_VIEW keeps the bare smsto: and passes the number as
        // the address extra.
        switch (action) {
            case Intent.ACTION_CALL:
                data = "tel:" + phoneNumber;
                break;
            case Intent.ACTION_SENDTO:
                data = "smsto:" + phoneNumber;
                intent.putExtra("sms_body", content);
                break;
            case Intent.ACTION_VIEW:
                intent.putExtra("address", phoneNumber);
                intent.setType("vnd.android-dir/mms-sms");
                break;
            default:
                data = null;
                break;
        }
        intent.setData(Uri.parse(data));
        // 启动intent
        context.startActivity(intent);

    }

    // 直接拨打电话，android.permission.CALL_PHONE,记得添加权限
    private static void dial(Context context, String phoneNumber) {
        // ACTION_CALL places the call without the dialer's confirmation, so it needs CALL_PHONE.
        // The empty content is not used for calls.
        CallSmsHelper.startIntent(context, Intent.ACTION_CALL, phoneNumber, "");
    }

    // 打开短信编辑界面
    public static void composeSms(Context context, String phoneNumber) {
        // Opens the SMS editor for the number with an empty body.
        CallSmsHelper.startIntent(context, Intent.ACTION_SENDTO, phoneNumber, "");
    }


}
