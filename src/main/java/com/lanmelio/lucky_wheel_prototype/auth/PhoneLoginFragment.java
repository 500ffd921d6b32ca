/*
 * Phone-number login screen. onCreateView inflates the layout, looks up the inputs and buttons,
 * and wires each clickable view to a PhoneLoginClickListener whose mode routes back through the
 * static bridges into a private handler. Sending a code validates the number, shows a toast and
 * starts a 60-second countdown on the send button. Logging in validates both fields and, when the
 * code matches, asks the hosting LoginActivity to navigate. onDestroy cancels any running timer.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.lanmelio.lucky_wheel_prototype.R;

public final class PhoneLoginFragment extends Fragment {

    private TextInputEditText phoneEditText;
    private TextInputEditText verificationCodeEditText;
    private Button loginButton;
    private Button sendCodeButton;
    private TextView registerPromptTextView;
    /**
     * Most recently started timer; null until the first code is sent and again after onDestroy.
     */
    private CountDownTimer countDownTimer;

    // 倒计时对象相关变量
    private final long countDownTime = 60 * 1000; // 60秒
    private final long countDownInterval = 1000; // 1秒

    /**
     * Static bridges let PhoneLoginClickListener reach the private handlers; each one only
     * forwards the view.
     */
    public static void handleSendCodeClick(PhoneLoginFragment fragment, View view) {
        fragment.onSendCodeButtonClicked(view);
    }

    public static void handleLoginClick(PhoneLoginFragment fragment, View view) {
        fragment.onLoginButtonClicked(view);
    }

    public static void handleRegisterClick(PhoneLoginFragment fragment, View view) {
        fragment.onRegisterPromptClicked(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_phone_login, container, false);

        // 初始化 UI 组件
        phoneEditText = view.findViewById(R.id.phoneEditText);
        verificationCodeEditText = view.findViewById(R.id.verificationCodeEditText);
        loginButton = view.findViewById(R.id.loginButton);
        sendCodeButton = view.findViewById(R.id.sendCodeButton);
        registerPromptTextView = view.findViewById(R.id.registerPromptTextView);

        // 设置按钮点击事件监听器
        loginButton.setOnClickListener(new PhoneLoginClickListener(this, 0));
        // These mode numbers must agree with the switch in PhoneLoginClickListener: 0 is login, 1
        // is send code, 2 is register.
        sendCodeButton.setOnClickListener(new PhoneLoginClickListener(this, 1));
        registerPromptTextView.setOnClickListener(new PhoneLoginClickListener(this, 2));

        return view;
    }

    /**
     * 登录按钮点击事件处理方法
     *
     */
    private void onLoginButtonClicked(View v) {
        // 从用户输入中获取电话号码和验证码字符串
        String phoneString = String.valueOf(phoneEditText.getText()).trim();
        // Fields are checked in order and the method returns at the first empty one, so only one
        // error shows at a time; the phone length is checked only when sending a code, not here.
        String codeString = String.valueOf(verificationCodeEditText.getText()).trim();
        
        // 检查电话号码是否为空
        if (phoneString.isEmpty()) {
            phoneEditText.setError("请输入手机号");
            phoneEditText.requestFocus();
            return;
        }
        
        // 检查验证码是否为空
        if (codeString.isEmpty()) {
            verificationCodeEditText.setError("请输入验证码");
            verificationCodeEditText.requestFocus();
            return;
        }
        
        // 简单模拟登录验证
        if ("123456".equals(codeString)) {
            // 导航到主界面
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).navigateToMainActivity();
            }
        } else {
            // With a matching code but a host that is not a LoginActivity, the method returns
            // without navigating or showing any message.
            verificationCodeEditText.setError("验证码错误");
            verificationCodeEditText.requestFocus();
        }
    }

    /**
     * 发送验证码按钮点击事件处理方法
     *
     */
    private void onSendCodeButtonClicked(View v) {
        // 发送验证码逻辑
        String phoneString = String.valueOf(phoneEditText.getText()).trim();

        // 检查电话号码是否为空
        if (phoneString.isEmpty()) {
            phoneEditText.setError("请输入手机号");
            phoneEditText.requestFocus();
            return;
        }

        // 检查手机号格式是否正确（仅检查长度为11位）
        if (phoneString.length() != 11) {
            // length() counts characters after trim(), so inner spaces count: "138 0000 0000" has
            // 13 characters and is rejected, and only the count is checked.
            phoneEditText.setError("手机号格式不正确");
            phoneEditText.requestFocus();
            return;
        }

        // 简单模拟发送验证码
        Toast.makeText(getContext(), "验证码已发送至 " + phoneString, Toast.LENGTH_SHORT).show();

        // 开始倒计时
        startCountDown();
    }

    /**
     * 注册提示文本视图点击事件处理方法
     */
    private void onRegisterPromptClicked(View v) {
        // 导航到注册界面
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).navigateToRegister();
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // 禁用发送验证码按钮
        sendCodeButton.setEnabled(false);

        // The button was disabled just before this, so it cannot start a second timer while this
        // one runs; such a timer would replace this reference and leave the earlier timer
        // impossible to cancel.
        countDownTimer = new CountDownTimer(countDownTime, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新按钮文本
                long secondsRemaining = millisUntilFinished / 1000;
                // Integer division floors the value, so 59,400 ms left shows as 59.
                sendCodeButton.setText(secondsRemaining + "秒后重新发送");
            }

            @Override
            public void onFinish() {
                // 启用发送验证码按钮
                sendCodeButton.setEnabled(true);
                // This is the only place that makes the send button clickable again after a
                // countdown.
                sendCodeButton.setText("发送验证码");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消倒计时
        if (countDownTimer != null) {
            // Cancelling stops further onTick and onFinish calls that would otherwise write to
            // sendCodeButton after the fragment is destroyed.
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }
}
