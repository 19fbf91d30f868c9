// Stand-in for RongCloud IMKit's MessageProviderPermissionHandler (library not served): before a media message
// is opened, asks for storage reading where the platform still needs it; true means the click waits for it.
package io.rong.imkit.manager;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import io.rong.imkit.model.UiMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;

public class MessageProviderPermissionHandler {
    private static final MessageProviderPermissionHandler INSTANCE = new MessageProviderPermissionHandler();

    public static MessageProviderPermissionHandler getInstance() {
        return INSTANCE;
    }

    public boolean handleMessageClickPermission(UiMessage uiMessage, Fragment fragment) {
        String p = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (uiMessage == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || !(uiMessage.message.content instanceof ImageMessage || uiMessage.message.content instanceof HQVoiceMessage)
                || ContextCompat.checkSelfPermission(fragment.requireContext(), p) == PackageManager.PERMISSION_GRANTED) return false;
        fragment.requestPermissions(new String[]{p}, 100);
        return true;
    }
}
