/*
 * Option popup whose rows come from a fixed label array; each row reports its array index plus
 * one, and the 取消 row is appended last.
 */
package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Bottom chooser of 男 (1), 女 (2) and 保密 (3); the one matching the current text is selected.
 * A pick closes it and reports its number; 取消 only closes it.
 */
public class GenderSelectDialog extends OptionsPopup {
    /**
     * Order matters: a label's index plus one is the number reported for it.
     */
    private static final String[] GENDERS = {"男", "女", "保密"};
    private OnGenderSelectListener onGenderSelectListener;

    public GenderSelectDialog(Activity activity, String currentGender) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < GENDERS.length; i++) {
            // Example: 女 sits at index 1, so picking it reports 2.
            final int gender = i + 1;
            // Selection uses exact text equality, so a null currentGender or one that is not among
            // these labels selects no row.
            addOption(GENDERS[i], GENDERS[i].equals(currentGender), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The popup is already dismissed here, even when no listener is set.
                    if (onGenderSelectListener != null) {
                        onGenderSelectListener.onGenderSelected(gender);
                    }
                }
            });
        }
        addOption("取消", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnGenderSelectListener(OnGenderSelectListener listener) {
        this.onGenderSelectListener = listener;
    }

    public interface OnGenderSelectListener {
        void onGenderSelected(int gender);
    }
}
