/*
 * Stand-in for StateProgressBar (com.kofigyan:stateprogressbar): not served here.
 * A View that keeps the current and the last state number; it draws nothing.
 */
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StateProgressBar extends View {

    public enum StateNumber {
        ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

        private final int value;

        StateNumber(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private int currentStateNumber = 1;
    private int maxStateNumber = 5;

    public StateProgressBar(Context context) {
        super(context);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrentStateNumber(StateNumber currentStateNumber) {
        this.currentStateNumber = currentStateNumber.getValue();
    }

    public int getCurrentStateNumber() {
        return currentStateNumber;
    }

    public void setMaxStateNumber(StateNumber maxStateNumber) {
        this.maxStateNumber = maxStateNumber.getValue();
    }

    public int getMaxStateNumber() {
        return maxStateNumber;
    }
}
