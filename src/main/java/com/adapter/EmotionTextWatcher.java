/*
 * Limits an EditText to 30 characters, counting each ImageSpan as one character. Before each
 * insertion it saves a copy of the text and the cursor. If the grown text is over the limit, it
 * restores both and shows a toast. beforeTextChanged and onTextChanged run as a pair for the same
 * edit, so the snapshot always holds the text from just before the current change.
 */
package com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.Toast;

import com.garberia.R;

public class EmotionTextWatcher implements TextWatcher
{
    /**
     * Set only in beforeTextChanged, and only when text grows, which is the only case in which
     * onTextChanged restores it.
     */
    private CharSequence tmpStr;
    private int position;
    private Context context;
    private EditText titleET;

    public EmotionTextWatcher(Context context, EditText titleET)
    {
        this.context = context;
        this.titleET = titleET;
    }

    @Override
    public void afterTextChanged(Editable arg0)
    {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // count < after means more characters are coming in than are being replaced, for example
        // typing one letter into a range of zero.
        if (count < after)
        {
            tmpStr = new SpannableString(s);
            position = titleET.getSelectionStart();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (count > before)
        {
            // 新增内容
            if (isExceed())
            {
                // 超出长度时还原为修改前的内容和光标位置
                titleET.setText(tmpStr);
                // The restoring setText fires this watcher again. The restored text is shorter
                // than the text it replaces, so that nested call neither snapshots nor restores.
                titleET.setSelection(position);
                Toast.makeText(context, R.string.skin_share_title_lenth, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean isExceed()
    {
        int maxLen = 30;

        Editable editTemp = titleET.getText();
        ImageSpan[] imageSpans = editTemp.getSpans(0, editTemp.length(), ImageSpan.class);
        int spanLen = 0;
        for (ImageSpan imageSpan : imageSpans)
        {
            int startIdx = editTemp.getSpanStart(imageSpan);
            int endIdx = editTemp.getSpanEnd(imageSpan);
            // Sums the characters covered by spans so they can be swapped for one each. For
            // example, "abc" plus a 4-character key under one span gives 7 - 4 + 1 = 4.
            spanLen += (endIdx - startIdx);
        }

        // 每个span按一个字符计算长度
        if (editTemp.length() - spanLen + imageSpans.length > maxLen)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

}
