/*
 * Shows a bottom-anchored, full-width dialog with a single text field for a short entry. onCreate
 * inflates the layout, binds the views into fields and sizes the window, then attaches three
 * listeners: one focuses the field and raises the keyboard on show, one re-raises the keyboard on
 * touch, and one keeps the counter and submit button in step with the text. Pressing submit trims
 * the text, hides the keyboard through CommentTracker and hands the text to the SubmitListener if
 * one is set. The listeners read the view fields, so bindViews has to run before any of them can
 * fire.
 */
package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.util.CommentTracker;

public class BarrageDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Kept for inflating the layout, reaching system services and loading colours and drawables in
     * onCreate and the text watcher.
     */
    private Context context;
    private Button submitButton;
    private TextView numberText;
    private EditText inputEdit;
    private InputMethodManager inputMethodManager;
    private SubmitListener listener;

    /**
     * requestWindowFeature only takes effect before content is set, so it is called here rather
     * than after setContentView in onCreate.
     */
    public BarrageDialog(Context context,Activity mActivity) {
        super(context, R.style.dialog_center1);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
    }

    /**
     * Looks up the views in the inflated tree and routes submit clicks to onClick; the view fields
     * stay null until this runs.
     */
    private void bindViews(View view) {
        inputEdit = (EditText) view.findViewById(R.id.et_input);
        numberText = (TextView) view.findViewById(R.id.tv_et_num);
        submitButton = (Button) view.findViewById(R.id.bt_submit);
        submitButton.setOnClickListener(this);
    }

    /**
     * Touching outside or pressing back cancels the dialog, and SOFT_INPUT_STATE_VISIBLE asks the
     * system to show the keyboard when the window gains focus.
     */
    private void setupWindow(View view) {
        getWindow().setGravity(Gravity.BOTTOM);//可以指定弹窗位置
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager m = getWindow().getWindowManager();
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度设置为全屏
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应内容
        getWindow().setAttributes(p); //设置生效
        //设置软键盘显示模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    /**
     * May stay null; onClick then only hides the keyboard and the text goes nowhere.
     */
    public void setListener(SubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The dialog is not dismissed here. Whitespace-only text still enables the button, since
        // the watcher tests the untrimmed length, so "  " is submitted as "".
        int id = v.getId();
        if (id == R.id.bt_submit) {
            String input = inputEdit.getText().toString().trim();
            CommentTracker.hideSoftInput(inputEdit);
            if (listener != null) {
                listener.onSubmit(input);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; setContentView then gives the root its layout params.
        ViewGroup view = (ViewGroup) View.inflate(context, R.layout.dialog_video_barrage, null);
        bindViews(view);
        setContentView(view);
        setupWindow(view);
        // Runs on each show: it makes the field focusable in touch mode, focuses it and asks for
        // the keyboard.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                inputEdit.setFocusableInTouchMode(true);
                inputEdit.requestFocus();
                final InputMethodManager inputManager = (InputMethodManager) inputEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputEdit, 1);
            }
        });

        // Cached once so the touch listener does not look it up on every touch.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch itself, so cursor
                // placement keeps working.
                inputMethodManager.showSoftInput(v, 2);
                return false;
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the remaining count from 20, e.g. 5 characters gives "15"; it is redrawn
                // after every edit.
                numberText.setText(""+(20 - editable.length()));
                // Enables the button and gives it its active style only while the field is
                // non-empty; clearing the field reverts it to the disabled style.
                if (editable.length() > 0){
                    submitButton.setEnabled(true);
                    submitButton.setTextColor(context.getResources().getColor(com.beizi.ad.R.color.white));
                    submitButton.setBackground(context.getResources().getDrawable(R.drawable.shape_video_barrage_submit_green));
                }else{
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(context.getResources().getColor(R.color.color_ededed));
                    submitButton.setBackground(context.getResources().getDrawable(R.drawable.shape_video_barrage_submit));
                }
            }
        });

    }

    //dialog外部的时候点击的时候dismiss掉
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // setCanceledOnTouchOutside(true) lets super cancel the dialog on a touch outside it.
        return super.onTouchEvent(event);
    }

    @Override
    public void show() {
        super.show();
    }

    public interface SubmitListener {
        void onSubmit(String comment);
    }
}
