/*
 * Counts quick presses on a view and reports the total once pressing stops, and also reports
 * single taps that did not drag. Each ACTION_DOWN bumps touchCount and posts a delayed check; only
 * the check of the latest press calls onMultiTouch and resets the count. A move beyond GAP on
 * either axis clears isClick, so the following UP or CANCEL skips onClick.
 */
package com.dramerio.model.thridpart.listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnMultiTouchListener implements View.OnTouchListener{
	private long multiTouchInterval;
	private long lastTouchTime;
	private int touchCount;
	private boolean noScroll = false;
	private int lastAction =  MotionEvent.ACTION_CANCEL;
	
	public OnMultiTouchListener(){
		this(250);
	}
	
	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}
	
	/**
	 * 仅仅支持多机按下。 不支持滑动操作
	 * @param multiTouchInterval	多次单击 的间隔时间,, 若两次 onTouch间隔小于该时间,则touchCount++
	 */
	public OnMultiTouchListener(long multiTouchInterval){
		this.multiTouchInterval = multiTouchInterval;
		lastTouchTime = 0;
		touchCount = 0;

	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			long time = System.currentTimeMillis();
			lastTouchTime = time;
			isClick = true;
			mDownX = event.getX();
			mDownY = event.getY();
			synchronized (this) {
				touchCount++;
			}
			// 消息延时发送 ，控制多点击的间隔时间。
			final MotionEvent eventCopy = MotionEvent.obtain(event);
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					// With the 250 ms default, presses at 0, 100 and 200 ms post checks for 250,
					// 350 and 450 ms; only the last one matches, so onMultiTouch gets a count of
					// 3.
					if(time == lastTouchTime){ // 保证是最后一次点击
						synchronized (OnMultiTouchListener.this) {
							onMultiTouch(v,eventCopy, touchCount);
							touchCount = 0;
						}
					}
					eventCopy.recycle();
				}
			}, multiTouchInterval);
		}else if(MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()){
			if(isClick)onClick(v,event);
		}else{
			if(!isClickEvent(event)){
				isClick = false;
			}
		}
		return noScroll;
	}

	/*
	 * 如果按下去移动距离超过20那么认为是一次拖动,让DoubleClick失效
	 */
	private boolean isClickEvent(MotionEvent event) {
		return !(Math.abs(mDownX - event.getX()) > GAP) && !(Math.abs(mDownY - event.getY()) > GAP);
	}

	private boolean isClick = false;
	//if(isClick)只有在isClick的情况下才调用onClick单击事件
	//move 事件就可以使用是个属性		判断屏幕可滑动的临界距离；
	private static final float GAP = 20;
	private float mDownX;
	private float mDownY;

	/**
	 * 多次触摸触发, 在各自View的onTouch 方法中调用
	 * @param v			触发View
	 * @param event		MotionEvent
	 * @param touchCount	多机点击次数
	 * @return
	 */
	public abstract boolean onMultiTouch(View v, MotionEvent event,int touchCount);
	public abstract void onClick(View v,MotionEvent event);
}
