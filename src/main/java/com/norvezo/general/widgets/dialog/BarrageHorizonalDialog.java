/*
 * Runs the same flow as BarrageDialog with another layout and another disabled-button style:
 * onCreate inflates and binds the views, sizes a full-width bottom window, and wires the show,
 * touch and text listeners. Submit trims the text, hides the keyboard through CommentTracker and
 * passes the text to the SubmitListener if set. The text watcher keeps a countdown from 20 and
 * toggles the submit button between enabled and disabled styles.
 */
package com.norvezo.general.widgets.dialog;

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

import androidx.appcompat.app.AppCompatDialog;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.util.CommentTracker;

public class BarrageHorizonalDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Used for inflation, the input method service and resource lookups.
     */
    private Context context;
    private Button submitButton;
    private TextView numberText;
    private EditText inputEdit;
    private InputMethodManager inputMethodManager;
    private SubmitListener listener;

    /**
     * Asks for no title before the window gets content, which requestWindowFeature requires.
     */
    public BarrageHorizonalDialog(Context context) {
        super(context, R.style.dialog_center1);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
    }

    /**
     * Must run before setContentView's listeners can fire, since they all use these fields.
     */
    private void bindViews(View view) {
        inputEdit = (EditText) view.findViewById(R.id.et_input);
        numberText = (TextView) view.findViewById(R.id.tv_et_num);
        submitButton = (Button) view.findViewById(R.id.bt_submit);
        submitButton.setOnClickListener(this);
    }

    /**
     * The dialog sits at the bottom and spans the full width, with height from its content; back
     * or an outside touch cancels it.
     */
    private void setupWindow() {
        getWindow().setGravity(Gravity.BOTTOM);//可以指定弹窗位置
        WindowManager m = getWindow().getWindowManager();
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度设置为全屏
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应内容
        getWindow().setAttributes(p); //设置生效

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * A null listener means a submit only hides the keyboard.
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
        int id = v.getId();
        if (id == R.id.bt_submit) {
            // The text is trimmed before delivery, so surrounding spaces never reach the listener;
            // a field holding only spaces yields "".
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
        ViewGroup view = (ViewGroup) View.inflate(context, R.layout.dialog_video_horizonal_barrage, null);
        bindViews(view);
        setContentView(view);
        setupWindow();
        // The keyboard is requested on each show, after the field is made focusable in touch mode
        // and focused.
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

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch is not consumed, so the EditText still moves the cursor and opens
                // selection as usual.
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
                // Example: 8 characters gives "12".
                numberText.setText(""+(20 - editable.length()));
                // The enabled look needs at least one character; at zero the button is disabled
                // with a grey text colour and the edit-style background.
                if (editable.length() > 0){
                    submitButton.setEnabled(true);
                    submitButton.setTextColor(context.getResources().getColor(com.beizi.ad.R.color.white));
                    submitButton.setBackground(context.getResources().getDrawable(R.drawable.shape_video_barrage_submit_green));
                }else{
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(context.getResources().getColor(R.color.color_999999));
                    submitButton.setBackground(context.getResources().getDrawable(R.drawable.bg_video_comment_edit));
                }
            }
        });

    }

    public interface SubmitListener {
        void onSubmit(String comment);
    }
}
