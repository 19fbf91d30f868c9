// Stand-in for Agora RTC's IRtcEngineEventHandler (native build not loadable here): the callbacks RtcEngine makes.
package io.agora.rtc2;

/**
 * Only three of the many callbacks Agora's event handler offers.
 */
public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
