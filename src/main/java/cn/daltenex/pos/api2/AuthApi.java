package cn.daltenex.pos.api2;

import cn.daltenex.pos.bean2.Token;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * OAuth token endpoints, used on an unsigned client (ApiClient.buildOkHttpClient(null, false)).
 */
public interface AuthApi {

    /** 短信登录获取token **/
    @FormUrlEncoded
    @POST("api/blade-auth/oauth/token")
    Observable<Token> requestSmsToken(@Field("client_id") String clientId,
                                      @Field("phone") String phone,
                                      @Field("client_secret") String clientSecret,
                                      @Field("code") String code);

    /** 账号密码/验证码登录获取token **/
    @FormUrlEncoded
    @POST("api/blade-auth/oauth/token")
    Observable<Token> requestToken(@Field("client_id") String clientId,
                                   @Field("username") String username,
                                   @Field("password") String password,
                                   @Field("code") String smsCode,
                                   @Field("client_secret") String clientSecret,
                                   @Field("grant_type") String grantType,
                                   @Field("scope") String scope,
                                   @Field("type") String type);
}
