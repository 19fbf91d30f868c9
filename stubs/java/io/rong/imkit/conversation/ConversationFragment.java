// Stand-in for RongCloud IMKit's ConversationFragment (library not served): the chat named by the activity's
// extras, its messages drawn by the registered item providers, and an input bar that sends text.
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderAdapter;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongCloudHub;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment implements IViewProviderListener<UiMessage> {
    protected MessageViewModel mMessageViewModel;
    private long typingSent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = requireActivity().getIntent();
        ConversationIdentifier id = intent.getParcelableExtra("ConversationIdentifier");
        if (id == null) {
            String type = intent.getStringExtra("ConversationType");
            id = new ConversationIdentifier(type == null ? ConversationType.PRIVATE : ConversationType.valueOf(type.toUpperCase(java.util.Locale.ROOT)), intent.getStringExtra("targetId"));
        }
        ConversationIdentifier target = id;
        mMessageViewModel = new MessageViewModel(this, id);
        RecyclerView list = view.findViewById(R.id.rc_message_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        ProviderAdapter<UiMessage> adapter = new ProviderAdapter<>(RongConfigCenter.conversationConfig().providers, this);
        list.setAdapter(adapter);
        mMessageViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), messages -> {
            adapter.setData(messages);
            if (adapter.getItemCount() > 0) list.scrollToPosition(adapter.getItemCount() - 1);
        });
        EditText edit = view.findViewById(R.id.edit_btn);
        View talk = view.findViewById(R.id.press_to_speech_btn);
        view.findViewById(R.id.input_panel_send_btn).setOnClickListener(v -> {
            String text = edit.getText().toString();
            if (text.trim().isEmpty()) return;
            edit.setText("");
            IMCenter.getInstance().sendMessage(Message.obtain(target.targetId, target.type, TextMessage.obtain(text)), null, null, null);
        });
        view.findViewById(R.id.input_panel_voice_toggle).setOnClickListener(v -> {
            boolean voice = talk.getVisibility() != View.VISIBLE;
            talk.setVisibility(voice ? View.VISIBLE : View.GONE);
            edit.setVisibility(voice ? View.GONE : View.VISIBLE);
        });
        edit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                long now = System.currentTimeMillis();
                // Typing status goes out at most once every 6000 ms, and only while text is
                // present and a user is logged in.
                if (s.length() == 0 || now - typingSent < 6000 || RongCloudHub.currentUserId == null) return;
                typingSent = now;
                RongCloudHub.typing(RongCloudHub.currentUserId, target.targetId, TextMessage.class.getAnnotation(MessageTag.class).value());
            }
        });
    }

    @Override
    public void onDestroyView() {
        mMessageViewModel.release();
        super.onDestroyView();
    }

    @Override
    public void onViewClick(int clickType, UiMessage data) {
        mMessageViewModel.onViewClick(clickType, data);
    }

    /**
     * Always false in this stub, so a long press on a message does nothing more, while IMKit's
     * fragment opens a menu of message actions.
     */
    @Override
    public boolean onViewLongClick(int clickType, UiMessage data) {
        return false;
    }
}
