/*
 * Draws a countdown as an optional plain day label followed by hours, minutes and seconds, each
 * shown as two white digits in a rounded colored box with colons between them. setDownTime stores
 * the remaining seconds, and start computes the texts and posts the first tick to a TimerHandler.
 * That handler recomputes, redraws and decrements once per second until zero, then notifies the
 * TimeoutListener. updateTimeText fills the four text fields and totalWidth, which onMeasure
 * reports as the width, so it must run before measuring for the size to fit the text.
 */
package com.galvafen.sdk.p.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvafen.sdk.common.utils.DeviceUtils;

public class DownTimerTextView extends TextView {
    private final String separator = ":";

    /**
     * These defaults are replaced by dp-converted sizes in initPaints.
     */
    private int boxWidth = 80;
    private int boxHeight = 90;
    private int spacing = 20;
    private int cornerRadius = 8;
    private Paint boxPaint ; // 数字区域背景画笔
    private Paint textPaint ; // 数字区域字体画笔
    private int boxColor = Color.parseColor("#E84A2D"); // 数字区域背景颜色
    /**
     * Width in pixels of the whole countdown as last computed by updateTimeText; it stays zero
     * until then.
     */
    private int totalWidth ;
    
    private String dayText ;
    private String hourText ;
    private String minuteText ;
    private String secondText ;

    /**
     * Remaining time in seconds; TimerHandler decrements it once per second.
     */
    long downTime;
    Handler tickHandler = new TimerHandler(this);

    TimeoutListener listener;

    public DownTimerTextView(Context context) {
        super(context);
        initPaints();
    }

    public DownTimerTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public DownTimerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        // Converted from dp here so the box size follows the screen density.
        boxWidth = DeviceUtils.Density.dip2px(getContext(),18);
        boxHeight = DeviceUtils.Density.dip2px(getContext(),20);
        spacing = DeviceUtils.Density.dip2px(getContext(),8);
        cornerRadius = DeviceUtils.Density.dip2px(getContext(),4);

        // 初始化背景画笔
        boxPaint = new Paint();
        boxPaint.setColor(boxColor);
        boxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        boxPaint.setAntiAlias(true);
        // The text size is taken from the TextView's own size at construction; measureText sets it
        // again before each measurement.
        boxPaint.setTextSize(getTextSize());
        boxPaint.setStrokeWidth(0);
        boxPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setTextAlign(Paint.Align.CENTER);
 
        // 初始化文字画笔
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getTextSize());
		textPaint.setStrokeWidth(0);
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);

    }

    public void start() {
        updateTimeText();
        // Clears any pending tick so that calling start twice does not run two one-second chains
        // in parallel.
        tickHandler.removeMessages(0);
        // A zero delay makes the first tick run as soon as the looper reaches it, so the starting
        // value shows before the first decrement.
        tickHandler.sendEmptyMessageDelayed(0, 0);
    }

    public void updateTimeText(){
        totalWidth = 0;
        // 计算剩余天、小时、分钟、秒数
        long days = downTime / (24 * 3600);
        // For downTime 90061: days 1, hours (90061 % 86400) / 3600 = 1, minutes 3661 % 3600 / 60 =
        // 1, seconds 1.
        long hours = downTime % (24 * 3600) / 3600;
        long minutes = downTime % 3600 / 60;
        long seconds = downTime % 60;

		// 天数文字
        dayText = days + "";
        // A zero day count gives an empty day text, which drawDigits skips, and it adds neither
        // width nor spacing.
        if ("0".equals(dayText)) {
            dayText = "";
        } else {
            dayText += "天";
            totalWidth += measureText(dayText)[0] ;
            totalWidth += spacing;
        }

        // 小时文字
        hourText = hours + "";
        // Pads single digits to two, so 5 becomes "05"; values with two or more digits stay as
        // they are.
        if (hourText.length() == 1) {
            hourText = "0" + hourText;
        }
        totalWidth += measureText(hourText)[0] ;
        // Each unit adds its measured text width, one boxWidth and a spacing gap; the seconds unit
        // below adds no trailing gap.
        totalWidth += spacing + boxWidth;

        // 分钟文字
        minuteText = minutes + "";
        if (minuteText.length() == 1) {
            minuteText = "0" + minuteText;
        }
        totalWidth += measureText(minuteText)[0] ;
        totalWidth += spacing + boxWidth;

        // 秒数文字
        secondText = seconds + "";
        if (secondText.length() == 1) {
            secondText = "0" + secondText;
        }

        totalWidth += measureText(secondText)[0] ;
        totalWidth += boxWidth;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs: the size is always totalWidth by the fixed boxHeight.
        setMeasuredDimension(totalWidth, boxHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // currentX advances left to right; each draw method returns where the next element starts.
        int currentX = 0;

        currentX = drawDigits(canvas,dayText,currentX);

        // The box is drawn before its digits so the white text lands on top of it.
        drawBox(canvas,currentX);

        currentX = drawNumber(canvas,hourText,currentX);

        // currentX already points past the hour box and its gap, so the colon lands in the middle
        // of that gap.
        drawSeparator(canvas,currentX);

        drawBox(canvas,currentX);

        currentX = drawNumber(canvas,minuteText,currentX);

        drawSeparator(canvas,currentX);

        drawBox(canvas,currentX);

        currentX = drawNumber(canvas,secondText,currentX);



    }

    public void drawBox(Canvas canvas,int currentX){

        // The box height follows the view's actual height, not boxHeight.
        RectF rect = new RectF(currentX, 0, currentX + boxWidth, getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, boxPaint);

    }

    public  int drawNumber(Canvas canvas,String number,int currentX) {
        // 在方框上绘制白色文字
        if (!TextUtils.isEmpty(number)) {
            // ascent is negative, so half of |ascent + descent| is the offset that centers the
            // glyphs vertically on the middle line; x is the box center because the paint aligns
            // text at its center.
            float baseline = Math.abs(textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(number, currentX + boxWidth / 2, baseline + getHeight() / 2, textPaint);
            currentX += boxWidth + spacing;
        }
        return currentX;
    }

    public void drawSeparator(Canvas canvas,int currentX) {
        // 绘制冒号分隔符
        float baseline = Math.abs(boxPaint.ascent() + boxPaint.descent()) / 2;
        // Drawn with boxPaint, so the colon takes the box color rather than white.
        canvas.drawText(separator, currentX - spacing/2,
                baseline + getHeight()/2,
                boxPaint);

    }

    public  int drawDigits(Canvas canvas, String number, int currentX) {
        // 从左边缘起用背景色绘制不带方框的文字
        if (!TextUtils.isEmpty(number)) {
            int[] size = measureText(number);
            float baseline = Math.abs(boxPaint.ascent() + boxPaint.descent()) / 2;
            // Centered at half its own width, so the day label starts at the left edge; currentX
            // becomes its width plus spacing, whatever value was passed in.
            canvas.drawText(number, size[0] / 2, baseline + getHeight() / 2, boxPaint);
            currentX = size[0] + spacing;
        }
        return currentX;
    }

    private int[] measureText(String text) {
        // This also sets boxPaint's text size, which later drawing with boxPaint uses.
        boxPaint.setTextSize(getTextSize());
        Rect bounds = new Rect();
        boxPaint.getTextBounds(text, 0, text.length(), bounds);
        // Width and height of the tight glyph bounds, not the advance width.
        return new int[]{bounds.width(), bounds.height()};
    }

    public void setOnTimeoutListener(TimeoutListener listener){
        this.listener = listener;
    }

    public void setDownTime(long downTime){
        this.downTime = downTime;
    }
}
