/*
 * Shows a title-less confirmation popup with cancel and submit areas, and hands the position given
 * to the constructor back to the onClickConfirm listener only when submit is pressed. onCreate
 * inflates the layout, binds the two views and then wires their click handlers, so the views exist
 * only once the dialog has been created.
 */
package com.syroren.shirinivacake.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroren.shirinivacake.R;

public class ConfirmDialog extends Dialog {
    @BindView(R.id.lCancel_confirm_dialog)
    LinearLayout lCancel;
    @BindView(R.id.lSubmit_confirm_dialog)
    LinearLayout lSubmit;
    /**
     * The position of the row that this dialog was opened for, reported on submit.
     */
    private int _pos;
    private onClickConfirm mListener;

    /**
     * The listener may be null, in which case submit only closes the dialog.
     */
    public ConfirmDialog(Context context, onClickConfirm listener,  int pos) {
        super(context);
        mListener = listener;
        _pos=pos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_dialog_layout);
        ButterKnife.bind(this);

        lCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        lSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before the callback runs, so the listener is notified
                // with this popup already dismissed.
                cancel();
                if (mListener != null) {
                    mListener.OnClickSubmit(_pos);
                }
            }
        });


    }


    public interface onClickConfirm{
        void  OnClickSubmit(int pos);
    }
}
