/*
 * Shows a list of push messages in a RecyclerView. On first creation the list comes from the
 * launching intent's extra, and after recreation it comes from the saved bundle.
 * onSaveInstanceState writes it back under the same key, so both paths read one place.
 */
package cn.altelio.deliver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.adapter.MessageAdapter;
import cn.altelio.deliver.model2.PushMessage;
import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.FullyLinearLayoutManager;

import cn.altelio.deliver.R;

import java.util.ArrayList;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity {

    /**
     * Read from the intent when savedInstanceState is null, and from the saved state after a
     * recreation.
     */
    public ArrayList<PushMessage> messages;
    /**
     * Serves both as the intent extra key and as the saved-state key.
     */
    public static final String EXTRA_MESSAGE_LIST = "message_list";
    @Bind(R.id.layout_message_list_title)
    CommonTitle title;

    @Bind(R.id.layout_message_list)
    RecyclerView recyclerView;

    private MessageAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Must use the same key that initView reads, or a recreated screen would load no list.
        outState.putSerializable(EXTRA_MESSAGE_LIST, messages);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView(Bundle savedInstanceState) {
        // Layout and binding come before any use of title and recyclerView, which stay null until
        // ButterKnife.bind runs.
        setContentView(R.layout.layout_message_list);
        ButterKnife.bind(this);
        title.setTitleMessage("消息列表");
        if (savedInstanceState == null) {
            // A missing extra yields null, and the cast throws if the extra is not an ArrayList.
            messages = (ArrayList<PushMessage>) getIntent().getSerializableExtra(EXTRA_MESSAGE_LIST);
        } else {
            messages = (ArrayList<PushMessage>) savedInstanceState.getSerializable(EXTRA_MESSAGE_LIST);
        }
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        messageAdapter = new MessageAdapter();
        messageAdapter.setMessages(messages);
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.notifyDataSetChanged();
    }

}
