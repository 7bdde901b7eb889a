/*
 * An ImageButton that always lays itself out as a square: it lets the normal measure run first,
 * then raises the shorter side to match the longer one.
 */
package be.evlarix.siteannonce.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class SquareImageButton extends ImageButton {

    public SquareImageButton(Context context) {
        super(context);
    }

    public SquareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Let the widget be always a square
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Example: a measured 80 by 120 becomes 120 by 120; both values are equal after this
        // branch, so the order they are passed to setMeasuredDimension does not matter.
        if(width >= height) {
            height = width;
        } else {
            width = height;
        }

        setMeasuredDimension(height, width);
    }
}
