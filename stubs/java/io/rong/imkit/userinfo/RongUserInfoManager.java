// Stand-in for RongCloud IMKit's RongUserInfoManager (library not served): the user-info cache, filled by
// refreshUserInfoCache or, once per unknown id, by the app's provider.
package io.rong.imkit.userinfo;

import io.rong.imlib.RongCloudHub;
import io.rong.imlib.model.UserInfo;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private UserInfoProvider provider;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserInfoProvider userInfoProvider, boolean isCacheUserInfo) {
        provider = userInfoProvider;
    }

    public void refreshUserInfoCache(UserInfo info) {
        cache.put(info.userId, info);
        RongCloudHub.changed();
    }

    public UserInfo getUserInfo(String userId) {
        UserInfo info = cache.get(userId);
        if (info == null && userId != null && provider != null && asked.add(userId)) {
            info = provider.getUserInfo(userId);
            if (info != null) cache.put(userId, info);
        }
        return info;
    }
}
