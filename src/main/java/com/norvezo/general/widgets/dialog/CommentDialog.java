/*
 * Shows a bottom-anchored, full-width comment entry with an emoji board and an optional reply
 * hint. onCreate binds the views, sizes the window, sets the hint from replyTo, and wires four
 * listeners: show focuses the field and requests the keyboard, board items insert text or delete,
 * touch raises the keyboard and may hide the board, and the text watcher updates a count out of
 * 1000 and the submit styling. Submit trims the text, hides the keyboard through CommentTracker
 * and passes the text to CommentListener; the top area dismisses. Back first deals with a visible
 * emoji board before closing the dialog.
 */
package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.ddgu.mcooing.dky.R;
import com.green.hand.library.widget.EmojiBoard;
import com.green.hand.library.widget.EmojiEdittext;
import com.norvezo.general.util.CommentTracker;

public class CommentDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private TextView submitText;
    private TextView numberText;
    private TextView emojiText;
    private EmojiBoard emojiBoard;
    private EmojiEdittext inputEdit;
    private InputMethodManager inputMethodManager;
    private CommentListener listener;
    private RelativeLayout topLayout;

    /**
     * Set by the constructor and read once in onCreate to decide the hint.
     */
    private String replyTo = "";

    public CommentDialog(Context context,String reply) {
        super(context, R.style.dialog_center);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        replyTo = reply;
    }

    private void bindViews(View view) {
        topLayout = (RelativeLayout) view.findViewById(R.id.rl_top);
        inputEdit = (EmojiEdittext) view.findViewById(R.id.et_input);
        emojiText = (TextView) view.findViewById(R.id.tv_emogi);
        submitText = (TextView) view.findViewById(R.id.bt_submit);
        emojiBoard = (EmojiBoard) view.findViewById(R.id.input_emoji_board);
        numberText = (TextView) view.findViewById(R.id.tv_et_num);

        // Taps on the top area go to onClick and close the dialog.
        topLayout.setOnClickListener(this);
        submitText.setOnClickListener(this);
        emojiText.setOnClickListener(this);
    }

    private void setupWindow() {
        getWindow().setGravity(Gravity.BOTTOM);//可以指定弹窗位置
        WindowManager m = getWindow().getWindowManager();
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度设置为全屏
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应内容
        getWindow().setAttributes(p); //设置生效

        // Back may cancel the dialog, though onBackPressed first checks the emoji board.
        setCancelable(true);

        //设置软键盘显示模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * When null, submit only hides the keyboard.
     */
    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    /**
     * 聊天键盘中的表情显示隐藏处理
     */
    public void toggleEmojiBoard() {
        // Both the emoji button and onBackPressed go through here, and onCreate makes the same
        // call on the board during setup.
        emojiBoard.OooO();
    }

    @Override
    public void onBackPressed() {
        // With the board visible, back acts on the board and leaves the dialog open; a later back,
        // once the board is not visible, goes to the default handling.
        if ((emojiBoard.getVisibility() == View.VISIBLE)) {
            toggleEmojiBoard();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_top) {
            dismiss();
        } else if (id == R.id.bt_submit) {
            // The dialog stays open after submit; whitespace-only text enables the button but
            // arrives as "".
            String input = inputEdit.getText().toString().trim();
            CommentTracker.hideSoftInput(inputEdit);
            if (listener != null) {
                listener.onSubmit(input);
            }
        } else if (id == R.id.tv_emogi) {
            // The keyboard is hidden before the board is toggled.
            CommentTracker.hideSoftInput(inputEdit);
            toggleEmojiBoard();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup view = (ViewGroup) View.inflate(context, R.layout.dialog_video_comment, null);
        bindViews(view);
        setContentView(view);
        setupWindow();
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

        // The hint changes only when StringUtils.isEmpty(replyTo) is false. For example, "abc" gives
        // "回复：abc". Otherwise the layout's hint stays.
        if(!me.goldze.mvvmhabit.utils.StringUtils.isEmpty(replyTo)){
            inputEdit.setHint("回复："+replyTo);
        }

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        emojiBoard.OooO();
        // Each tapped board item is sent here as text.
        emojiBoard.setItemClickListener(new EmojiBoard.OooO0o() {
            @Override
            public void OooO00o(String itemText) {
                // "/DEL" sends a delete key-down to the field so it erases like the keyboard's
                // backspace; any other item is inserted at the selection start.
                if (itemText.equals("/DEL")) {
                    inputEdit.dispatchKeyEvent(
                            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    inputEdit.getText().insert(inputEdit.getSelectionStart(), itemText);
                }
            }
        });

        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The board is hidden only when showSoftInput reports true; returning false still
                // lets the field handle the touch.
                if (inputMethodManager.showSoftInput(v, 2)) {
                    emojiBoard.setVisibility(View.GONE);
                }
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
                // Example: 12 characters show "12/1000".
                numberText.setText(""+editable.length()+"/1000");
                // Submit is enabled with the green style only for non-empty text; at zero it is
                // disabled and greyed.
                if (editable.length() > 0){
                    submitText.setEnabled(true);
                    submitText.setTextColor(context.getResources().getColor(com.beizi.ad.R.color.white));
                    submitText.setBackground(context.getResources().getDrawable(R.drawable.shape_video_commit_submit_green));
                }else{
                    submitText.setEnabled(false);
                    submitText.setTextColor(context.getResources().getColor(R.color.color_999999));
                    submitText.setBackground(context.getResources().getDrawable(R.drawable.shape_video_commit_submit));
                }
            }
        });

    }

    public interface CommentListener {
        void onSubmit(String comment);
    }
}
