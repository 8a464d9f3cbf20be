/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk): not the real SDK; only the login button
 * type the app names. It is a plain button: tapping it signs nobody in.
 */
package com.linecorp.linesdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LoginButton extends AppCompatTextView {
    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
