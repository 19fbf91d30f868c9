// Stand-in for RongCloud IMKit's RouteUtils (library not served): opens the registered conversation activity.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import io.rong.imlib.model.ConversationIdentifier;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

public class RouteUtils {
    public enum RongActivityType {ConversationActivity}

    private static final Map<RongActivityType, Class<? extends Activity>> activities = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        activities.put(type, activity);
    }

    public static void routeToConversationActivity(Context context, ConversationIdentifier id) {
        Class<? extends Activity> activity = activities.get(RongActivityType.ConversationActivity);
        if (activity == null) return;
        Intent intent = new Intent(context, activity).putExtra("targetId", id.targetId)
                .putExtra("ConversationType", id.type.name().toLowerCase(Locale.ROOT)).putExtra("ConversationIdentifier", id);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
