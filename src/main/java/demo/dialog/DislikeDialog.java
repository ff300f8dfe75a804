/*
 * Builds the whole row list in the constructor from the given DislikeInfo, so the reasons are
 * fixed once the dialog exists. Each row's click handler reads the listener fields only when
 * tapped, so the setters may be called before or after show(). addRow wraps every handler so that
 * the dialog dismisses itself after the caller's listener has run.
 */
package demo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

/**
 * The app's own dislike dialog: one row per dislike reason, then the personalization prompt when
 * the ad has one. A tapped row goes to its listener and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }

    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        // The list carries android.R.id.list so callers can reach the rows with findViewById, as
        // DislikeDialogTest does.
        list.setId(android.R.id.list);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // A null reason list throws a NullPointerException here; an empty one leaves only the
        // optional prompt row.
        for (final FilterWord filterWord : dislikeInfo.getFilterWords()) {
            addRow(list, filterWord.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap still closes the dialog, because addRow dismisses
                    // either way.
                    if (mOnDislikeItemClick != null) {
                        mOnDislikeItemClick.onItemClick(filterWord);
                    }
                }
            });
        }
        final PersonalizationPrompt prompt = dislikeInfo.getPersonalizationPrompt();
        // With no prompt there is no extra row, so the last row is then the last reason.
        if (prompt != null) {
            addRow(list, prompt.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPersonalizationPromptClick != null) {
                        mOnPersonalizationPromptClick.onClick(prompt);
                    }
                }
            });
        }
        setContentView(list);
    }

    private void addRow(LinearLayout list, String text, final View.OnClickListener listener) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextColor(Color.BLACK);
        row.setTextSize(16);
        row.setPadding(32, 24, 32, 24);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first, so the dialog is still showing while it is
                // called.
                listener.onClick(v);
                dismiss();
            }
        });
        list.addView(row);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }
}
