// Stand-in for RongCloud IMKit's HQVoiceMessageItemProvider (library not served): duration, icon, tap to play.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongCloudHub;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import java.util.List;

public class HQVoiceMessageItemProvider extends BaseMessageItemProvider<HQVoiceMessage> {
    private static MediaPlayer player;
    private static UiMessage playing;

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_hq_voice_message_item, parent, false));
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, HQVoiceMessage t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        boolean send = uiMessage.message.messageDirection == Message.MessageDirection.SEND;
        ((TextView) holder.getView(R.id.rc_duration)).setText(t.duration + "\"");
        holder.getView(R.id.rc_voice_send).setVisibility(send ? View.VISIBLE : View.GONE);
        holder.getView(R.id.rc_voice).setVisibility(send ? View.GONE : View.VISIBLE);
        ((ImageView) holder.getView(send ? R.id.rc_voice_send : R.id.rc_voice))
                .setImageResource(uiMessage.isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, HQVoiceMessage t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        UiMessage was = playing;
        stop();
        if (was != uiMessage) try {
            player = new MediaPlayer();
            // Playback runs through a MediaPlayer prepared synchronously from the local path or
            // URL, unlike IMKit, which plays through its audio manager.
            player.setDataSource(holder.getContext(), t.localPath != null ? t.localPath : t.mediaUrl);
            player.setOnCompletionListener(p -> stop());
            player.prepare();
            player.start();
            playing = uiMessage;
            uiMessage.isPlaying = true;
        } catch (Exception e) {
            stop();
        }
        return true;
    }

    private static void stop() {
        if (player != null) player.release();
        if (playing != null) playing.isPlaying = false;
        player = null;
        playing = null;
        RongCloudHub.changed();
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof HQVoiceMessage && !messageContent.isDestruct;
    }

    @Override
    public Spannable getSummarySpannable(Context context, HQVoiceMessage t) {
        // A fixed English label here, while IMKit takes the summary from a string resource.
        return new SpannableString("[Voice]");
    }
}
