/*
 * Stand-in for the Android-PullToRefresh library, with this app's onPullStart and onPullEndStart, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A layout holding the refreshable view. A pull down at the top calls onPullStart, a pull up at
 * the bottom onPullEndStart, and a release past the threshold onRefresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);

        void onPullStart();

        void onPullEndStart();
    }

    private final T refreshableView;
    private final int touchSlop;
    private final float threshold;
    private OnRefreshListener<T> listener;
    private float downY;
    private boolean pulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * context.getResources().getDisplayMetrics().density;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        pulling = false;
        refreshableView.setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return startPull(event);
    }

    /** Notes where a touch began, and starts a pull when it moves on from the top or the bottom. */
    private boolean startPull(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !pulling && listener != null) {
            float dy = event.getY() - downY;
            if (dy > touchSlop && !refreshableView.canScrollVertically(-1)) {
                pulling = true;
                listener.onPullStart();
            } else if (dy < -touchSlop && !refreshableView.canScrollVertically(1)) {
                pulling = true;
                listener.onPullEndStart();
            }
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling && !startPull(event)) {
            // keep the gesture when the refreshable view did not take it
            return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
        }
        float dy = event.getY() - downY;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            refreshableView.setTranslationY(dy / 2);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Unlike the library, which keeps a loading header up until onRefreshComplete, the
            // view snaps back here at release, and a pull from either end refreshes.
            refreshableView.setTranslationY(0);
            pulling = false;
            if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(dy) > threshold) {
                listener.onRefresh(this);
            }
        }
        return true;
    }
}
