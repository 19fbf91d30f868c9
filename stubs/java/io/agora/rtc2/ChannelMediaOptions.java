// Stand-in for Agora RTC's ChannelMediaOptions (native build not loadable here): what a join publishes and subscribes.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean publishCameraTrack, publishMicrophoneTrack, autoSubscribeVideo, autoSubscribeAudio;
}
