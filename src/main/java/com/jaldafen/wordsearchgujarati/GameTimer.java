/*
 * Keeps the context it was built with and, after start, the moment the game began as a Date;
 * updateTime writes its text into the view the caller passes.
 */
package com.jaldafen.wordsearchgujarati;

import android.content.Context;
import android.widget.TextView;

import java.util.Date;

public class GameTimer {

    Context con;
    Date startTime;
    public GameTimer(Context context) {
        con = context;
    }

    public void updateTime(TextView timerView) {
        timerView.setText("00:01");
    }
    public void start() {
        startTime = new Date();
    }
    public void pause() {

    }
    public void resume() {

    }
    public void reset() {

    }
}
