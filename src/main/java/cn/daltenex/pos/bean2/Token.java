/*
 * Holds the login token response in snake_case public fields, plus a nested DetailBean carrying
 * one type string.
 */
package cn.daltenex.pos.bean2;

/**
 * 登录返回 tocken bean
 **/

public class Token {

    public String access_token;
    public String token_type;
    public String refresh_token;
    /**
     * Kept as a String, so any arithmetic on the expiry needs parsing first.
     */
    public String expires_in;
    public String scope;
    public String tenant_id;
    public String avatar;
    public String user_id;
    public String oauth_id;
    public String real_name;
    public String nick_name;
    public String account;
    public String user_name;
    public String dept_id;
    public String role_id;
    public String post_id;
    public String role_name;
    public String license;
    public DetailBean detail;
    public String jti;
    public String client_id;

    public static class DetailBean {

        public String type;


    }
}
