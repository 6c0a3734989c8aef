/*
 * Wires the post-composing controls inside a caller-supplied content view: picture, video and
 * expression buttons plus an emoji grid. Button taps go to onClick, which forwards each one to the
 * matching PostContentListener callback. The grid's adapter is also its item-click listener, and
 * it gets the same input box that setInputBox stores here. showEmption and isShowEmption read and
 * change the grid's visibility, and showEmption keeps the expression button's selected state and
 * label in step with it.
 */
package com.garberia.test.holder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.adapter.EmotionAdapter;
import com.garberia.R;

public class PostContentHolder implements View.OnClickListener {

    private PostContentListener mListener;
    private View mContentView;
    private EditText inputBox;

    private TextView txt_picture;
    private TextView txt_video;
    private TextView txt_expression;
    private GridView gridView;

    private EmotionAdapter adapter;

    /**
     * Callbacks for the three buttons; onClick calls each one only when a listener was given, so
     * null is accepted and the taps are then ignored.
     */
    public interface PostContentListener {
        public void picturePost();

        public void videoPost();

        public void expressionPost();
    }

    /**
     * All four views are looked up in contentView, so that view must contain these ids or a later
     * call on a missing view fails; grid item clicks go to the adapter, not to this holder.
     */
    public PostContentHolder(Context c, View contentView,
                             PostContentListener listener) {
        this.mListener = listener;
        this.mContentView = contentView;

        txt_picture = (TextView) mContentView.findViewById(R.id.txt_picture);
        txt_video = (TextView) mContentView.findViewById(R.id.txt_video);
        txt_expression = (TextView) mContentView
                .findViewById(R.id.txt_expression);
        gridView = (GridView) mContentView.findViewById(R.id.gridview);

        txt_picture.setOnClickListener(this);
        txt_video.setOnClickListener(this);
        txt_expression.setOnClickListener(this);

        adapter = new EmotionAdapter(c);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(adapter);
    }

    /**
     * The box is stored here and also handed to the adapter, so call this again whenever the
     * target field changes.
     */
    public void setInputBox(EditText editText) {
        this.inputBox = editText;
        adapter.setInputBox(editText);
    }

    public EditText getInputBox() {
        return inputBox;
    }

    /**
     * visible is a View visibility constant; only VISIBLE marks the expression button selected and
     * swaps its label, while INVISIBLE and GONE both restore the default label.
     */
    public void showEmption(int visible) {
        gridView.setVisibility(visible);
        if (visible == View.VISIBLE) {
            txt_expression.setSelected(true);
            txt_expression.setText(R.string.skin_post_txt);
        } else {
            txt_expression.setSelected(false);
            txt_expression.setText(R.string.skin_post_expression);
        }
    }

    /**
     * Only GONE counts as hidden, so a grid set to INVISIBLE still reports true.
     */
    public boolean isShowEmption() {
        if (gridView.getVisibility() == View.GONE) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_picture:
                if (mListener != null) {
                    mListener.picturePost();
                }
                break;
            case R.id.txt_video:
                if (mListener != null) {
                    mListener.videoPost();
                }
                break;
            case R.id.txt_expression:
                if (mListener != null) {
                    mListener.expressionPost();
                }
                break;
            default:
                break;
        }
    }
}
