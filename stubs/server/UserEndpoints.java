/*
 * Part of the stand-in backend (see StandInServer): the user's own data after log-in: password,
 * mobile (with an SMS code), avatar and the business card.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import static server.Endpoints.eq;
import static server.Endpoints.str;

final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("api/blade-user/update-password-app", r -> {
            JsonObject user = Endpoints.findUser(s, "id", r.param("id"));
            String next = r.param("newPassword");
            if (user == null) {
                return new StandInServer.Failure(400, "用户不存在");
            }
            if (!str(user, "password").equalsIgnoreCase(md5(r.param("oldPassword")))) {
                return new StandInServer.Failure(400, "原密码不正确");
            }
            if (next == null || next.isEmpty() || !next.equals(r.param("newPassword1"))) {
                return new StandInServer.Failure(400, "两次输入的新密码不一致");
            }
            user.addProperty("password", md5(next));
            return null;
        });
        s.route("api/blade-user/update-phone", r -> {
            JsonObject user = Endpoints.findUser(s, "id", r.param("id"));
            String phone = r.param("phone");
            JsonObject codes = s.state().getAsJsonObject("smsCodes");
            if (user == null) {
                return new StandInServer.Failure(400, "用户不存在");
            }
            if (phone == null || !codes.has(phone) || !codes.get(phone).getAsString().equals(r.param("code"))) {
                return new StandInServer.Failure(400, "验证码不正确");
            }
            if (Endpoints.first(s.table("users"), o -> eq(o, "phone", phone) && !eq(o, "id", str(user, "id"))) != null) {
                return new StandInServer.Failure(400, "该手机号已被绑定");
            }
            codes.remove(phone);
            user.addProperty("phone", phone);
            return null;
        });
        s.route("api/blade-user/update-avatar", r -> {
            JsonObject user = Endpoints.findUser(s, "id", r.param("id"));
            if (user == null) {
                return new StandInServer.Failure(400, "用户不存在");
            }
            user.addProperty("avatar", r.param("avatar"));
            return null;
        });
        s.route("api/blade-user/usercard/detail", r -> {
            JsonObject user = Store.user(s, r);
            if (user == null) {
                return new StandInServer.Failure(400, "用户不存在");
            }
            JsonObject card = Endpoints.withoutSecrets(user);
            card.addProperty("userId", str(user, "id"));
            JsonObject own = Endpoints.first(s.table("userCards"), o -> eq(o, "userId", str(user, "id")));
            if (own != null) {
                own.entrySet().forEach(e -> card.add(e.getKey(), e.getValue()));
            }
            return card;
        });
        Store.list(s, "api/blade-user/usercard/page", "userCards", "userId");
        s.route("api/blade-user/usercard/submit", r -> {
            JsonObject values = Store.fields(r);
            JsonObject user = Store.user(s, r);
            if (user == null) {
                return new StandInServer.Failure(400, "用户不存在");
            }
            JsonObject own = Endpoints.first(s.table("userCards"), o -> eq(o, "userId", str(user, "id")));
            values.addProperty("id", own == null ? "" : str(own, "id"));
            Store.save(s, "userCards", values, user);
            return null;
        });
    }

    /** md5 as hex, the form passwords are kept in; a value that already is one stays as it is. */
    static String md5(String text) {
        if (text == null) {
            return "";
        }
        if (text.matches("[0-9a-fA-F]{32}")) {
            return text.toLowerCase();
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
