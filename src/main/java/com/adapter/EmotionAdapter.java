/*
 * Shows a grid of emoticon icons, one per entry in EmotionUtils.emotionKeys, plus one delete icon
 * at the end. The same adapter handles clicks and edits the attached EditText. Clicking an
 * emoticon inserts its key text at the cursor, drawn as the matching image through an ImageSpan.
 * Clicking the last cell sends a delete key press to the box. setInputBox must be called before
 * the first click, because onItemClick uses inputBox directly.
 */
package com.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.garberia.R;
import com.util.EmotionUtils;

/**
 * Emotion适配器
 */
public class EmotionAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
{
    private LayoutInflater inflater;

    /**
     * Kept only so onItemClick can build each ImageSpan from the same context.
     */
    private Context context;
    
    private EditText inputBox;
    
    public EmotionAdapter(Context context)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    
    public void setInputBox(EditText inputBox)
    {
        this.inputBox = inputBox;
    }
    
    @Override
    public int getCount()
    {
        // 加一是为了给删除表情的最后一个预留位置
        return EmotionUtils.emotionKeys.length + 1;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Inflated without a parent. A recycled convertView keeps its layout, and only its
            // image is replaced below.
            convertView = inflater.inflate(R.layout.emotion_item, null);
        }
        ImageView img = (ImageView)convertView.findViewById(R.id.img);
        // This position is the extra cell added by getCount. For example, with 20 keys, positions
        // 0 to 19 show emoticons and position 20 shows the delete image.
        if (position == EmotionUtils.emotionKeys.length)
        {
            img.setImageResource(R.drawable.emotion_img_delete);
        }
        else
        {
            img.setImageResource(EmotionUtils.getResId(EmotionUtils.emotionKeys[position]));
        }
        
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (position < EmotionUtils.emotionKeys.length)
        {
            final String key = EmotionUtils.emotionKeys[position];
            // The span uses the same resource that getView showed for this key, so the inserted
            // picture matches the clicked icon.
            ImageSpan span = new ImageSpan(context, EmotionUtils.getResId(key));
            
            // 文本为表情key，显示为对应图片
            SpannableString spannable = new SpannableString(key);
            // EXCLUSIVE_EXCLUSIVE keeps text typed directly before or after the key outside the
            // span, so only the key's own characters are drawn as the image.
            spannable.setSpan(span, 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // insert adds at the selection start and replaces nothing, so any selected text stays
            // in place after the emoticon.
            inputBox.getText().insert(inputBox.getSelectionStart(), spannable);
        }
        else
        {
            // 如果点击了最后一个图标，则去最后一个字符，充当做删除键
            KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            // Only a down event is sent. Deletion goes through the EditText's own key handling
            // instead of editing the text directly.
            inputBox.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
        }
    }

}
