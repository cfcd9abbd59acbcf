/*
 * A button that counts down after start. It disables itself, and once per second a Timer
 * background task posts a message to a main-thread Handler, whose tick lowers the remaining
 * seconds and updates the label. When the count reaches zero, the finish listener runs and reset
 * restores the idle text, the enabled state and the 60-second default. Detaching from the window
 * resets the countdown and cancels the Timer, and attaching creates a new Timer.
 */
package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import java.util.Timer;
import java.util.TimerTask;

public class TickButton extends AppCompatButton{
    private Timer timer = null;
    private TimerTask timerTask = null;
    private Context context;
    /**
     * Remaining seconds of the current countdown; reset puts it back to DEFAULT_TIME.
     */
    private int disableTime = DEFAULT_TIME;
    private int enableColor = Color.WHITE;
    private int disableColor = Color.GRAY;
    private String enableText = "获取验证码";
    private String disableText = "剩余";
    private String timeUnit = "s";
    private String doneText = "已发送";
    private boolean idle = true;

    private OnFinishListener finishListener = null;

    private static final int DEFAULT_TIME = 60;
    private static final int MSG_TICK = 0x0;
    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * TimerTask.run executes on the Timer's own thread, so ticks go through this main-looper
     * handler before they touch the button.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TICK:
                    tick();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public TickButton(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        setText(enableText);
        initTimer();
    }
    private void tick() {
        disableTime--;
        // Example: from 60, the first tick runs at once and shows (59s); about 59 seconds later
        // the tick that reaches 0 calls the listener and then reset.
        setText(doneText + "(" + disableTime + "" + timeUnit + ")");
        if (disableTime <= 0) {
            if (finishListener != null) {
                finishListener.onFinish();
            }
            reset();
        }
    }

    public void start() {
        if (idle) {
            idle = false;
            setText(doneText + "(" + disableTime + "" + timeUnit + ")");
            setEnabled(false);
            // A new task is made each time because a TimerTask can't be scheduled twice, and reset
            // cancels the old one.
            createTimerTask();
            // Zero delay makes the first tick run right away, then one tick each second.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    public void startWithTime(int time) {
        // reset runs first, so idle is always true below, and a countdown already in progress
        // restarts with the new time.
        reset();
        if (idle) {
            this.disableTime = time;
            idle = false;
            setText(doneText + "(" + disableTime + "" + timeUnit + ")");
            setEnabled(false);
            createTimerTask();
            timer.schedule(timerTask, 0, 1000);
        }
    }

    public void reset() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;
        disableTime = DEFAULT_TIME;
        setText(enableText);
        setEnabled(true);
        idle = true;
    }
    public void setmEnableColor(int enableColor) {
        this.enableColor = enableColor;
        setTextColor(enableColor);
    }
    public void setmEnableString(String enableText) {
        this.enableText = enableText;
        if (enableText != null) {
            setText(enableText);
        }
    }
    public TickButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void initTimer() {
        timer = new Timer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancels and nulls the Timer, and a cancelled Timer can't schedule
        // tasks, so a fresh one is made on reattach.
        if (timer == null) {
            initTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        // Drops tick messages already queued, so none run after detach.
        handler.removeMessages(MSG_TICK);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
    private void createTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
               handler.sendEmptyMessage(MSG_TICK);
            }
        };
    }
    public boolean isCounting() {
        return !idle;
    }
    public int getmDisableColor() {
        return disableColor;
    }
    public String getmDisableString() {
        return disableText;
    }
    public int getmDisableTime() {
        return disableTime;
    }
    public int getmEnableColor() {
        return enableColor;
    }
    public String getmEnableString() {
        return enableText;
    }
    public void setmDisableColor(int disableColor) {
        this.disableColor = disableColor;
    }
    public void setmDisableString(String disableText) {
        this.disableText = disableText;
    }
    public void setmListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }
}
