/*
 * Keeps one shared loading dialog that appears only after a 600 ms delay, so short tasks finish
 * without it flashing on screen. show builds a fresh dialog and queues message 0. dismiss either
 * cancels that pending message, so the dialog never appears, or queues message 1 carrying the
 * dialog to hide. All of this runs on the Handler, which belongs to the looper of the thread that
 * first calls newInstance. Cancelling with the back key clears the dialog and notifies the
 * registered listener.
 */
package com.example.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartalix.zjbs.emp.R;

public class LoadingDialog implements DialogInterface.OnCancelListener {
    private Dialog dialog;

    private static LoadingDialog loadingDialog;

    public static LoadingDialog newInstance() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        return loadingDialog;
    }

    private LoadingDialog() {
    }

    /**
     * The inflated dialog_view layout becomes the dialog content, and the spinner animation is
     * started before the dialog is shown.
     */
    private Dialog createLoadingDialog(Context context, String msg) {
        View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.iv_dialog);
        TextView tipTextView = (TextView) v.findViewById(R.id.tv_tip);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loadingdialog);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog
                .setContentView(layout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 shows whatever dialog is current when it is delivered.
            if (msg.what == 0) {
                dialog.show();
            } else {
                // Message 1 carries the dialog it was sent for. The field is cleared only if it
                // still holds that dialog, so a newer dialog created by a later show stays in
                // place.
                if (((Dialog) msg.obj).isShowing()) {
                    ((Dialog) msg.obj).dismiss();
                }
                if (dialog == msg.obj) {
                    dialog = null;
                }
            }
        }
    };

    public void show(Context context, String msg) {
        dialog = createLoadingDialog(context, msg);
        dialog.setOnCancelListener(this);
        handler.sendEmptyMessageDelayed(0, 600);
    }

    public void dismiss() {
        if (dialog != null) {
            // Within the 600 ms window, removing message 0 means the dialog is never displayed.
            if (handler.hasMessages(0)) {
                handler.removeMessages(0);
            } else {
                handler.sendMessage(handler.obtainMessage(1, dialog));
            }
        }
    }

    /**
     * Only valid between show and dismiss or cancel; at any other time dialog is null.
     */
    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    private LoadingDialogCancelListener listener;

    public void setLoadingDialogCancelListener(LoadingDialogCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        // Clearing the field makes a later dismiss do nothing for this dialog.
        dialog = null;
        if (listener != null) {
            listener.onCancel();
        }

    }

    public interface LoadingDialogCancelListener {
        public void onCancel();
    }

}
